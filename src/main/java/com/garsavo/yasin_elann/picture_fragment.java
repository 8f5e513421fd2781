/*
 * Drives the picture screen. Play sends the typed picture name to MainActivity.control under
 * /picture/play/, after converting Arabic-Indic digits to ASCII, while stop, next and back send
 * fixed paths. The inflated view is cached in a field and detached from any earlier parent before
 * a new inflation replaces it. Digit conversion uses a private copy of the same mapping used on
 * the server screen.
 */
package com.garsavo.yasin_elann;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

public class picture_fragment extends Fragment {

    private static final String arabic = "۰۱۲۳۴۵۶۷۸۹";
    private ImageButton imageButtonplay = null;
    private ImageButton imageButtonstop = null;
    private ImageButton imageButtonpause = null;
    private ImageButton imageButtonnext = null;
    /**
     * The inflated view is kept by this fragment: when its view is created again, the old one is
     * detached from its parent first, because a view cannot have two parents.
     */
    private View view;
    private ImageButton imageButtonprev = null;

    myDatabaseHelper mydb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // An InflateException is caught and ignored, so the method then returns whatever the field
        // held before: the detached earlier view, or null on the first call.
        try {
            view = inflater.inflate(R.layout.fragment_picture, container, false);

        } catch (InflateException e) {
        }
        return view;
    }

    /**
     * The view parameter shadows the cached view field, so inside this method view means the one
     * passed in.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mydb = new myDatabaseHelper(getContext());

        Typeface myfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HOMA.TTF");
        TextView gallery = getActivity().findViewById(R.id.gallery);
        gallery.setTypeface(myfont);

        // Lookups go through the activity, so the fragment's layout must already be attached to
        // it.
        imageButtonplay = getActivity().findViewById(R.id.picture_play_button);
        imageButtonplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View s) {

                // The name is read at click time, so the current text is sent; an empty field
                // sends /picture/play/ with nothing after the slash.
                EditText pic_name = getActivity().findViewById(R.id.picture_name);
                String pic_name_String = pic_name.getText().toString();
                // Example: a name of U+06F1 U+06F2 becomes "12", which gives /picture/play/12, and
                // ASCII input passes through unchanged.
                String pic_name_decimal = arabicToDecimal(pic_name_String);

                ((MainActivity) picture_fragment.this.getActivity()).control("/picture/play/" + pic_name_decimal);
            }
        });

        imageButtonstop = getActivity().findViewById(R.id.picture_stop_button);
        imageButtonstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) picture_fragment.this.getActivity()).control("/picture/stop");

            }
        });

        imageButtonnext = getActivity().findViewById(R.id.picture_next_button);
        imageButtonnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) picture_fragment.this.getActivity()).control("/picture/next");

            }
        });

        imageButtonprev = getActivity().findViewById(R.id.picture_back_button);
        imageButtonprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) picture_fragment.this.getActivity()).control("/picture/back");
            }
        });

    }

    /**
     * Arabic-Indic (U+0660–U+0669) and Extended Arabic-Indic (U+06F0–U+06F9) digits become ASCII
     * '0'–'9' by subtracting the block start minus '0'. All other characters, such as letters or
     * dots, are kept, so the output has the input's length.
     */
    private String arabicToDecimal(String number) {
        char[] chars = new char[number.length()];
        for (int i = 0; i < number.length(); i++) {
            char ch = number.charAt(i);
            if (ch >= 0x0660 && ch <= 0x0669)
                ch -= 0x0660 - '0';
            else if (ch >= 0x06f0 && ch <= 0x06F9)
                ch -= 0x06f0 - '0';
            chars[i] = ch;
        }

        // Logs the result at error level on each call.
        Log.e("charssssss", new String(chars));
        return new String(chars);
    }


}
