/*
 * Remote-control screen for Quran playback: a spinner picks an entry from R.array.sore_array and
 * five image buttons send play, pause, stop, next and back commands through MainActivity.control.
 * The spinner listener only records the chosen position in item_index. The play button reads that
 * position at click time, together with the page field, so the command carries the most recent
 * selection. The other four buttons send fixed paths with no arguments.
 */
package com.garsavo.yasin_elann;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

public class Frag_ghoran extends Fragment {

    private ImageButton imageButtonplay = null;
    private ImageButton imageButtonstop = null;
    private ImageButton imageButtonpause = null;
    private ImageButton imageButtonnext = null;
    private ImageButton imageButtonprev = null;

    /**
     * Boxed Integer of the last selected spinner position; it stays null until onItemSelected runs
     * for the first time.
     */
    private Object item_index;
    myDatabaseHelper mydb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_ghoran,
                container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // SPINNER--------------------------
        Spinner spinner = getActivity().findViewById(R.id.ghoran_spinner);
        // The entries come from a string-array resource, so the position sent later is a
        // zero-based index into that array.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.sore_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only stores the position; nothing is sent until play is pressed.
                item_index = position; // we use it to store the selected item position

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //do nothing
            }
        });
// SPINNER ---------

        mydb = new myDatabaseHelper(getContext());


        imageButtonplay = getActivity().findViewById(R.id.quran_play_button); // we find our button with it's id!
        imageButtonplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View s) {

                EditText page_number = getActivity().findViewById(R.id.page_number);
                // The converted page text becomes the last path segment. For example, index 2 and
                // page "15" give "/quran/play/2/15". If nothing was ever selected,
                // String.valueOf(null) gives the segment "null", and an empty page field leaves a
                // trailing slash.
                String page_number_String = ServerFragment.arabicToDecimal(page_number.getText().toString());


                ((MainActivity) getActivity()).control("/quran/play" + "/" + String.valueOf(item_index) + "/" + page_number_String);

            }

        });

        // Pause, stop, next and back each send a fixed path with no spinner or page value.
        imageButtonpause = getActivity().findViewById(R.id.quran_pause_button);
        imageButtonpause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //pausing the audio file
                ((MainActivity) getActivity()).control("/quran/pause");

            }
        });

        imageButtonstop = getActivity().findViewById(R.id.quran_stop_button);
        imageButtonstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //stopping the audio file
                ((MainActivity) getActivity()).control("/quran/stop");
            }
        });

        imageButtonnext = getActivity().findViewById(R.id.quran_next_button);
        imageButtonnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MainActivity) getActivity()).control("/quran/next");
            }
        });
        // The field is named prev but is bound to quran_back_button and sends the "/quran/back"
        // path.
        imageButtonprev = getActivity().findViewById(R.id.quran_back_button);
        imageButtonprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MainActivity) getActivity()).control("/quran/back");
            }
        });


    }

}
