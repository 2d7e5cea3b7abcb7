/*
 * Builds a custom dialog from the view_alert_dialog layout and keeps its four text views, so the
 * chained setters can fill them in. builder() must run before any setter, show() or dismiss(),
 * because it creates the dialog and finds the views; called earlier, they hit null fields.
 */
package com.garteno.youjiajiadriver.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.util.UiUtils;

/**
 * A confirm dialog built by chained calls: builder(), then the setters, then show(). The
 * negative button always closes the dialog; the positive one only calls its listener, which
 * closes the dialog itself (through dismiss() or the public field dialog).
 */
public class AlertDialog {

    private Context context;
    /**
     * Public so that callers, such as a positive-button listener, can close the dialog. It stays
     * null until builder() runs.
     */
    public Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView txtNegative;
    private TextView txtPositive;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        txtTitle = (TextView) view.findViewById(R.id.alert_dialog_title);
        txtMsg = (TextView) view.findViewById(R.id.alert_dialog_msg);
        txtNegative = (TextView) view.findViewById(R.id.alert_dialog_negative);
        txtPositive = (TextView) view.findViewById(R.id.alert_dialog_positive);
        // Close-on-click by default; setNegativeButton replaces this listener with its own.
        txtNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context);
        // Must come before setContentView, since requesting a window feature after the content is
        // set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Four fifths of the screen wide; the transparent window lets the rounded box show.
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                UiUtils.getScreenWidthPixels(context) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        // Makes the title visible, so a dialog built without setTitle keeps whatever visibility
        // the layout gives that view.
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    /**
     * False stops Back and taps outside from closing the dialog, which leaves the buttons as the
     * only way out.
     */
    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        txtPositive.setText(text);
        // Replaces any earlier listener. A null listener leaves the button doing nothing when
        // tapped.
        txtPositive.setOnClickListener(listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        txtNegative.setText(text);
        txtNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed and gives a plain close button. A given listener runs
                // before the dialog is dismissed.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
