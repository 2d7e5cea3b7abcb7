/*
 * Holds one rating of an order as the server answers it. The total score is a double, so it can
 * carry fractions, and the customer is identified by an int userid.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

/**
 * One rating of an order: the choices made, the total, the remark, the customer rated.
 */
public class GetOrderCommentDataBean {
    /**
     * Each entry is a JugesBean; the list stays null until the parser or a setter fills it.
     */
    private List<JugesBean> judges;
    private double totalscore;
    private String remark;
    private int userid;

    public List<JugesBean> getJudges() {
        return judges;
    }

    public void setJudges(List<JugesBean> judges) {
        this.judges = judges;
    }

    public double getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(double totalscore) {
        this.totalscore = totalscore;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
