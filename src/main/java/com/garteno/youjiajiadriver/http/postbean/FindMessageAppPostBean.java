/*
 * Carries an int message id and a token, which are set once and have no accessors.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 消息详情
 */
public class FindMessageAppPostBean {

    private int messageid;
    private String token;

    public FindMessageAppPostBean(int messageid, String token) {
        this.messageid = messageid;
        this.token = token;
    }
}
