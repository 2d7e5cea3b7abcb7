/*
 * Request body for setting an order's state. The id is an int here, unlike the string id of the
 * detail request, and state is a string.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 更新订单状态 (id = ordersendcarid)
 */
public class UpdateStatePostBean {

    private String token;
    private int id;
    private String state;

    public UpdateStatePostBean(String token, int id, String state) {
        this.token = token;
        this.id = id;
        this.state = state;
    }
}
