/*
 * Wraps a list of GetInfoDataBean records on top of BaseBean, stored as given by the setter.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class GetInfoBean extends BaseBean{

    private List<GetInfoDataBean> data;

    public List<GetInfoDataBean> getData() {
        return data;
    }

    public void setData(List<GetInfoDataBean> data) {
        this.data = data;
    }
}
