/*
 * Holds judgement data for one named party: a judgement count, a total score and a list of
 * per-title items, each item pairing a title with a numeric dimension value. Its setters store
 * values without checks, so a null name or list passes through unchanged. Unset numeric fields
 * read as 0 because they are primitives.
 */
package com.garteno.youjiajiadriver.http.bean;

import java.util.List;

public class AllOrderJudgeBean {
    private String transname;
    private int judgenum;
    private double totalscore;
    private List<AllOrderJudgeItemBean> summaryjudges;

    public String getTransname() {
        return transname;
    }

    public void setTransname(String transname) {
        this.transname = transname;
    }

    public int getJudgenum() {
        return judgenum;
    }

    public void setJudgenum(int judgenum) {
        this.judgenum = judgenum;
    }

    public double getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(double totalscore) {
        this.totalscore = totalscore;
    }

    public List<AllOrderJudgeItemBean> getSummaryjudges() {
        return summaryjudges;
    }

    public void setSummaryjudges(List<AllOrderJudgeItemBean> summaryjudges) {
        this.summaryjudges = summaryjudges;
    }
    /**
     * Being a non-static inner class, each item holds a reference to an enclosing
     * AllOrderJudgeBean, and can only be created through an existing instance of that outer class.
     */
    public class AllOrderJudgeItemBean{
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
