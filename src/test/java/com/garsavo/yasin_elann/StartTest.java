/*
 * Checks the app right after launch: the title and its typeface, a four-item drawer, one settings
 * row and the home screen, then that each home entry opens exactly its screen class and back
 * returns home.
 */
package com.garsavo.yasin_elann;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void startShowsTitleDrawerSettingsRowAndHome() {
        TextView title = activity.findViewById(R.id.title_main);
        assertEquals("کنترل از راه دور", title.getText().toString());
        assertNotNull(title.getTypeface());
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        assertEquals(4, navigation.getMenu().size());
        // The settings table holds exactly one row from the first launch.
        Cursor row = new myDatabaseHelper(activity).ShowallData();
        assertEquals(1, row.getCount());
        row.close();
        assertTrue(screen() instanceof HomeFragment);
    }

    @Test
    public void homeOpensEachRemoteControlScreen() {
        int[] entries = {R.id.home_quran, R.id.home_mafatih, R.id.home_notification, R.id.home_personal,
                R.id.home_picture, R.id.home_camera, R.id.home_send_message};
        Class<?>[] screens = {Frag_ghoran.class, Frag_mafatih.class, Frag_notification.class, Frag_personal.class,
                picture_fragment.class, camera_fragment.class, Frag_SendMessage.class};
        for (int i = 0; i < entries.length; i++) {
            click(entries[i]);
            // getClass must match exactly, so a subclass of the expected screen fails.
            assertEquals(screens[i], screen().getClass());
            // One back pops the entry's transaction, and the loop starts again from home.
            back();
            assertTrue(screen() instanceof HomeFragment);
        }
    }
}
