package com.garteno.youjiajiadriver.http.bean;

/**
 * Login answer row: the token for later calls.
 */
public class LoginDataBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
