/*
 * Launches the app as the home screen would and follows where the launcher sends it. The first run
 * goes to the guide; later runs go to login or, when logged in, to the main screen. launch() pumps
 * the main looper for about a second of real time so the version check can answer. It then moves
 * the looper clock past the 2 s splash before reading the next started activity. The second test
 * clears DataStore's "login_first" flag so the guide is skipped.
 */
package com.garteno.youjiajiadriver;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garteno.youjiajiadriver.activity.GuideActivity;
import com.garteno.youjiajiadriver.activity.LauncherActivity;
import com.garteno.youjiajiadriver.activity.LoginActivity;
import com.garteno.youjiajiadriver.activity.MainActivity;
import com.garteno.youjiajiadriver.http.bean.CheckVersion;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch and first-run guide. */
public class LaunchTest extends AppTestBase {

    /** Launches as the launcher does, lets the version check answer and the 2 s splash pass. */
    private static Intent launch() throws Exception {
        LauncherActivity launcher = open(LauncherActivity.class, new Intent(Intent.ACTION_MAIN));
        // Forty rounds of idling and 25 ms sleeps give the version request about a second of wall
        // time to answer and post back to the main looper.
        for (int i = 0; i < 40; i++) {
            idle();
            Thread.sleep(25);
        }
        // 2100 ms moves the looper clock just past the 2000 ms splash delay, so the delayed start
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void firstLaunchShowsTheGuideWhichLeadsToLoginAndIsNotShownAgain() throws Exception {
        Intent first = launch();
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        GuideActivity guide = open(GuideActivity.class, first);
        click(guide, R.id.btn_guide_enter);
        assertTrue(guide.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // The first pass through the guide is remembered, so a second launch skips it and goes
        // straight to login.
        Intent second = launch();
        assertEquals(LoginActivity.class.getName(), second.getComponent().getClassName());
        // the server's latest version is above the app's: the update prompt is handed on
        CheckVersion version = second.getParcelableExtra("check_version");
        assertTrue(version.getMsg().endsWith("download/youjiajia-driver-2.apk"));
        assertFalse(version.getDriverUpdate());
    }

    @Test
    public void launchWhenLoggedInGoesToTheMainScreen() throws Exception {
        com.bm.base.DataStore.setBoolean("login_first", false);
        login(DRIVER);
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guideGoesToTheMainScreenWhenLoggedIn() throws Exception {
        login(DRIVER);
        GuideActivity guide = open(GuideActivity.class, new Intent());
        click(guide, R.id.btn_guide_enter);
        Activity next = openNext(guide);
        assertTrue(next instanceof MainActivity);
        // The guide passes no version answer on to the main screen.
        assertNull(next.getIntent().getParcelableExtra("check_version"));
    }
}
