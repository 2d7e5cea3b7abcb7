/*
 * Drives the feedback screen, where the header's right-hand text acts as the submit button.
 * submit() opens a fresh screen, types the text and taps that button. One test checks that a
 * logged-in submission toasts success and closes the screen. The other checks that whitespace-only
 * text is refused on the device, and that a token the server rejects leaves the screen open with
 * the typed text still in place.
 */
package com.garteno.youjiajiadriver;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garteno.youjiajiadriver.activity.SuggestingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Feedback. */
public class FeedbackTest extends AppTestBase {

    /**
     * Each call opens a new screen, so the two submissions in the second test share no screen
     * state.
     */
    private static SuggestingActivity submit(String text) {
        SuggestingActivity screen = open(SuggestingActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.activity_suggesting_edit)).setText(text);
        click(screen, R.id.head_right_text);
        return screen;
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        login(DRIVER);
        SuggestingActivity screen = submit("希望增加夜间配送提醒");
        TextView commit = (TextView) screen.findViewById(R.id.head_right_text);
        assertEquals(View.VISIBLE, commit.getVisibility());
        assertEquals("提交", commit.getText().toString());
        awaitToast("提交成功，感谢您的反馈");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void blankTextIsRefusedAndARefusalOfTheServerKeepsTheText() throws Exception {
        login(DRIVER);
        SuggestingActivity blank = submit("   ");
        // Three spaces count as blank, so the refusal toast is shown at once and is read directly
        // rather than awaited, since no request is made.
        assertEquals("请输入您宝贵的意见", ShadowToast.getTextOfLatestToast());
        assertFalse(blank.isFinishing());

        // Replaces the stored token with one the server does not know, so the request reaches the
        // server and is refused with its expired-login message.
        YouJiaJiaDriverApp.getInstance().setToken("expired");
        SuggestingActivity refused = submit("路线规划不准确");
        awaitToast("登录已失效，请重新登录");
        assertFalse(refused.isFinishing());
        // The refused submission keeps the typed text, so the driver can send it again without
        // retyping.
        assertEquals("路线规划不准确",
                ((EditText) refused.findViewById(R.id.activity_suggesting_edit)).getText().toString());
    }
}
