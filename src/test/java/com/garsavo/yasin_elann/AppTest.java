/*
 * Base for the app's Robolectric tests: before each test a new MainActivity is built and run
 * through create, start and resume, and the helpers act on its views as a user would. Each helper
 * whose action can post work, such as a fragment transaction committed from a click, drains the
 * main looper afterwards so that the test sees the result; type only sets the box's text.
 */
package com.garsavo.yasin_elann;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as its launcher does, and acts as its user: drawer items, home entries, boxes, buttons. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    MainActivity activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void drawer(int item) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    void back() {
        activity.onBackPressed();
        idle();
    }

    void type(int box, String text) {
        box(box).setText(text);
    }

    EditText box(int id) {
        return activity.findViewById(id);
    }

    Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Waits for a toast that a background thread asks for. */
    String toast() throws InterruptedException {
        // Checks up to 500 times, 10 ms apart, about five seconds in all, idling the looper each
        // time so that a toast asked for from another thread gets shown; gives null if none came.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
