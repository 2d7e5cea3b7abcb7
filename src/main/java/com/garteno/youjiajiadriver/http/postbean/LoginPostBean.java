/*
 * Request body for login with phone, password and a type string; the test helper sends type "1" to
 * driver/login.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 登录
 */
public class LoginPostBean {

    private String phone;
    private String password;
    private String type;

    public LoginPostBean(String phone, String password, String type) {
        this.phone = phone;
        this.password = password;
        this.type = type;
    }
}
