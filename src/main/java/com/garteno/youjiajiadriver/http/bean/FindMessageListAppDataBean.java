/*
 * Holds one row of the message list as the server sends it: the message id and its title, both
 * kept as strings.
 */
package com.garteno.youjiajiadriver.http.bean;

/**
 * One row of the message list.
 */
public class FindMessageListAppDataBean {
    private String messageid;
    private String title;

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
