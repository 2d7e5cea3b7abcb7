/*
 * Extends BaseBean with a single data object of UpdatePwdDataBean, a type that declares no fields.
 */
package com.garteno.youjiajiadriver.http.bean;

public class UpdatePwdBean extends BaseBean {

    private UpdatePwdDataBean data;


    public UpdatePwdDataBean getData() {
        return data;
    }

    public void setData(UpdatePwdDataBean data) {
        this.data = data;
    }


}
