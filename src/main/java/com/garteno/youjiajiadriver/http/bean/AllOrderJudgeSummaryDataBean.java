/*
 * Wraps a list of AllOrderJudgeSummaryBean records on top of BaseBean; the setter stores the list
 * reference unchanged.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class AllOrderJudgeSummaryDataBean extends BaseBean{

    private List<AllOrderJudgeSummaryBean> data;

    public List<AllOrderJudgeSummaryBean> getData() {
        return data;
    }

    public void setData(List<AllOrderJudgeSummaryBean> data) {
        this.data = data;
    }
}
