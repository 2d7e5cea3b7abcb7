/*
 * Extends BaseBean with a data list of LoginDataBean entries, which stays null until setData is
 * called.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class LoginBean extends BaseBean {

    private List<LoginDataBean> data;


    public List<LoginDataBean> getData() {
        return data;
    }

    public void setData(List<LoginDataBean> data) {
        this.data = data;
    }


}
