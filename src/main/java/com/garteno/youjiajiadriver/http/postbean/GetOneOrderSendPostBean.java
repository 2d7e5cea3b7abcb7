/*
 * Request body for one order's details: the token, the order id as a string, and an int type.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 订单详情 (id = ordersendcarid)
 */
public class GetOneOrderSendPostBean {

    private String token;
    private String id;
    private int type;

    public GetOneOrderSendPostBean(String token, String id, int type) {
        this.token = token;
        this.id = id;
        this.type = type;
    }
}
