/*
 * Holds process-wide state. onCreate stores the single instance and opens the SharedPreferences
 * file "driver", whose keys token, login_state, user_name, user_password and push the getters and
 * setters read and write. It also starts the libraries and keeps a list of activities that exitApp
 * finishes. The static accessors go through instance, so they work only after onCreate has run.
 */
package com.garteno.youjiajiadriver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bm.base.DataStore;
import com.bm.base.volley.HttpConnect;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: login values kept in SharedPreferences, the activities to close on exit, library start-up.
 */
public class YouJiaJiaDriverApp extends Application {

    /**
     * Set in onCreate. Until then it is null, and getToken, getPush and addToDestroy would throw
     * NullPointerException.
     */
    private static YouJiaJiaDriverApp instance;

    /**
     * Filled by addToDestroy; activities stay in it until exitApp clears it.
     */
    private final List<Activity> activities = new ArrayList<Activity>();
    private SharedPreferences prefs;

    public static YouJiaJiaDriverApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = getSharedPreferences("driver", MODE_PRIVATE);
        DataStore.init(this);
        HttpConnect.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        JPushInterface.init(this);
        // Reapplies the saved push switch on every start, because JPush is started just above. Any
        // value other than "1" leaves push running.
        if ("1".equals(getPush())) {
            JPushInterface.stopPush(this);
        }
    }

    public static String getToken() {
        // Returns "" when no token has been saved.
        return instance.prefs.getString("token", "");
    }

    public void setToken(String token) {
        // apply writes to disk in the background, but the new value is readable through getToken
        // at once.
        prefs.edit().putString("token", token).apply();
    }

    public boolean getLoginState() {
        // Stays false until setLoginState(true) has been saved.
        return prefs.getBoolean("login_state", false);
    }

    public void setLoginState(boolean loginState) {
        prefs.edit().putBoolean("login_state", loginState).apply();
    }

    public String getUserName() {
        return prefs.getString("user_name", "");
    }

    public void saveUserName(String userName) {
        prefs.edit().putString("user_name", userName).apply();
    }

    public String getUserPassword() {
        return prefs.getString("user_password", "");
    }

    public void saveUserPassword(String userPassword) {
        prefs.edit().putString("user_password", userPassword).apply();
    }

    /** "0" or "" (never saved): push on; "1": off. */
    public static String getPush() {
        return instance.prefs.getString("push", "");
    }

    public void savePush(String push) {
        prefs.edit().putString("push", push).apply();
    }

    public void setAlias(String alias, Context context) {
        JPushInterface.setAlias(context, alias);
    }

    public static void addToDestroy(Activity activity) {
        // Registration only; the activity is finished later, by exitApp.
        instance.activities.add(activity);
    }

    public void exitApp() {
        // Finishes every registered activity, then clears the list, so a second call finishes
        // nothing.
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    public void destoryActivity(Activity activity) {
        // Finishes only the given activity and leaves the registered list unchanged; null is
        // ignored.
        if (activity != null) {
            activity.finish();
        }
    }
}
