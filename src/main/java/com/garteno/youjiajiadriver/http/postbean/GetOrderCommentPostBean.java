/*
 * Holds a token and an ordersendcarid, both set by the constructor and replaceable through
 * setters. The fields have package access, so code in the same package can also change them
 * directly.
 */
package com.garteno.youjiajiadriver.http.postbean;

public class GetOrderCommentPostBean {
    String token;
    int ordersendcarid;

    public GetOrderCommentPostBean(String token, int ordersendcarid) {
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
