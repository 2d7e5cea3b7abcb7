/*
 * Carries one phone number, which only the constructor can set.
 */
package com.garteno.youjiajiadriver.http.postbean;

public class GetForgetCodePostBean {
    //phone: 用户手机号
    private String phone;

    public GetForgetCodePostBean(String phone) {
        this.phone = phone;
    }
}
