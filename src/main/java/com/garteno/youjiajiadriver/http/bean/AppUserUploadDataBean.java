package com.garteno.youjiajiadriver.http.bean;

/**
 * Upload answer row: the address of the stored picture.
 */
public class AppUserUploadDataBean {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
