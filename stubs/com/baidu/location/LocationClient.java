package com.baidu.location;

import android.content.Context;

/**
 * Stand-in for the device location SDK's LocationClient (no location service here): it keeps its
 * listener and options and delivers no fix.
 */
public class LocationClient {

    private BDLocationListener listener;
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
