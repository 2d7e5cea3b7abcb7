/*
 * Drives the forgotten-password and change-password screens under Robolectric, then checks the
 * outcome at the server by logging in directly through driver/login. The forgotten-password tests
 * reach ForgetPasswordActivity from LoginActivity's link. They capture the verification code by
 * redirecting System.out while the send button is tapped, and type that code back in. The
 * change-password tests log in first and reach ModifyPasswordActivity from MyActivity. Each
 * success path ends by asserting that the new password logs in with state "0" and the old one gets
 * "1".
 */
package com.garteno.youjiajiadriver;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garteno.youjiajiadriver.activity.ForgetPasswordActivity;
import com.garteno.youjiajiadriver.activity.LoginActivity;
import com.garteno.youjiajiadriver.activity.ModifyPasswordActivity;
import com.garteno.youjiajiadriver.activity.MyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgotten password and change password, with their checks. */
public class PasswordTest extends AppTestBase {

    /**
     * Posts phone, password and type "1" to driver/login and returns only the state field, so a
     * test can see which password the server now accepts without going through any screen.
     */
    private static String loginState(String phone, String password) throws Exception {
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        body.put("password", password);
        body.put("type", "1");
        return post("driver/login", body).getString("state");
    }

    /**
     * Sets all three fields on every call, so passing "" clears whatever an earlier call left in
     * that field.
     */
    private static void fill(ForgetPasswordActivity forget, String phone, String code, String password) {
        ((EditText) forget.findViewById(R.id.activity_modify_pass_phone_edit)).setText(phone);
        ((EditText) forget.findViewById(R.id.activity_modify_pass_code_edit)).setText(code);
        ((EditText) forget.findViewById(R.id.activity_modify_pass_pass_edit)).setText(password);
    }

    /** Taps "send code" (a user can only while it is clickable) and answers the code the SMS stand-in printed. */
    private static String sendCode(ForgetPasswordActivity forget) throws Exception {
        // A user can only tap send while it is clickable, so the test requires the same before
        // tapping.
        assertTrue(forget.findViewById(R.id.activity_modify_pass_code_button).isClickable());
        // Keeps the real console so it can be put back; everything printed during the tap lands in
        // the buffer instead.
        PrintStream console = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // Autoflush is on and the encoding is UTF-8, so the Chinese text in the printed message
        // decodes intact below.
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        try {
            click(forget, R.id.activity_modify_pass_code_button);
            awaitToast("验证码已发送");
        } finally {
            System.setOut(console);
        }
        // The pattern needs DRIVER's number before the six digits, so a code printed for some
        // other number cannot match.
        Matcher m = Pattern.compile("验证码 " + DRIVER + ": (\\d{6})").matcher(sms.toString("UTF-8"));
        // Fails the test when no code was printed, before group(1) could throw.
        assertTrue(m.find());
        return m.group(1);
    }

