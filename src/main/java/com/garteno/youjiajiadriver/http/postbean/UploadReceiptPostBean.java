/*
 * Pairs a token with an int ordersendcarid, both set through the constructor and replaceable by
 * setters. It extends BaseBean, so instances also carry whatever BaseBean declares.
 */
package com.garteno.youjiajiadriver.http.postbean;

import com.garteno.youjiajiadriver.http.bean.BaseBean;

public class UploadReceiptPostBean extends BaseBean {
    private String token;
    private int ordersendcarid;

    public UploadReceiptPostBean(String token, int ordersendcarid) {
        this.token = token;
        this.ordersendcarid = ordersendcarid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getOrdersendcarid() {
        return ordersendcarid;
    }

    public void setOrdersendcarid(int ordersendcarid) {
        this.ordersendcarid = ordersendcarid;
    }
}
