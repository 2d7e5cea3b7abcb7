/*
 * Wraps a list of FindMessageAppDataBean entries on top of BaseBean; the setter stores the given
 * list reference unchanged.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class FindMessageAppBean extends BaseBean{

    private List<FindMessageAppDataBean> data;

    public List<FindMessageAppDataBean> getData() {
        return data;
    }

    public void setData(List<FindMessageAppDataBean> data) {
        this.data = data;
    }
}
