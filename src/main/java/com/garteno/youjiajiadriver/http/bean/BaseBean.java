package com.garteno.youjiajiadriver.http.bean;

/**
 * Envelope of every answer: state "0" is success, msg the text to show.
 */
public class BaseBean {
    private String state;
    private String msg;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return "0".equals(state);
    }
}
