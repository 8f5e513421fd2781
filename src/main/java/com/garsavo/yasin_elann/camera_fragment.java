/*
 * Wires the camera screen's play and stop buttons to the host activity, with each button sending a
 * fixed command path through MainActivity.control. It also sets the header font from assets.
 */
package com.garsavo.yasin_elann;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

public class camera_fragment extends Fragment {

    /**
     * Only play and stop are wired here.
     */
    private ImageButton imageButtonplay=null;
    private ImageButton imageButtonstop=null;
    private ImageButton imageButtonpause=null;
    private ImageButton imageButtonnext=null;
    private ImageButton imageButtonprev=null;

    myDatabaseHelper mydb;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera, container, false);
    }

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mydb = new myDatabaseHelper(getContext());

        Typeface myfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HOMA.TTF");
        TextView header = getActivity().findViewById(R.id.camera___);
        header.setTypeface(myfont);

        // Buttons are looked up through the activity rather than the fragment's own view, so the
        // layout must already be attached to the activity when this runs.
        imageButtonplay=getActivity().findViewById(R.id.camera_play_button);
        // The cast assumes the host is MainActivity; any other host makes a click throw
        // ClassCastException.
        imageButtonplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View s) {

                ((MainActivity)camera_fragment.this.getActivity()).control("/camera/play");
            }
        });

        // The stop button sends /camera/stop, which differs from play only in its last path
        // segment.
        imageButtonstop=getActivity().findViewById(R.id.camera_stop_button);
        imageButtonstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)camera_fragment.this.getActivity()).control("/camera/stop");

            }

        });

    }

}
