/*
 * Remote control for personal audio. The play button reads the personal text field, trims it,
 * converts Arabic-Indic and Extended Arabic-Indic digits to ASCII, and sends
 * "/personal/play/<value>" through MainActivity.control. Pause, stop, next and back send fixed
 * "/personal/..." paths. The digit conversion is a private copy of the one in Frag_notification.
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

public class Frag_personal extends Fragment {
    private static final String arabic = "۰۱۲۳۴۵۶۷۸۹";  //persianNumbers

    private ImageButton imageButtonplay = null;
    private ImageButton imageButtonstop = null;
    private ImageButton imageButtonpause = null;
    private ImageButton imageButtonnext = null;
    private ImageButton imageButtonprev = null;

    myDatabaseHelper mydb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_personal,
                container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        mydb = new myDatabaseHelper(getContext());


        // All five buttons and the text field are found through the activity, so these ids must be
        // present in the layout inflated into its container.
        imageButtonplay = getActivity().findViewById(R.id.personal_play_button); // we find our button with it's id!
        imageButtonplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View s) {

                EditText personal = getActivity().findViewById(R.id.personal_edittext);
                String personal_string = personal.getText().toString().trim();
                // The trimmed text is converted digit by digit. For example, Arabic-Indic digits
                // for 7 become "7" and the command "/personal/play/7"; any other characters stay
                // as typed.
                String personal_decimal = arabicToDecimal(personal_string);
                ((MainActivity) getActivity()).control("/personal/play" + "/" + personal_decimal );

            }

        });
        // Pause, stop, next and back send fixed paths with no argument from the text field.
        imageButtonpause = getActivity().findViewById(R.id.personal_pause_button);
        imageButtonpause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //pausing the audio file
                ((MainActivity) getActivity()).control("/personal/pause");

            }
        });

        imageButtonstop = getActivity().findViewById(R.id.personal_stop_button);
        imageButtonstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //stopping the audio file
                ((MainActivity) getActivity()).control("/personal/stop");
            }
        });

        imageButtonnext = getActivity().findViewById(R.id.personal_next_button);
        imageButtonnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MainActivity) getActivity()).control("/personal/next");
            }
        });
        // The prev field is bound to personal_back_button and sends "/personal/back".
        imageButtonprev = getActivity().findViewById(R.id.personal_back_button);
        imageButtonprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MainActivity) getActivity()).control("/personal/back");
            }
        });


    }

    /**
     * Walks the input once and writes each character, converted or not, to the same index, so
     * length and non-digit characters are kept. U+0660..U+0669 and U+06F0..U+06F9 are shifted onto
     * '0'..'9'. For example, U+0663 minus (U+0660 - U+0030) gives U+0033, '3'.
     */
    private String arabicToDecimal(String number) {
        char[] chars = new char[number.length()];
        for(int i=0;i<number.length();i++) {
            char ch = number.charAt(i);
            if (ch >= 0x0660 && ch <= 0x0669)
                ch -= 0x0660 - '0';
            else if (ch >= 0x06f0 && ch <= 0x06F9)
                ch -= 0x06f0 - '0';
            chars[i] = ch;
        }
        // Logs the result at error level; the returned string is built again from the same array.
        Log.e("charssssss", new String(chars));
        return new String(chars);
    }
}
