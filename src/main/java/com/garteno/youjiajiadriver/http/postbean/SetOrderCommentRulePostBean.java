/*
 * Holds a rating request made of a token, ordersendcarid, userid, a double totalscore, remark,
 * name and a list of JudgeContent entries. The constructor sets all seven fields, and each field
 * has a getter and a setter. The fields have package access, so code in this package can also read
 * or change them directly.
 */
package com.garteno.youjiajiadriver.http.postbean;

import com.garteno.youjiajiadriver.http.bean.JudgeContent;

import java.util.List;

public class SetOrderCommentRulePostBean {
    String token;
    int ordersendcarid;
    int userid;
    double totalscore;
    String remark;
    String name;
    List<JudgeContent> param;

    /**
     * Stores the given list itself rather than a copy, so later changes to the caller's list show
     * up in this bean.
     */
    public SetOrderCommentRulePostBean(String token, int ordersendcarid, int userid, double totalscore, String remark, String name, List<JudgeContent> param) {
        this.token = token;
        this.ordersendcarid = ordersendcarid;
        this.userid = userid;
        this.totalscore = totalscore;
        this.remark = remark;
        this.name = name;
        this.param = param;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getOrdersendcarid() {
        return ordersendcarid;
    }

    public void setOrdersendcarid(int ordersendcarid) {
        this.ordersendcarid = ordersendcarid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the same list object that was stored, so edits made through it change this bean's
     * contents.
     */
    public List<JudgeContent> getParam() {
        return param;
    }

    public void setParam(List<JudgeContent> param) {
        this.param = param;
    }
}
