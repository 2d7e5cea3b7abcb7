package com.bm.base;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the company base library's ToastTools: a short toast; a null message shows nothing.
 */
public class ToastTools {

    public static void show(Context context, String msg) {
        if (msg == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
