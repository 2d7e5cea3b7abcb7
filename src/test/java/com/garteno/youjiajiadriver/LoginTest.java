/*
 * Covers the login screen against the test server. The first test logs in with "remember password"
 * ticked. It checks that the token works on a server call, that the push alias is the phone
 * number, and that token and login state survive a new application object. It also checks that a
 * passed-in update prompt is forwarded to the main screen and that a reopened login screen is
 * prefilled. The second test walks the local checks in order (blank phone, malformed phone, empty
 * password, short password), then a wrong password refused by the server, which leaves nothing
 * stored.
 */
package com.garteno.youjiajiadriver;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garteno.youjiajiadriver.activity.LoginActivity;
import com.garteno.youjiajiadriver.activity.MainActivity;
import com.garteno.youjiajiadriver.http.bean.CheckVersion;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, and the login screen's input checks. */
public class LoginTest extends AppTestBase {

    /**
     * Only fills the two fields; callers tap the login button themselves.
     */
    private static void type(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.activity_login_input_phoneNum_EditText)).setText(phone);
        ((EditText) login.findViewById(R.id.activity_login_input_password_EditText)).setText(password);
    }

    @Test
    public void loginKeepsTheTokenSetsTheAliasRemembersAndHandsOnTheUpdatePrompt() throws Exception {
        // Clearing the push alias first means the later equality can only hold because the login
        // set it.
        JPushInterface.setAlias(YouJiaJiaDriverApp.getInstance(), null);
        CheckVersion update = new CheckVersion();
        // The URL is only compared as text and never opened.
        update.setMsg("http://example.invalid/new.apk");
        update.setDriverUpdate(true);
        final LoginActivity login = open(LoginActivity.class, new Intent().putExtra("check_version", update));
        type(login, DRIVER, PASSWORD);
        ((CheckBox) login.findViewById(R.id.activity_login_remember_password_checkBox)).setChecked(true);
        click(login, R.id.activity_login_login_button);
        // Login finishes only after the server answers, so waiting for the screen to finish keeps
        // the toast from being read too early.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        JSONObject body = new JSONObject();
        body.put("token", YouJiaJiaDriverApp.getToken());
        // A "0" state from driver/getInfo shows the stored token is one the server accepts.
        assertEquals("0", post("driver/getInfo", body).getString("state"));
        assertTrue(YouJiaJiaDriverApp.getInstance().getLoginState());
        assertEquals(DRIVER, JPushInterface.getAlias());
        // the token and the login state outlive a restart of the application
        String token = YouJiaJiaDriverApp.getToken();
        // Builds a second application object and attaches the current base context through
        // reflection, since attachBaseContext is protected. onCreate must then register it as the
        // instance and restore the token and login state from storage.
        YouJiaJiaDriverApp restarted = new YouJiaJiaDriverApp();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, restarted, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, YouJiaJiaDriverApp.getInstance().getBaseContext()));
        restarted.onCreate();
        assertTrue(restarted == YouJiaJiaDriverApp.getInstance());
        assertEquals(token, YouJiaJiaDriverApp.getToken());
        assertTrue(restarted.getLoginState());

        // The main screen's intent carries the same CheckVersion, including the forced flag.
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        CheckVersion handed = main.getParcelableExtra("check_version");
        assertEquals(update.getMsg(), handed.getMsg());
        assertTrue(handed.getDriverUpdate());

        // A fresh login screen fills in the remembered phone, password and checkbox.
        LoginActivity again = open(LoginActivity.class, new Intent());
        assertEquals(DRIVER, ((EditText) again.findViewById(R.id.activity_login_input_phoneNum_EditText)).getText().toString());
        assertEquals(PASSWORD, ((EditText) again.findViewById(R.id.activity_login_input_password_EditText)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.activity_login_remember_password_checkBox)).isChecked());
    }

    @Test
    public void inputChecksStopTheLoginAndTheServerRefusesAWrongPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        TextView error = (TextView) login.findViewById(R.id.activity_login_error_message_textView);

        // A single space counts as no phone number; phone errors show in the inline error view,
        // not as a toast.
        type(login, " ", PASSWORD);
        click(login, R.id.activity_login_login_button);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("错误提示：请输入手机号码", error.getText().toString());

        // Ten digits starting with 2 are rejected as a malformed number before any request is
        // made.
        type(login, "2380000000", PASSWORD);
        click(login, R.id.activity_login_login_button);
        assertEquals("错误提示：手机号不正确", error.getText().toString());

        // Password errors are toasted instead of shown in the inline error view.
        type(login, DRIVER, "");
        click(login, R.id.activity_login_login_button);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // Five characters are refused locally. Six characters ("abc124") pass the local checks and
        // reach the server, which refuses them.
        type(login, DRIVER, "abc12");
        click(login, R.id.activity_login_login_button);
        assertEquals("密码不符合要求", ShadowToast.getTextOfLatestToast());

        type(login, DRIVER, "abc124");
        click(login, R.id.activity_login_login_button);
        awaitToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        // A refused login starts no activity, keeps the login state false and leaves the token
        // empty.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(YouJiaJiaDriverApp.getInstance().getLoginState());
        assertEquals("", YouJiaJiaDriverApp.getToken());
    }
}
