/*
 * Request body for one user's customer rating list, paged by page and rows. All four fields are
 * fixed in the constructor, with no setters.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 客户评价列表, page from 1
 */
public class AllOrderJudgePostBean {

    private String token;
    private int userid;
    private int page;
    private int rows;

    public AllOrderJudgePostBean(String token, int userid, int page, int rows) {
        this.token = token;
        this.userid = userid;
        this.page = page;
        this.rows = rows;
    }
}
