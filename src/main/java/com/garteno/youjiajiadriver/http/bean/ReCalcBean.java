/*
 * Extends BaseBean with a data list of ReCalcDataBean entries, which stays null until it is set.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class ReCalcBean extends BaseBean{

    private List<ReCalcDataBean> data;


    public List<ReCalcDataBean> getData() {
        return data;
    }

    public void setData(List<ReCalcDataBean> data) {
        this.data = data;
    }



}
