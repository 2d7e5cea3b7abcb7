package com.baidu.location;

/**
 * Stand-in for the device location SDK's BDLocation: a position (longitude, latitude).
 */
public class BDLocation {

    private double longitude;
    private double latitude;

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
