/*
 * Summary form of judgement data: it keeps an order count beside the judgement count and total
 * score, plus a list of title and dimension items. Fields are stored without validation. Unset
 * counts and the score read as 0, and an unset list reads as null.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class AllOrderJudgeSummaryBean {
    private int ordernum;
    private int judgenum;
    private double totalscore;
    private List<AllOrderJudgeSummaryItemsBean> summaryjudges;

    public double getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(double totalscore) {
        this.totalscore = totalscore;
    }

    public int getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(int ordernum) {
        this.ordernum = ordernum;
    }

    public int getJudgenum() {
        return judgenum;
    }

    public void setJudgenum(int judgenum) {
        this.judgenum = judgenum;
    }

    public List<AllOrderJudgeSummaryItemsBean> getSummaryjudges() {
        return summaryjudges;
    }

    public void setSummaryjudges(List<AllOrderJudgeSummaryItemsBean> summaryjudges) {
        this.summaryjudges = summaryjudges;
    }
    /**
     * Non-static inner class, so every item needs an existing enclosing AllOrderJudgeSummaryBean
     * to be instantiated, and it keeps a reference to that instance.
     */
    public class AllOrderJudgeSummaryItemsBean{
        private String judgetitle;
        private double dimension;

        public String getJudgetitle() {
            return judgetitle;
        }

        public void setJudgetitle(String judgetitle) {
            this.judgetitle = judgetitle;
        }

        public double getDimension() {
            return dimension;
        }

        public void setDimension(double dimension) {
            this.dimension = dimension;
        }

    }
}
