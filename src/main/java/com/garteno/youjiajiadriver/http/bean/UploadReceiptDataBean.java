/*
 * Extends BaseBean with a data list of UploadReceiptBean entries, which stays null until setData
 * is called.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class UploadReceiptDataBean extends BaseBean {

    private List<UploadReceiptBean> data;


    public List<UploadReceiptBean> getData() {
        return data;
    }

    public void setData(List<UploadReceiptBean> data) {
        this.data = data;
    }


}
