/*
 * Request body holding only the login token, fixed at construction.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 评分规则
 */
public class GetOrderCommentRulePostBean {

    private String token;

    public GetOrderCommentRulePostBean(String token) {
        this.token = token;
    }
}
