/*
 * Request body keyed by phone instead of token, carrying the new password and the code, fixed at
 * construction.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 忘记密码, 用验证码重设
 */
public class UpdatePwdPostBean {

    private String phone;
    private String password;
    private String code;

    public UpdatePwdPostBean(String phone, String password, String code) {
        this.phone = phone;
        this.password = password;
        this.code = code;
    }
}
