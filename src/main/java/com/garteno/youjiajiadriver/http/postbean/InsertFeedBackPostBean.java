/*
 * Request body pairing the feedback text with the login token, both fixed at construction.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 意见反馈
 */
public class InsertFeedBackPostBean {

    private String content;
    private String token;

    public InsertFeedBackPostBean(String content, String token) {
        this.content = content;
        this.token = token;
    }
}
