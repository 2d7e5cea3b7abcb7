/*
 * Request body for one user's rating total. Unlike the list request, userid is a String here.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 客户评分合计
 */
public class AllOrderJudgeSummaryPostBean {

    private String token;
    private String userid;

    public AllOrderJudgeSummaryPostBean(String token, String userid) {
        this.token = token;
        this.userid = userid;
    }
}
