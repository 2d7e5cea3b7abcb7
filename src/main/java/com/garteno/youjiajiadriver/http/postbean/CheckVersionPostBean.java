/*
 * Request body carrying one int version, fixed at construction.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 版本检查 (versionCode)
 */
public class CheckVersionPostBean {

    private int version;

    public CheckVersionPostBean(int version) {
        this.version = version;
    }
}
