/*
 * Wraps a list of AllOrderJudgeBean records on top of BaseBean; the setter keeps whatever list it
 * gets, null included.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class AllOrderJudgeDataBean extends BaseBean{

    private List<AllOrderJudgeBean> data;

    public List<AllOrderJudgeBean> getData() {
        return data;
    }

    public void setData(List<AllOrderJudgeBean> data) {
        this.data = data;
    }
}
