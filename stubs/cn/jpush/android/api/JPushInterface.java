package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the push service client (it needs the vendor's servers and device libraries):
 * no network; it keeps in static fields the state it is told.
 */
public class JPushInterface {

    private static boolean stopped;
    private static String alias;

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void setAlias(Context context, String newAlias) {
        alias = newAlias;
    }

    public static String getAlias() {
        return alias;
    }
}
