/*
 * Extends BaseBean with a data list of SetOrderCommentRuleDataBean items. Because that type
 * declares no fields, each item carries no values.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class SetOrderCommentRuleBean extends BaseBean {
    private List<SetOrderCommentRuleDataBean> data;

    public List<SetOrderCommentRuleDataBean> getData() {
        return data;
    }

    public void setData(List<SetOrderCommentRuleDataBean> data) {
        this.data = data;
    }
}
