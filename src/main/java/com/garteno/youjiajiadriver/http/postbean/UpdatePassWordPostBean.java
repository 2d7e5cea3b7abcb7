/*
 * Request body for changing the password while logged in: the token plus the old and the new
 * password.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 修改密码
 */
public class UpdatePassWordPostBean {

    private String token;
    private String oldpassword;
    private String newpassword;

    public UpdatePassWordPostBean(String token, String oldpassword, String newpassword) {
        this.token = token;
        this.oldpassword = oldpassword;
        this.newpassword = newpassword;
    }
}
