/*
 * Holds one dimension's int id, its title, a double value, and an isSelect flag. Unlike most beans
 * here, it does not extend BaseBean.
 */
package com.garteno.youjiajiadriver.http.bean;

public class JudgeDimensionsBean {
    int dimensionid;
    String dimensiontitle;
    double dimension;
    /**
     * Starts false for every new instance. Only setSelect changes it, and isSelect() reads it.
     */
    boolean isSelect = false;

    public int getDimensionid() {
        return dimensionid;
    }

    public void setDimensionid(int dimensionid) {
        this.dimensionid = dimensionid;
    }

    public String getDimensiontitle() {
        return dimensiontitle;
    }

    public void setDimensiontitle(String dimensiontitle) {
        this.dimensiontitle = dimensiontitle;
    }

    public double getDimension() {
        return dimension;
    }

    public void setDimension(double dimension) {
        this.dimension = dimension;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
