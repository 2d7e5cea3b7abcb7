/*
 * Wraps a list of FindMessageListAppDataBean entries on top of BaseBean; the setter stores the
 * given list reference unchanged.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class FindMessageListAppBean extends BaseBean{

    private List<FindMessageListAppDataBean> data;

    public List<FindMessageListAppDataBean> getData() {
        return data;
    }

    public void setData(List<FindMessageListAppDataBean> data) {
        this.data = data;
    }
}
