/*
 * Holds the single image file to upload, which can be set through the constructor or replaced with
 * the setter.
 */
package com.garteno.youjiajiadriver.http.postbean;

import java.io.File;

/**
 * 上传图片
 */
public class AppUserUploadPostBean {

    private File imagefile;

    public File getImagefile() {
        return imagefile;
    }

    public void setImagefile(File imagefile) {
        this.imagefile = imagefile;
    }

    public AppUserUploadPostBean(File imagefile) {
        this.imagefile = imagefile;
    }
}
