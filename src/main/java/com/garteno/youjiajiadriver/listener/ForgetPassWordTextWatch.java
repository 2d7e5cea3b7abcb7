package com.garteno.youjiajiadriver.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;

/**
 * Enables the "send code" button (orange) while the typed text is a phone number, and disables it
 * (grey) otherwise.
 */
public class ForgetPassWordTextWatch implements TextWatcher {

    private BaseActivity activity;
    private Button button;

    public ForgetPassWordTextWatch(BaseActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // During the 60 s countdown the button shows the seconds left; the countdown owns it then.
        if (!activity.getString(R.string.send_code).contentEquals(button.getText())) {
            return;
        }
        if (activity.isPhoneNumber(s.toString())) {
            button.setClickable(true);
            button.setBackgroundResource(R.drawable.button_orange);
        } else {
            button.setClickable(false);
            button.setBackgroundResource(R.drawable.button_grey);
        }
    }
}
