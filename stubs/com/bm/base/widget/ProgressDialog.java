package com.bm.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for the company base library's ProgressDialog: a dialog showing a spinner.
 * The boolean of the second constructor says whether the user may cancel it (back key, touch outside).
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        this(context, true);
    }

    public ProgressDialog(Context context, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(context);
        frame.setPadding(padding, padding, padding, padding);
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        frame.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(frame);
        setCancelable(cancelable);
    }
}
