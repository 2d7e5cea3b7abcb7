/*
 * Holds two title strings with plain getters and setters. The fields are package-private, so code
 * in the same package can also reach them directly.
 */
package com.garteno.youjiajiadriver.http.bean;

public class JugesBean {

    String judgetitle;
    String dimensiontitle;

    public String getJudgetitle() {
        return judgetitle;
    }

    public void setJudgetitle(String judgetitle) {
        this.judgetitle = judgetitle;
    }

    public String getDimensiontitle() {
        return dimensiontitle;
    }

    public void setDimensiontitle(String dimensiontitle) {
        this.dimensiontitle = dimensiontitle;
    }
}
