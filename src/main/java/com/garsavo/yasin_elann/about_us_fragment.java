/*
 * Fills the about screen by applying a font from assets to the body and header. It then marks up
 * the about_us string resource with one red span and two clickable spans: one opens a web page and
 * the other opens the phone dialer.
 */
package com.garsavo.yasin_elann;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class about_us_fragment extends Fragment {



    private Typeface myfont;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView textView = getView().findViewById(R.id.textview);
        // The font is loaded from assets each time the view is created, and the path must match a
        // file under assets/fonts.
        myfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HOMA.TTF");
        textView.setTypeface(myfont);
        textView.setMovementMethod(new ScrollingMovementMethod());
        TextView header = getActivity().findViewById(R.id.about_us_header);
        header.setTypeface(myfont);

        final String Pnumber = getString(R.string.Pnumber);
        final String mes = getString(R.string.about_us);
        SpannableString ss = new SpannableString(mes);
        ForegroundColorSpan Fcred = new ForegroundColorSpan(Color.RED);

        ClickableSpan CSwebsite =new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Log.e("baw","shod");
                Uri uri = Uri.parse("https://company.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        };

        ClickableSpan CSnumber =new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call, so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+"05550100000"));
                startActivity(intent);
            }
        };

        // Offsets are character positions in the about_us string, with the start inclusive and the
        // end exclusive, so 58 to 72 covers 14 characters. They do not move with the text, so
        // editing the resource means moving them, and an end past the string's length makes
        // setSpan throw.
        ss.setSpan(Fcred,58,72, Spannable. SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(CSnumber,238,250,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(CSwebsite,218,234,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        textView.setText(ss);
        // This replaces the scrolling method set above. LinkMovementMethod still scrolls, and it
        // also routes taps to the ClickableSpans, which would not react otherwise.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
