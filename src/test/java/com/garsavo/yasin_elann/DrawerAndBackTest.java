/*
 * Tests, through the shared app helpers, the about-us text and its links, the version item's toast
 * and the drawer closing after it, and the order in which back first closes the drawer, then
 * leaves a screen for home, then warns instead of quitting.
 */
package com.garsavo.yasin_elann;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;

/** About us, the version item and the back key. */
public class DrawerAndBackTest extends AppTest {

    /** Draws frames for a second, so that the drawer's closing animation runs to its end. */
    void settle() {
        Canvas frame = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Sixty steps of 16 ms advance the looper clock by 960 ms, and drawing the decor view
        // after each step gives the view tree a frame in which to move the drawer.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(frame);
        }
    }

    @Test
    public void aboutUsMarksNameAndOpensWebsiteAndDialer() {
        drawer(R.id.nav_about_us);
        TextView text = activity.findViewById(R.id.textview);
        Spanned about = (Spanned) text.getText();
        assertEquals(activity.getString(R.string.about_us), about.toString());
        // The first foreground span must be red and cover exactly the name, while the whole text
        // still equals the string resource.
        ForegroundColorSpan red = about.getSpans(0, about.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, red.getForegroundColor());
        assertEquals("مجموعه گارساوو", about.subSequence(about.getSpanStart(red), about.getSpanEnd(red)).toString());

        tap(text, "company.example/", Intent.ACTION_VIEW, "https://company.example");
        tap(text, "0555-0100000", Intent.ACTION_DIAL, "tel:05550100000");
    }

    /** Taps the link that covers just the shown text, and checks the activity that it starts. */
    void tap(TextView text, String shown, String action, String data) {
        Spanned about = (Spanned) text.getText();
        // indexOf takes the first place the shown text occurs, and getSpans at that one position
        // finds the links touching it; the first of them must start and end exactly on the shown
        // text, so a link covering more or less fails.
        int start = about.toString().indexOf(shown);
        ClickableSpan link = about.getSpans(start, start, ClickableSpan.class)[0];
        assertEquals(start, about.getSpanStart(link));
        assertEquals(start + shown.length(), about.getSpanEnd(link));
        link.onClick(text);
        // Robolectric records the intent instead of starting anything, so its action and data can
        // be checked.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, started.getAction());
        assertEquals(data, started.getDataString());
    }

    @Test
    public void versionItemShowsVersionAndClosesDrawer() throws InterruptedException {
        DrawerLayout layout = activity.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer open at once, so the version item has an open
        // drawer to close.
        layout.openDrawer(GravityCompat.START, false);
        drawer(R.id.version);
        assertEquals("نسخه ی برنامه 2.2.6 می باشد.", toast());
        settle();
        assertFalse(layout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesDrawerThenGoesHomeThenWarnsBeforeExit() throws InterruptedException {
        DrawerLayout layout = activity.findViewById(R.id.drawer_layout);
        drawer(R.id.nav_user);
        layout.openDrawer(GravityCompat.START, false);
        // The first back, while the drawer is open, only closes it: the user screen stays in the
        // container.
        activity.onBackPressed();
        settle();
        assertFalse(layout.isDrawerOpen(GravityCompat.START));
        assertTrue(screen() instanceof UserFragment);
        back();
        assertTrue(screen() instanceof HomeFragment);
        activity.onBackPressed();
        assertEquals("برای خروج دوباره ضربه بزنید", toast());
        assertFalse(activity.isFinishing());
    }
}
