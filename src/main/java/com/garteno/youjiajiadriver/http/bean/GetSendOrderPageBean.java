/*
 * Wraps a list of GetSendOrderPageDataBean records on top of BaseBean, stored by the setter
 * unchanged.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class GetSendOrderPageBean extends BaseBean{

    private List<GetSendOrderPageDataBean> data;

    public List<GetSendOrderPageDataBean> getData() {
        return data;
    }

    public void setData(List<GetSendOrderPageDataBean> data) {
        this.data = data;
    }
}
