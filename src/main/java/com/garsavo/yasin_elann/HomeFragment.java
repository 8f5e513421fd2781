/*
 * Shows the home layout and turns seven of its entries into links, each of which replaces whatever
 * screen fills the activity's fragment container with a new instance of its own screen class.
 * onViewCreated wires the entries once the layout is inflated; open looks each one up among the
 * activity's views and, on click, casts the activity to MainActivity, so the fragment only works
 * inside that activity.
 */
package com.garsavo.yasin_elann;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One entry for each remote-control screen, opened as the drawer opens its screens.
        open(R.id.home_quran, Frag_ghoran.class, "quran");
        open(R.id.home_mafatih, Frag_mafatih.class, "mafatih");
        open(R.id.home_notification, Frag_notification.class, "notification");
        open(R.id.home_personal, Frag_personal.class, "personal");
        open(R.id.home_picture, picture_fragment.class, "picture");
        open(R.id.home_camera, camera_fragment.class, "camera");
        open(R.id.home_send_message, Frag_SendMessage.class, "send_message");
    }

    /**
     * Fragment.instantiate builds the screen from its class name, and addToBackStack(null) keeps
     * the replaced screen so that a back pop restores it; the screen's name is written to the
     * activity before the transaction is committed.
     */
    private void open(int button_id, final Class<? extends Fragment> screen, final String name) {
        getActivity().findViewById(button_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity main = (MainActivity) getActivity();
                // back returns home from any screen but the home one
                main.layoutchecker = name;
                main.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, Fragment.instantiate(main, screen.getName()))
                        .addToBackStack(null).commit();
            }
        });
    }
}
