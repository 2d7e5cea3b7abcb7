/*
 * Wraps a list of FindPageDataBean entries on top of BaseBean, with a getter and setter that store
 * it unchecked.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class FindPageBean extends BaseBean{

    private List<FindPageDataBean> data;

    public List<FindPageDataBean> getData() {
        return data;
    }

    public void setData(List<FindPageDataBean> data) {
        this.data = data;
    }
}
