/*
 * Lets the user write a notification header and body and sends them as one command through
 * MainActivity.control. On each click of the send button it reads both fields and gives any blank
 * one a red hint. It sends only when both hold text other than spaces, using the path
 * "/notification/send/<header>/<body>" built from the untrimmed text, so a "/" typed inside either
 * field becomes an extra path segment.
 */
package com.garsavo.yasin_elann;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.util.Objects;

public class Frag_SendMessage extends Fragment{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_sendmessage,
                container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The button and both text fields are found in the hosting activity's view tree, not in
        // the fragment's own view; requireNonNull throws at once if the fragment has no activity.
        Button sender_button = Objects.requireNonNull(getActivity()).findViewById(R.id.notification_sender);
        sender_button . setOnClickListener(new View . OnClickListener () {
            @Override
            public void onClick(View v) {

                EditText header = getActivity().findViewById ( R . id . notification_header );
                String header_String = header . getText (). toString ();
                EditText body = getActivity().findViewById ( R . id . notification_body );
                String body_String = body . getText (). toString ();

                // Logs header and body joined with no separator, at error level.
                Log.e ( "header" , header_String + body_String);

                // Header and body are checked separately, so one click can put warning hints on
                // both; trim makes text of only spaces count as empty.
                if ( header_String . trim () . length () < 1) {
                    header . setHint ( "عنوان اعلان را وارد کنید!" );
                    header . setHintTextColor (getResources() . getColor ( R . color . warning_red ));
                }

                // Sending lives only in the else branch, which checks the header again. For
                // example, header "Hi" with body " " sets the body hint and sends nothing, and
                // header " " with body "x" sets the header hint while the else-if also blocks the
                // send.
                if ( body_String . trim () . length () < 1){
                    body . setHint ( "متن اعلان را وارد کنید!" );
                    body . setHintTextColor (getResources() . getColor ( R . color . warning_red ));
                } else if ( header_String . trim () . length () >= 1) {
                    ((MainActivity) getActivity()).control("/notification/send/" + header_String + "/" + body_String);
                }
            }
        } );

    }
}