    private static ForgetPasswordActivity openForget() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.activity_login_forget_password_textView);
        // The activity that the login screen started is the one returned, cast to the
        // forgotten-password screen.
        return (ForgetPasswordActivity) openNext(login);
    }

    @Test
    public void resetWithTheTextedCodeChangesThePassword() throws Exception {
        final ForgetPasswordActivity forget = openForget();
        Button send = (Button) forget.findViewById(R.id.activity_modify_pass_code_button);
        // A ten-digit number leaves send unclickable; the full DRIVER number enables it.
        fill(forget, "1380000000", "", "");
        assertFalse(send.isClickable());
        fill(forget, DRIVER, "", "");
        assertTrue(send.isClickable());

        String code = sendCode(forget);
        // Once the code is sent, the button becomes a 60-second countdown and is disabled.
        assertEquals("剩余60秒", send.getText().toString());
        assertFalse(send.isClickable());
        // Advancing the main looper by 61 seconds runs past the 60-second countdown, so the label
        // returns to send_code and the button becomes clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(forget.getString(R.string.send_code), send.getText().toString());
        assertTrue(send.isClickable());

        fill(forget, DRIVER, code, "new456");
        click(forget, R.id.activity_modify_pass_button);
        // The reset answer arrives asynchronously, so the test waits for the screen to finish
        // instead of asserting at once.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return forget.isFinishing();
            }
        });
        assertEquals("密码重置成功，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals("0", loginState(DRIVER, "new456"));
        assertEquals("1", loginState(DRIVER, PASSWORD));
    }

    @Test
    public void resetChecksNumberCodeAndPasswordAndTheServerRefusesAWrongCode() throws Exception {
        ForgetPasswordActivity forget = openForget();
        final TextView error = (TextView) forget.findViewById(R.id.activity_forget_password_error_message_textView);
        // at first the button is clickable; with no number it only tells so
        click(forget, R.id.activity_modify_pass_code_button);
        assertEquals("错误提示:请输入手机号码", error.getText().toString());

        fill(forget, DRIVER, "", "");
        sendCode(forget);
        // The six-digit code would pass, but "ab" fails the local password rule first, so the
        // server is not asked.
        fill(forget, DRIVER, "000000", "ab");
        click(forget, R.id.activity_modify_pass_button);
        assertEquals("错误提示：密码不符合要求", error.getText().toString());
        // A five-digit code is refused locally with the code message, even though the password is
        // acceptable.
        fill(forget, DRIVER, "00000", "new456");
        click(forget, R.id.activity_modify_pass_button);
        assertEquals("错误提示:请输入正确的验证码", error.getText().toString());
        // the server answers "验证码错误", and the screen shows it
        fill(forget, DRIVER, "000000", "new456");
        click(forget, R.id.activity_modify_pass_button);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "错误提示：验证码错误".equals(error.getText().toString());
            }
        });
        // After the server's refusal the screen stays open, and the old password still logs in.
        assertFalse(forget.isFinishing());
        assertEquals("0", loginState(DRIVER, PASSWORD));
        // A ten-digit number starting with 2 gets the same message as an empty number field.
        fill(forget, "2380000000", "000000", "new456");
        click(forget, R.id.activity_modify_pass_button);
        assertEquals("错误提示:请输入手机号码", error.getText().toString());
    }

    /**
     * Logs DRIVER in before opening MyActivity, because changing a password goes through the
     * logged-in profile.
     */
    private static ModifyPasswordActivity openModify() throws Exception {
        login(DRIVER);
        MyActivity my = open(MyActivity.class, new Intent());
        click(my, R.id.activity_my_view_change_password);
        return (ModifyPasswordActivity) openNext(my);
    }

    /**
     * Each call is one full attempt: both fields are overwritten and submit is tapped, so the
     * latest toast belongs to this attempt.
     */
    private static void change(ModifyPasswordActivity modify, String old, String now) {
        ((EditText) modify.findViewById(R.id.activity_modify_pass_old_pass)).setText(old);
        ((EditText) modify.findViewById(R.id.activity_modify_pass_new_pass)).setText(now);
        click(modify, R.id.activity_modify_pass_button);
    }

    @Test
    public void changePasswordThenBackToLogin() throws Exception {
        final ModifyPasswordActivity modify = openModify();
        change(modify, PASSWORD, "new456");
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return modify.isFinishing();
            }
        });
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // On success the screen starts LoginActivity and also finishes the profile screen, which
        // it reaches through MyActivity's static accessor.
        assertEquals(LoginActivity.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MyActivity.getMyActivity().isFinishing());
        assertEquals("0", loginState(DRIVER, "new456"));
        assertEquals("1", loginState(DRIVER, PASSWORD));
    }

    @Test
    public void changePasswordChecksTheOldOneLocallyAndAtTheServer() throws Exception {
        ModifyPasswordActivity modify = openModify();
        // A lone space counts as no old password.
        change(modify, " ", "new456");
        assertEquals("输入原始密码", ShadowToast.getTextOfLatestToast());
        change(modify, "abc", "new456");
        assertEquals("密码不符合要求", ShadowToast.getTextOfLatestToast());
        change(modify, PASSWORD, "");
        assertEquals("输入新的密码", ShadowToast.getTextOfLatestToast());
        // "new45!" has six characters like the accepted "new456", yet it is refused, so the rule
        // checks which characters are used, not just the length.
        change(modify, PASSWORD, "new45!");
        assertEquals("密码不符合要求", ShadowToast.getTextOfLatestToast());
        change(modify, PASSWORD, PASSWORD);
        assertEquals("与原密码相同，不能进行修改", ShadowToast.getTextOfLatestToast());
        // "abc124" passes every local check and is refused only by the server, which is why this
        // answer is awaited rather than read at once.
        change(modify, "abc124", "new456");
        awaitToast("原密码错误");
        assertFalse(modify.isFinishing());
        // No activity was started, so the driver stays on the change screen.
        assertNull(shadowOf(modify).getNextStartedActivity());
        assertEquals("0", loginState(DRIVER, PASSWORD));
    }
}
