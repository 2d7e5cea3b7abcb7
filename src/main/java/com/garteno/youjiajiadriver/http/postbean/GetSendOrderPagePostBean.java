/*
 * Request body for the driver's order list. Type is passed as a String, while page and rows are
 * ints; all four are fixed in the constructor.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 司机端订单列表 (type 1 未完成, 2 已完成), page from 1
 */
public class GetSendOrderPagePostBean {

    private String token;
    private String type;
    private int page;
    private int rows;

    public GetSendOrderPagePostBean(String token, String type, int page, int rows) {
        this.token = token;
        this.type = type;
        this.page = page;
        this.rows = rows;
    }
}
