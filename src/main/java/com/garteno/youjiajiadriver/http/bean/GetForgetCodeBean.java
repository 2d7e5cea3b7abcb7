package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

/**
 * Answer of getForgetCode: data[0] is the code sent.
 */
public class GetForgetCodeBean extends BaseBean {

    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }

    public void setData(List<Integer> data) {
        this.data = data;
    }
}
