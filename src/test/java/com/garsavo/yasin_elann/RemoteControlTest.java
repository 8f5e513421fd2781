/*
 * Runs the settings screens and every command screen against a ServerSocket on the loopback
 * address that plays the device. Each command is expected as its own connection carrying the saved
 * code and password followed by a slash-led path, and the test reads it to the end of the stream,
 * so the app must close the socket after writing. saveSettings fills both settings screens with
 * the socket's port and returns to home before a test opens a command screen.
 */
package com.garsavo.yasin_elann;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.widget.Spinner;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The settings screens and the screens whose buttons command the device, here a local socket. */
public class RemoteControlTest extends AppTest {
    ServerSocket device;

    @Before
    public void startDevice() throws IOException {
        // Port 0 lets the system choose a free port, which saveSettings reads back; the 5 s accept
        // timeout makes a test fail with an exception instead of hanging when no command comes.
        device = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        device.setSoTimeout(5000);
    }

    @After
    public void stopDevice() throws IOException {
        device.close();
    }

    void saveSettings() {
        drawer(R.id.nav_server);
        type(R.id.ip_address, "127.0.0.1");
        type(R.id.port, String.valueOf(device.getLocalPort()));
        click(R.id.save_ip_port);
        drawer(R.id.nav_user);
        type(R.id.eight_digit_code, "12345678");
        type(R.id.password_user, "secret");
        click(R.id.save_edc);
        // Back leaves the user screen for home, where the tests click their entries.
        back();
    }

