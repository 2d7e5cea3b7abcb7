package com.garteno.youjiajiadriver.util;

import android.content.Context;

/**
 * Screen measures.
 */
public class UiUtils {

    /** dp to px for the screen density, rounded: 20 dp is 40 px at density 2. */
    public static int dipToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The current screen width in px (read each time, it changes with the orientation). */
    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
