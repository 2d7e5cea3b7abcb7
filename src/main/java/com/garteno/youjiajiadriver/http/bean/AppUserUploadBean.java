/*
 * Wraps a list of AppUserUploadDataBean entries on top of BaseBean, exposed through a plain getter
 * and setter.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class AppUserUploadBean extends BaseBean{

   private List<AppUserUploadDataBean> data;

    public List<AppUserUploadDataBean> getData() {
        return data;
    }

    public void setData(List<AppUserUploadDataBean> data) {
        this.data = data;
    }
}
