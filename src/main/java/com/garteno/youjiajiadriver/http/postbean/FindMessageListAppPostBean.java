/*
 * Request body for the message list. Page, token and type are all strings, set only in the
 * constructor.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 消息列表
 */
public class FindMessageListAppPostBean {

    private String page;
    private String token;
    private String type;

    public FindMessageListAppPostBean(String page, String token, String type) {
        this.page = page;
        this.token = token;
        this.type = type;
    }
}
