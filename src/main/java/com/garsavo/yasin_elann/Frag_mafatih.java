/*
 * Remote-control screen for mafatih playback, built like the Quran screen but without a page
 * field. A spinner filled from R.array.countries_array records the chosen position in item_index.
 * The play button sends that position through MainActivity.control, and pause, stop, next and back
 * send fixed paths.
 */
package com.garsavo.yasin_elann;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;

public class Frag_mafatih extends Fragment {

    private ImageButton imageButtonplay = null;
    private ImageButton imageButtonstop = null;
    private ImageButton imageButtonpause = null;
    private ImageButton imageButtonnext = null;
    private ImageButton imageButtonprev = null;

    /**
     * Boxed Integer of the last selected spinner position; it is null until the listener first
     * fires.
     */
    private Object item_index;
    myDatabaseHelper mydb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_mafatih,
                container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // SPINNER--------------------------
        Spinner spinner = getActivity().findViewById(R.id.mafatih_spinner);
        // The spinner's entries come from countries_array, so the index sent with play points into
        // that array's order.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource ( getContext () ,
                R . array . countries_array , android . R . layout . simple_spinner_item );
        adapter . setDropDownViewResource ( android . R . layout . simple_spinner_dropdown_item );
        spinner  .setAdapter ( adapter );

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only remembers the choice; the play handler reads it at click time.
                item_index = position; // we use it to store the selected item position

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //do nothing
            }
        });
// SPINNER ---------

        mydb = new myDatabaseHelper(getContext());


        imageButtonplay = getActivity().findViewById(R.id.mafatih_play_button); // we find our button with it's id!
        imageButtonplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View s) {

                ((MainActivity) getActivity()).control("/mafatih/play" + "/" + String.valueOf(item_index));

            }

        });

        // The remaining buttons send fixed paths that do not depend on the spinner.
        imageButtonpause = getActivity().findViewById(R.id.mafatih_pause_button);
        imageButtonpause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //pausing the audio file
                ((MainActivity) getActivity()).control("/mafatih/pause");

            }
        });

        imageButtonstop = getActivity().findViewById(R.id.mafatih_stop_button);
        imageButtonstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //stopping the audio file
                ((MainActivity) getActivity()).control("/mafatih/stop");
            }
        });

        imageButtonnext = getActivity().findViewById(R.id.mafatih_next_button);
        imageButtonnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MainActivity) getActivity()).control("/mafatih/next");
            }
        });
        // The prev field is bound to mafatih_back_button and sends "/mafatih/back".
        imageButtonprev = getActivity().findViewById(R.id.mafatih_back_button);
        imageButtonprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MainActivity) getActivity()).control("/mafatih/back");
            }
        });


    }

}
