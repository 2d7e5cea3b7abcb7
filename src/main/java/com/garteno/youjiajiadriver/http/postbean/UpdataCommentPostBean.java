/*
 * Request body for an order report: the comment text, the token, the int order id and an image
 * string, all fixed in the constructor.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 订单报备
 */
public class UpdataCommentPostBean {

    private String comment;
    private String token;
    private int id;
    private String image;

    public UpdataCommentPostBean(String comment, String token, int id, String image) {
        this.comment = comment;
        this.token = token;
        this.id = id;
        this.image = image;
    }
}
