/*
 * Carries only a token, which is fixed at construction and has no accessors.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 司机端司机订单列表
 */
public class SendingOrderPostBean {

    private String token;

    public SendingOrderPostBean(String token) {
        this.token = token;
    }
}
