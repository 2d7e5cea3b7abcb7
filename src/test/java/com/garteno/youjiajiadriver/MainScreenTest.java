/*
 * Checks the main screen's version prompt and its back-key exit. A real check-version answer from
 * the test server is handed to the main screen as an extra. When the update is not forced, cancel
 * closes the prompt. When it is forced, cancel does nothing and confirm opens the download URL
 * with ACTION_VIEW, closing both the main screen and a login screen opened earlier. The back test
 * presses once on each side of a real 4 s wait, then presses twice in quick succession.
 */
package com.garteno.youjiajiadriver;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garteno.youjiajiadriver.activity.LoginActivity;
import com.garteno.youjiajiadriver.activity.MainActivity;
import com.garteno.youjiajiadriver.http.bean.CheckVersion;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Update prompt on the main screen and leaving with back twice. */
public class MainScreenTest extends AppTestBase {

    /** The update prompt the main screen shows (the request spinner may show after it). */
    private static Dialog prompt() {
        // Scanning every shown dialog and keeping the last SweetAlertDialog skips a request
        // spinner shown after the prompt, which getLatestDialog would return instead. If no prompt
        // was shown, dialog stays null and the next line fails the test with an exception.
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof SweetAlertDialog) {
                dialog = shown;
            }
        }
        assertTrue(dialog.isShowing());
        assertEquals("有新的版本可以升级", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        return dialog;
    }

    @Test
    public void updatePromptClosesWhenNotForcedAndAForcedUpdateDownloadsAndLeaves() throws Exception {
        login(DRIVER);
        JSONObject ask = new JSONObject();
        // Asking with version 1 gets an answer whose latest version is above it, so the main
        // screen has a prompt to show.
        ask.put("version", 1);
        CheckVersion version = post("driver/checkVersion", ask).toJavaObject(CheckVersion.class);

        open(MainActivity.class, new Intent().putExtra("check_version", version));
        Dialog later = prompt();
        later.findViewById(R.id.cancel_button).performClick();
        assertFalse(later.isShowing());

        version.setDriverUpdate(true);
        // The login screen is opened before the main screen so the forced exit can be seen to
        // close it as well.
        LoginActivity login = open(LoginActivity.class, new Intent());
        MainActivity main = open(MainActivity.class, new Intent().putExtra("check_version", version));
        Dialog forced = prompt();
        forced.findViewById(R.id.cancel_button).performClick();
        // A forced prompt ignores cancel and stays showing.
        assertTrue(forced.isShowing());
        forced.findViewById(R.id.confirm_button).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse(version.getMsg()), download.getData());
        assertTrue(version.getMsg().endsWith("download/youjiajia-driver-2.apk"));
        assertTrue(main.isFinishing());
        // Login finishing shows that the forced exit closes more than the screen showing the
        // prompt.
        assertTrue(login.isFinishing());
    }

    @Test
    public void backTwiceWithinFourSecondsLeaves() throws Exception {
        login(DRIVER);
        MainActivity main = open(MainActivity.class, new Intent());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        String toast = "再按一次退出优加加司机";

        main.dispatchKeyEvent(back);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // the screen measures the 4 s by the wall clock, which Robolectric's looper clock does not move
        Thread.sleep(4100);
        // Resetting the toasts makes the next assertion see a new toast rather than the one from
        // the first press.
        ShadowToast.reset();
        // After 4.1 s the first press has lapsed, so this press counts as a first press again.
        // Only the immediate press that follows exits.
        main.dispatchKeyEvent(back);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }
}