    /** Clicks each button in turn and checks the command that the device receives for it. */
    void expect(Object... buttonsAndPaths) throws IOException {
        // Arguments come in pairs, a button id then its expected path:
        // expect(R.id.camera_play_button, "/camera/play") clicks play and needs
        // "12345678/secret/camera/play" on the next connection.
        for (int i = 0; i < buttonsAndPaths.length; i += 2) {
            click((Integer) buttonsAndPaths[i]);
            try (Socket command = device.accept(); InputStream in = command.getInputStream()) {
                assertEquals("12345678/secret" + buttonsAndPaths[i + 1],
                        new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
    }

    void assertNothingSent() throws IOException {
        // A short 300 ms wait: any connection during it fails the test, and the timeout is the
        // pass, after which the normal 5 s wait is restored.
        device.setSoTimeout(300);
        try (Socket unexpected = device.accept()) {
            throw new AssertionError("a command was sent");
        } catch (SocketTimeoutException expected) {
            device.setSoTimeout(5000);
        }
    }

    @Test
    public void serverSettingsStoreAsciiDigitsAndShowThem() {
        drawer(R.id.nav_server);
        // The digits are typed in non-ASCII forms; switching to the user screen and back reloads
        // the boxes, which must then show them in ASCII.
        type(R.id.ip_address, "۱۲۷.۰.۰.۱");
        type(R.id.port, "٥٠٠٠");
        click(R.id.save_ip_port);
        drawer(R.id.nav_user);
        drawer(R.id.nav_server);
        assertEquals("127.0.0.1", box(R.id.ip_address).getText().toString());
        assertEquals("5000", box(R.id.port).getText().toString());
    }

    @Test
    public void userSettingsStoreCodeAndPasswordAndShowThem() {
        drawer(R.id.nav_user);
        // Leading zeros in both values must survive the round trip.
        type(R.id.eight_digit_code, "07654321");
        type(R.id.password_user, "0123");
        click(R.id.save_edc);
        drawer(R.id.nav_server);
        drawer(R.id.nav_user);
        assertEquals("07654321", box(R.id.eight_digit_code).getText().toString());
        assertEquals("0123", box(R.id.password_user).getText().toString());
    }

    @Test
    public void commandsWaitForCompleteSettings() throws Exception {
        click(R.id.home_camera);
        // With no settings saved the button only toasts and nothing reaches the socket; the same
        // click after saveSettings sends the command.
        click(R.id.camera_play_button);
        assertEquals("مشخصات کامل وارد نشده است!", toast());
        assertNothingSent();
        saveSettings();
        click(R.id.home_camera);
        expect(R.id.camera_play_button, "/camera/play");
    }

    @Test
    public void aPortOutOfRangeSaysTheCommandWasNotSent() throws Exception {
        saveSettings();
        drawer(R.id.nav_server);
        // 99999 lies above 65535, the largest TCP port; the test expects the send, not the save,
        // to report the failure.
        type(R.id.port, "99999");
        click(R.id.save_ip_port);
        back();
        click(R.id.home_camera);
        // Clearing earlier toasts lets toast() wait for the one from this click.
        ShadowToast.reset();
        click(R.id.camera_play_button);
        assertEquals("فرمان ارسال نشد!", toast());
    }

    @Test
    public void quranSendsSuraIndexAndPage() throws IOException {
        saveSettings();
        click(R.id.home_quran);
        ((Spinner) activity.findViewById(R.id.ghoran_spinner)).setSelection(2);
        type(R.id.page_number, "5");
        expect(R.id.quran_play_button, "/quran/play/2/5", R.id.quran_pause_button, "/quran/pause",
                R.id.quran_stop_button, "/quran/stop", R.id.quran_next_button, "/quran/next",
                R.id.quran_back_button, "/quran/back");
    }

    @Test
    public void mafatihSendsPrayerIndex() throws IOException {
        saveSettings();
        click(R.id.home_mafatih);
        ((Spinner) activity.findViewById(R.id.mafatih_spinner)).setSelection(4);
        expect(R.id.mafatih_play_button, "/mafatih/play/4", R.id.mafatih_pause_button, "/mafatih/pause",
                R.id.mafatih_stop_button, "/mafatih/stop", R.id.mafatih_next_button, "/mafatih/next",
                R.id.mafatih_back_button, "/mafatih/back");
    }

    @Test
    public void announcementSendsGroupInAsciiDigits() throws IOException {
        saveSettings();
        click(R.id.home_notification);
        // The Persian digit three must go out as ASCII 3.
        type(R.id.notification_group, "۳");
        expect(R.id.notification_play_button, "/notification/play/3",
                R.id.notification_pause_button, "/notification/stop");
    }

    @Test
    public void personalSendsNumberInAsciiDigits() throws IOException {
        saveSettings();
        click(R.id.home_personal);
        type(R.id.personal_edittext, "۱۲");
        expect(R.id.personal_play_button, "/personal/play/12", R.id.personal_pause_button, "/personal/pause",
                R.id.personal_stop_button, "/personal/stop", R.id.personal_next_button, "/personal/next",
                R.id.personal_back_button, "/personal/back");
    }

    @Test
    public void picturesSendNameInAsciiDigits() throws IOException {
        saveSettings();
        click(R.id.home_picture);
        // Letters pass unchanged while the digit turns into ASCII.
        type(R.id.picture_name, "عکس۷");
        expect(R.id.picture_play_button, "/picture/play/عکس7", R.id.picture_stop_button, "/picture/stop",
                R.id.picture_next_button, "/picture/next", R.id.picture_back_button, "/picture/back");
    }

    @Test
    public void cameraSendsPlayAndStop() throws IOException {
        saveSettings();
        click(R.id.home_camera);
        expect(R.id.camera_play_button, "/camera/play", R.id.camera_stop_button, "/camera/stop");
    }

    @Test
    public void announcementTextSendsHeaderAndBody() throws IOException {
        saveSettings();
        click(R.id.home_send_message);
        type(R.id.notification_header, "جلسه");
        type(R.id.notification_body, "ساعت ده");
        // Header and body follow /notification/send/ as separate path parts, and the space inside
        // the body is sent as typed.
        expect(R.id.notification_sender, "/notification/send/جلسه/ساعت ده");
    }

    @Test
    public void blankFieldsShowRedHintsAndSaveOrSendNothing() throws Exception {
        // Refusals are checked by hint text and by this color on the refused box.
        int red = activity.getResources().getColor(R.color.warning_red);
        drawer(R.id.nav_server);
        type(R.id.ip_address, "127.0.0.1");
        click(R.id.save_ip_port);
        assertEquals("پورت وارد نشده!", box(R.id.port).getHint().toString());
        assertEquals(red, box(R.id.port).getCurrentHintTextColor());
        drawer(R.id.nav_user);
        type(R.id.password_user, "secret");
        click(R.id.save_edc);
        assertEquals("نام کاربری را وارد کنید!", box(R.id.eight_digit_code).getHint().toString());
        assertEquals(red, box(R.id.eight_digit_code).getCurrentHintTextColor());
        // Neither save went through, so the first four columns of the settings row are still null.
        Cursor settings = new myDatabaseHelper(activity).ShowallData();
        settings.moveToFirst();
        for (int column = 0; column < 4; column++) {
            assertNull(settings.getString(column));
        }
        settings.close();

        saveSettings();
        click(R.id.home_send_message);
        type(R.id.notification_body, "متن");
        click(R.id.notification_sender);
        assertEquals("عنوان اعلان را وارد کنید!", box(R.id.notification_header).getHint().toString());
        type(R.id.notification_header, "عنوان");
        // A body of one space counts as blank.
        type(R.id.notification_body, " ");
        click(R.id.notification_sender);
        assertEquals("متن اعلان را وارد کنید!", box(R.id.notification_body).getHint().toString());
        assertEquals(red, box(R.id.notification_body).getCurrentHintTextColor());
        // Neither refused send may reach the device.
        assertNothingSent();
    }
}
