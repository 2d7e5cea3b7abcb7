/*
 * Request body pairing the login token with the new head picture address in headurl.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 更新头像
 */
public class UpdateHeadImgPostBean {

    private String token;
    private String headurl;

    public UpdateHeadImgPostBean(String token, String headurl) {
        this.token = token;
        this.headurl = headurl;
    }
}
