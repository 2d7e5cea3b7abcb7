/*
 * Wraps a list of GetOrderCommentDataBean entries on top of BaseBean, stored by the setter exactly
 * as passed in.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class GetOrderCommentBean extends BaseBean{

    private List<GetOrderCommentDataBean> data;

    public List<GetOrderCommentDataBean> getData() {
        return data;
    }

    public void setData(List<GetOrderCommentDataBean> data) {
        this.data = data;
    }
}
