/*
 * Plays a notification group chosen by number. The play button takes the group field's trimmed
 * text and converts Arabic-Indic and Extended Arabic-Indic digits to ASCII with arabicToDecimal.
 * It then sends "/notification/play/<group>" through MainActivity.control. Only two buttons get
 * listeners here: play, and a pause button that sends the stop command.
 */
package com.garsavo.yasin_elann;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

public class Frag_notification extends Fragment {
    private static final String arabic = "۰۱۲۳۴۵۶۷۸۹";  //persianNumbers

    private ImageButton imageButtonplay = null;
    private ImageButton imageButtonstop = null;
    private ImageButton imageButtonpause = null;
    private ImageButton imageButtonnext = null;
    private ImageButton imageButtonprev = null;

    myDatabaseHelper mydb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_notification,
                container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        mydb = new myDatabaseHelper(getContext());


        // Only play and pause are looked up and wired in this fragment.
        imageButtonplay = getActivity().findViewById(R.id.notification_play_button); // we find our button with it's id!
        imageButtonplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View s) {

                EditText notification_group = getActivity().findViewById(R.id.notification_group);
                String notification_group_String = notification_group.getText().toString().trim();
                // For example, a group typed as Persian digits for 12 becomes "12" and the command
                // "/notification/play/12"; an empty field sends "/notification/play/".
                String group_decimal = arabicToDecimal(notification_group_String);
                ((MainActivity) getActivity()).control("/notification/play" + "/" + group_decimal );

            }

        });
        // The pause button sends "/notification/stop", not a pause path.
        imageButtonpause = getActivity().findViewById(R.id.notification_pause_button);
        imageButtonpause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //stopping the audio file
                ((MainActivity) getActivity()).control("/notification/stop");

            }
        });

    }
    /**
     * Maps each character on its own, so the output always has the same length as the input.
     * Characters outside the two digit ranges pass through unchanged, and an empty string gives an
     * empty string.
     */
    private String arabicToDecimal(String number) {
        char[] chars = new char[number.length()];
        for(int i=0;i<number.length();i++) {
            char ch = number.charAt(i);
            // U+0660..U+0669 and U+06F0..U+06F9 are the Arabic-Indic and Extended Arabic-Indic
            // digit blocks. Subtracting the block start minus '0' shifts them onto '0'..'9'. For
            // example, U+06F5 minus (U+06F0 - U+0030) = U+0035, which is '5'.
            if (ch >= 0x0660 && ch <= 0x0669)
                ch -= 0x0660 - '0';
            else if (ch >= 0x06f0 && ch <= 0x06F9)
                ch -= 0x06f0 - '0';
            chars[i] = ch;
        }
        // Logs the converted text at error level before returning a second copy of it.
        Log.e("charssssss", new String(chars));
        return new String(chars);
    }


}
