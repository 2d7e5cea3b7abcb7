/*
 * Wraps a single token string that both the constructor and the setter assign and the getter
 * returns.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 用户的实体类
 */
public class GetInfoPostBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public GetInfoPostBean(String Token) {
        this.token = Token;
    }
}
