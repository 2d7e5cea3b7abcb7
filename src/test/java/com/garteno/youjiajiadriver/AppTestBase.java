package com.garteno.youjiajiadriver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import gate.GateServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh server stand-in (stubs/gate) at the address the build's gate.url names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppTestBase.ToastWithDefaultView.class)
public abstract class AppTestBase {
    protected static final String DRIVER = "13800000001";
    protected static final String PASSWORD = "abc123";
    private GateServer server;

    @Before
    public void startGate() {
        server = GateServer.start(Integer.getInteger("gate.port", 18080));
    }

    @After
    public void stopGate() {
        server.stop();
    }

    /**
     * Toast.makeText with the platform's default view (a LinearLayout holding the text), as a
     * targetSdk-23 app gets it on a device and MyToast needs it; Robolectric's makeText gives none.
     */
    @Implements(Toast.class)
    public static class ToastWithDefaultView extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            LinearLayout view = new LinearLayout(context);
            TextView message = new TextView(context);
            message.setText(text);
            view.addView(message);
            toast.setView(view);
            return toast;
        }
    }

    /** Runs the main looper's due work, with real time passing for answers of the server. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the condition while real time passes and the main looper's clock moves (the app polls with delayed messages). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }

    /** Waits until a toast with this text shows. */
    protected static void awaitToast(final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Posts JSON to the server as the app does and answers the parsed reply. */
    protected static JSONObject post(String path, Object body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("gate.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(JSON.toJSONString(body).getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(s.next());
        }
    }

    /** Logs the driver in at the server and keeps the token as the login screen does. */
    protected static String login(String phone) throws Exception {
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        body.put("password", PASSWORD);
        body.put("type", "1");
        String token = post("driver/login", body).getJSONArray("data").getJSONObject(0).getString("token");
        YouJiaJiaDriverApp.getInstance().setToken(token);
        YouJiaJiaDriverApp.getInstance().setLoginState(true);
        return token;
    }

    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity started, opened with the intent it was given. */
    protected static Activity openNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail("no screen started from " + from.getClass().getSimpleName());
        }
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }
}
