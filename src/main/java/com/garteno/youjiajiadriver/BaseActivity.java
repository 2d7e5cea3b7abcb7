/*
 * Supplies static input checks to the screens and wires a shared header. After a layout is set,
 * tapping the view with id head_image finishes the screen. setTitle also writes the text into
 * head_title when the layout has one.
 */
package com.garteno.youjiajiadriver;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Base of the screens: input checks, and the shared header (title text, back arrow).
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Returns true for null, empty or whitespace-only text, so "   " counts as empty.
     */
    public static boolean isEditTextEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * The whole string must match, "1" followed by exactly ten digits (11 in all): "13800000000"
     * passes, "+8613800000000" fails. The text must not be null.
     */
    public static boolean isPhoneNumber(String text) {
        return text.matches("1\\d{10}");
    }

    /**
     * Accepts 6 to 16 ASCII letters or digits and nothing else. "abc123" passes; "abc12" and
     * "abc_123" fail.
     */
    public static boolean isPassWord(String text) {
        return text.matches("[A-Za-z0-9]{6,16}");
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View back = findViewById(R.id.head_image);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView headTitle = (TextView) findViewById(R.id.head_title);
        if (headTitle != null) {
            headTitle.setText(title);
        }
    }
}
