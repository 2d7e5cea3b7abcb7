/*
 * Wraps a list of ActualAddressBean entries on top of BaseBean, with a plain getter and setter
 * that store the list as given.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class ActualAddressDataBean extends BaseBean{

    private List<ActualAddressBean> data;

    public List<ActualAddressBean> getData() {
        return data;
    }

    public void setData(List<ActualAddressBean> data) {
        this.data = data;
    }
}
