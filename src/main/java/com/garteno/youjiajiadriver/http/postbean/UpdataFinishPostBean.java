/*
 * Collects the values for one request: token, int id, remark, the pospay, cashpay and chequepay
 * amounts, price figures, the unloading choice, the actual address with its region ids, and
 * several int flags. The three-argument constructor sets only token, id and remark, while the long
 * constructor assigns all 21 fields at once. Every field has a getter and a setter, so values can
 * be filled in or overwritten after either constructor.
 */
package com.garteno.youjiajiadriver.http.postbean;

/**
 * 确认送达实体类
 * token	String	登录标志
 * id	int	订派车单id
 *
 */
public class UpdataFinishPostBean {

    private String token;
    //"id": 1
    private int id;
    //"remark": ""
    private String remark;

    private String pospay;
    private String cashpay;
    private String chequepay;
    private String orderid;
    /**
     * num is a String like the price fields, so it carries whatever text the caller supplied, with
     * no range check.
     */
    private String num;
    private String undertaker;//配送负责人


    private String totalprice;//货值
    private String amount;//货物金额
    private String freightprice;//运费


    public String getOilprice() {
        return oilprice;
    }

    public void setOilprice(String oilprice) {
        this.oilprice = oilprice;
    }

    /**
     * oilprice is set only by the long constructor or by setOilprice, and the three-argument
     * constructor leaves it null.
     */
    private String oilprice;
    /**
     * Under the three-argument constructor unloadingway stays 0, which is the same value the
     * comment gives to staff unloading, so an unset value cannot be told apart from that choice.
     */
    private int unloadingway;//	int	卸油方式		0，职工卸油，1，不卸油

    public String getFreightprice() {
        return freightprice;
    }

    public void setFreightprice(String freightprice) {
        this.freightprice = freightprice;
    }

    public String getPospay() {
        return pospay;
    }

    public void setPospay(String pospay) {
        this.pospay = pospay;
    }

    public String getCashpay() {
        return cashpay;
    }

    public void setCashpay(String cashpay) {
        this.cashpay = cashpay;
    }

    public String getChequepay() {
        return chequepay;
    }

    public void setChequepay(String chequepay) {
        this.chequepay = chequepay;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUndertaker() {
        return undertaker;
    }

    public void setUndertaker(String undertaker) {
        this.undertaker = undertaker;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Sets only token, id and remark, so the payment, price, address and region fields stay null
     * or 0 until their setters are called.
     */
    public UpdataFinishPostBean(String token, int id, String remark) {
        this.token = token;
        this.id = id;
        this.remark = remark;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * judgestatus, isdefaultaddress and isinarea are plain ints with no checked range, and each
     * defaults to 0 under the short constructor.
     */
    private int judgestatus;
    private int isdefaultaddress;
    private String actualaddress;
    private int isinarea;
    private int provinceid;
    private int cityid;
    private int countyid;

    /**
     * Assigns all 21 fields in parameter order. remark and the ten parameters after it are all
     * Strings, and the later parameters are mostly ints, so swapping two neighbouring arguments
     * still compiles and stores values in the wrong fields. For example, passing cashpay before
     * pospay puts the cash amount into pospay.
     */
    public UpdataFinishPostBean(String token, int id, String remark, String pospay, String cashpay, String chequepay, String orderid, String num, String undertaker, String totalprice, String amount, String freightprice, String oilprice, int unloadingway, int judgestatus, int isdefaultaddress, String actualaddress, int isinarea,int provinceid, int cityid, int countyid) {
        this.token = token;
        this.id = id;
        this.remark = remark;
        this.pospay = pospay;
        this.cashpay = cashpay;
        this.chequepay = chequepay;
        this.orderid = orderid;
        this.num = num;
        this.undertaker = undertaker;
        this.totalprice = totalprice;
        this.amount = amount;

        // freightprice and oilprice are kept as separate Strings, and nothing here adds them to
        // totalprice or amount.
        this.freightprice = freightprice;
        this.oilprice = oilprice;
        this.unloadingway = unloadingway;
        this.judgestatus = judgestatus;
        this.isdefaultaddress = isdefaultaddress;
        // actualaddress and the three region ids are stored as given, and isdefaultaddress and
        // isinarea are not checked against them.
        this.actualaddress = actualaddress;
        this.isinarea = isinarea;
        this.provinceid = provinceid;
        this.cityid = cityid;
        this.countyid = countyid;
    }

    public int getJudgestatus() {
        return judgestatus;
    }

    public void setJudgestatus(int judgestatus) {
        this.judgestatus = judgestatus;
    }

    public int getIsdefaultaddress() {
        return isdefaultaddress;
    }

    public void setIsdefaultaddress(int isdefaultaddress) {
        this.isdefaultaddress = isdefaultaddress;
    }

    public String getActualaddress() {
        return actualaddress;
    }

    public void setActualaddress(String actualaddress) {
        this.actualaddress = actualaddress;
    }

    public int getIsinarea() {
        return isinarea;
    }

    public void setIsinarea(int isinarea) {
        this.isinarea = isinarea;
    }

    public int getUnloadingway() {
        return unloadingway;
    }

    public void setUnloadingway(int unloadingway) {
        this.unloadingway = unloadingway;
    }

    public int getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(int provinceid) {
        this.provinceid = provinceid;
    }

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public int getCountyid() {
        return countyid;
    }

    public void setCountyid(int countyid) {
        this.countyid = countyid;
    }
}
