/*
 * Parcelable holder of money-related values kept as strings, plus a double quantity. Five getters
 * (differenceamount, goodprice, amount, totalprice and payprice) return "0.00" when their field is
 * null. getFreight and getOilprice return the field as is, null included. writeToParcel and the
 * Parcel constructor move the eight fields in the same order, and CREATOR rebuilds instances from
 * that data.
 */
package com.garteno.youjiajiadriver.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReCalcDataBean implements Parcelable {
    private String freight;
    private String goodprice;
    private String amount;
    private String totalprice;
    private String payprice;
    private String oilprice;
    private String differenceamount;

    public String getDifferenceamount() {
        // Only null is replaced: an empty string is returned unchanged rather than as "0.00".
        return differenceamount == null ? "0.00" : differenceamount;
    }

    public void setDifferenceamount(String differenceamount) {
        this.differenceamount = differenceamount;
    }

    public String getOilprice() {
        // Unlike the amount getters, this returns null when the value was never set.
        return oilprice;
    }

    public void setOilprice(String oilprice) {
        this.oilprice = oilprice;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getGoodprice() {
        return goodprice == null ? "0.00" : goodprice;
    }

    public void setGoodprice(String goodprice) {
        this.goodprice = goodprice;
    }

    public String getAmount() {
        return amount == null ? "0.00" : amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTotalprice() {
        return totalprice == null ? "0.00" : totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getPayprice() {
        return payprice == null ? "0.00" : payprice;
    }

    public void setPayprice(String payprice) {
        this.payprice = payprice;
    }

    /**
     * Declared among the methods, but still written and read last in the parcel.
     */
    private double actualgoodsnum;

    public double getActualgoodsnum() {
        return actualgoodsnum;
    }

    public void setActualgoodsnum(double actualgoodsnum) {
        this.actualgoodsnum = actualgoodsnum;
    }

    /**
     * The int overload widens its argument, so 3 is stored as 3.0. A call with an int argument
     * selects this overload over the double one.
     */
    public void setActualgoodsnum(int actualgoodsnum) {
        this.actualgoodsnum = actualgoodsnum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields rather than the getters' values, so a null amount stays null after
        // a round trip and the receiving side's getters still supply "0.00".
        dest.writeString(this.freight);
        dest.writeString(this.goodprice);
        dest.writeString(this.amount);
        dest.writeString(this.totalprice);
        dest.writeString(this.payprice);
        dest.writeString(this.oilprice);
        dest.writeString(this.differenceamount);
        dest.writeDouble(this.actualgoodsnum);
    }

    public ReCalcDataBean() {
    }

    /**
     * Reads the eight values in exactly the order writeToParcel wrote them, strings first and the
     * double last.
     */
    protected ReCalcDataBean(Parcel in) {
        this.freight = in.readString();
        this.goodprice = in.readString();
        this.amount = in.readString();
        this.totalprice = in.readString();
        this.payprice = in.readString();
        this.oilprice = in.readString();
        this.differenceamount = in.readString();
        this.actualgoodsnum = in.readDouble();
    }

    public static final Parcelable.Creator<ReCalcDataBean> CREATOR = new Parcelable.Creator<ReCalcDataBean>() {
        @Override
        public ReCalcDataBean createFromParcel(Parcel source) {
            return new ReCalcDataBean(source);
        }

        @Override
        public ReCalcDataBean[] newArray(int size) {
            return new ReCalcDataBean[size];
        }
    };
}
