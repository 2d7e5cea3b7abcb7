/*
 * Starts the local gate server, launches LauncherActivity with the launcher's MAIN/LAUNCHER intent
 * and then follows each activity it starts, building each in turn until one starts none. For every
 * screen it runs the main looper and saves a PNG of the window's decor view under target/screens/,
 * named with a running number and the class name. It prints that path, then advances the looper
 * clock so delayed starts fire. The server is stopped in a finally block however the walk ends.
 */
package com.garteno.youjiajiadriver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.garteno.youjiajiadriver.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import gate.GateServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the server stand-in on this machine, then LauncherActivity launched as the launcher does,
 * followed screen by screen; each screen's name is printed and its picture saved under target/screens/.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from the system property gate.port, or 18080 when it is unset.
        GateServer server = GateServer.start(Integer.getInteger("gate.port", 18080));
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), LauncherActivity.class);
            Activity activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
            File dir = new File("target/screens");
            dir.mkdirs();
            int n = 1;
            while (activity != null) {
                // the version check answers while the splash shows; then its 2 s pass
                for (int i = 0; i < 40; i++) {
                    // Forty rounds of idling with 25 ms real sleeps, about one second, give
                    // answers from other threads time to arrive and run on the main looper before
                    // the picture is taken.
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(25);
                }
                File png = new File(dir, n++ + "-" + activity.getClass().getSimpleName() + ".png");
                save(activity.getWindow().getDecorView(), png);
                System.out.println("screen: " + activity.getClass().getSimpleName() + " -> " + png.getPath());
                // Moves the looper clock 2100 ms ahead, past a 2 s delay, so a screen started
                // after that delay shows up as the next started activity.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
                Intent next = shadowOf(activity).getNextStartedActivity();
                // The next class is loaded by name from the intent's component and must be an
                // Activity subclass; setup() creates, starts and resumes it.
                activity = next == null ? null : (Activity) Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static void save(View view, File file) throws Exception {
        // The bitmap takes the view's laid-out size, which must be positive for createBitmap; the
        // quality of 100 has no effect on lossless PNG.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
