/*
 * Describes one judgement rule: an id, a title, a weight and a list of JudgeDimensionsBean
 * entries, plus a select flag. The fields are package-private, so classes in the same package can
 * read and write them directly, bypassing the accessors.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class GetOrderCommentRuleDataBean {
    List<JudgeDimensionsBean> judgedimensions;

    /**
     * Starts false and changes only through setSelect or direct package access; no other code here
     * sets it.
     */
    boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    double weight;

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    String judgetitle;

    public String getJudgetitle() {
        return judgetitle;
    }

    public void setJudgetitle(String judgetitle) {
        this.judgetitle = judgetitle;
    }

    int judgeid;

    public int getJudgeid() {
        return judgeid;
    }

    public void setJudgeid(int judgeid) {
        this.judgeid = judgeid;
    }


    public List<JudgeDimensionsBean> getJudgedimensions() {
        return judgedimensions;
    }

    public void setJudgedimensions(List<JudgeDimensionsBean> judgedimensions) {
        this.judgedimensions = judgedimensions;
    }


}
