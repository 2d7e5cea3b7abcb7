/*
 * Response holder that can carry order-send data in two independent forms on top of BaseBean: a
 * list in data and a single record in obj. The element type comes from the postbean package.
 * Neither setter touches the other field, so either, both or neither may be filled.
 */
package com.garteno.youjiajiadriver.http.bean;

import com.garteno.youjiajiadriver.http.postbean.GetOneOrderSendDataBean;

import java.util.List;

public class GetOneOrderSendBean extends BaseBean{

    private List<GetOneOrderSendDataBean> data;
    /**
     * Single-record counterpart to the data list; it stays null unless setObj is called.
     */
    private GetOneOrderSendDataBean obj;




    public List<GetOneOrderSendDataBean> getData() {
        return data;
    }

    public void setData(List<GetOneOrderSendDataBean> data) {
        this.data = data;
    }

    public GetOneOrderSendDataBean getObj() {
        return obj;
    }

    public void setObj(GetOneOrderSendDataBean obj) {
        this.obj = obj;
    }
}
