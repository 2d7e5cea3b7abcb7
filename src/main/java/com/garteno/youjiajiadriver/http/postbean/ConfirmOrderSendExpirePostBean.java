package com.garteno.youjiajiadriver.http.postbean;

/**
 * 确认超时实体类
 * tiken	String	登录标志
 * id	String	订派车单id
 */
public class ConfirmOrderSendExpirePostBean {

    /**
     * No getters. The values are reachable only through these fields, under the names tiken and
     * id.
     */
    private String tiken;
    private String id;


    public ConfirmOrderSendExpirePostBean(String tiken, String id) {
        this.tiken = tiken;
        this.id = id;
    }
}
