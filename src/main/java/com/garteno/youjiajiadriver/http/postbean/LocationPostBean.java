/*
 * Request body with the token and the driver's longitude and latitude, both passed as strings
 * rather than numbers.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 司机位置
 */
public class LocationPostBean {

    private String token;
    private String lng;
    private String lat;

    public LocationPostBean(String token, String lng, String lat) {
        this.token = token;
        this.lng = lng;
        this.lat = lat;
    }
}
