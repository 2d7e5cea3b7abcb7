/*
 * Wraps a list of GetOrderCommentRuleDataBean entries on top of BaseBean, with a getter and setter
 * that do no copying of their own.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class GetOrderCommentRuleBean extends BaseBean{

    private List<GetOrderCommentRuleDataBean> data;

    public List<GetOrderCommentRuleDataBean> getData() {
        return data;
    }

    public void setData(List<GetOrderCommentRuleDataBean> data) {
        this.data = data;
    }
}
