/*
 * Holds one message's title and content as plain strings with getters and setters only. Values
 * never set stay null.
 */
package com.garteno.youjiajiadriver.http.bean;

/**
 * One message: title and content.
 */
public class FindMessageAppDataBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
