package com.baidu.location;

/**
 * Stand-in for the device location SDK's BDLocationListener: told of a location fix.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
