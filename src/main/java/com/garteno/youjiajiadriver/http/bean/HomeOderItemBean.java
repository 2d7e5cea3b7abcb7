/*
 * Holds the fields of one order entry behind plain getters and setters: ids, product and depot
 * names, address, contact, time strings, quantities, vehicle and driver details, and int codes. It
 * implements Parcelable so an instance can be passed between Android components. writeToParcel
 * flattens the 28 fields into a Parcel by position, and the protected Parcel constructor reads
 * them back in the same order. CREATOR is the entry point the framework calls to rebuild an
 * instance or to allocate an array. No setter validates its input, so any String may be null and
 * any number may be zero or negative.
 */
package com.garteno.youjiajiadriver.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeOderItemBean implements Parcelable {
    private String ordersendcarid;
    private String orderid;
    private String ordergoodsid;
    private String petronumname;
    private String picurl;
    private String petrolevelname;
    private String unitname;
    /**
     * Held as a float, so a decimal such as 0.1 is kept only approximately. It crosses the parcel
     * as a float too, so the parcel loses no further precision.
     */
    private float addpetro;
    private String addr;
    private String name;
    private String phone;
    /**
     * The time fields are plain strings, and nothing in this class parses them or checks their
     * format or order.
     */
    private String sendtime;// 配送时间
    private String endtime;// 配送时间
    private String arrivetime;// 到站时间
    private String timesname;// 午、晚班时间
    private String remark;
    private String goodsname;// 商品名称
    private String petrodepotname;// 供货仓库
    private String outdepotid;// 配送单号
    /**
     * Also a float, like addpetro, and written with writeFloat in its matching slot.
     */
    private float actualoutnum;// 装车量
    private String carnum;// 车牌号
    private int tonnage;// 载重量
    private String transname;// 司机姓名
    private String transphone;// 司机电话
    /**
     * A raw int with no range check: the setter accepts any value, and a new instance starts at 0,
     * as unloadingway and roletype do.
     */
    private int state;// 状态
    private int unloadingway;
    private int roletype;
    /**
     * Declared last and also written and read last, even though its getter and setter come first
     * in the class.
     */
    private String expired;

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public String getOrdersendcarid() {
        return ordersendcarid;
    }

    public void setOrdersendcarid(String ordersendcarid) {
        this.ordersendcarid = ordersendcarid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrdergoodsid() {
        return ordergoodsid;
    }

    public void setOrdergoodsid(String ordergoodsid) {
        this.ordergoodsid = ordergoodsid;
    }

    public String getPetronumname() {
        return petronumname;
    }

    public void setPetronumname(String petronumname) {
        this.petronumname = petronumname;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getPetrolevelname() {
        return petrolevelname;
    }

    public void setPetrolevelname(String petrolevelname) {
        this.petrolevelname = petrolevelname;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public float getAddpetro() {
        return addpetro;
    }

    public void setAddpetro(float addpetro) {
        this.addpetro = addpetro;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getArrivetime() {
        return arrivetime;
    }

    public void setArrivetime(String arrivetime) {
        this.arrivetime = arrivetime;
    }

    public String getTimesname() {
        return timesname;
    }

    public void setTimesname(String timesname) {
        this.timesname = timesname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getPetrodepotname() {
        return petrodepotname;
    }

    public void setPetrodepotname(String petrodepotname) {
        this.petrodepotname = petrodepotname;
    }

    public String getOutdepotid() {
        return outdepotid;
    }

    public void setOutdepotid(String outdepotid) {
        this.outdepotid = outdepotid;
    }

    public float getActualoutnum() {
        return actualoutnum;
    }

    public void setActualoutnum(float actualoutnum) {
        this.actualoutnum = actualoutnum;
    }

    public String getCarnum() {
        return carnum;
    }

    public void setCarnum(String carnum) {
        this.carnum = carnum;
    }

    public int getTonnage() {
        return tonnage;
    }

    public void setTonnage(int tonnage) {
        this.tonnage = tonnage;
    }

    public String getTransname() {
        return transname;
    }

    public void setTransname(String transname) {
        this.transname = transname;
    }

    public String getTransphone() {
        return transphone;
    }

    public void setTransphone(String transphone) {
        this.transphone = transphone;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUnloadingway() {
        return unloadingway;
    }

    public void setUnloadingway(int unloadingway) {
        this.unloadingway = unloadingway;
    }

    public int getRoletype() {
        return roletype;
    }

    public void setRoletype(int roletype) {
        this.roletype = roletype;
    }

    /**
     * Leaves every String null and every number 0 until the setters run.
     */
    public HomeOderItemBean() {

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores values without names, so the reader can recover each field only by its
     * position, and this order must match the Parcel constructor exactly. For example, if
     * writeFloat(addpetro) were moved below writeString(addr), the reader would take addr's bytes
     * as the float and every later field would shift. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ordersendcarid);
        dest.writeString(this.orderid);
        dest.writeString(this.ordergoodsid);
        dest.writeString(this.petronumname);
        dest.writeString(this.picurl);
        dest.writeString(this.petrolevelname);
        dest.writeString(this.unitname);
        dest.writeFloat(this.addpetro);
        dest.writeString(this.addr);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.sendtime);
        dest.writeString(this.endtime);
        dest.writeString(this.arrivetime);
        dest.writeString(this.timesname);
        dest.writeString(this.remark);
        dest.writeString(this.goodsname);
        dest.writeString(this.petrodepotname);
        dest.writeString(this.outdepotid);
        dest.writeFloat(this.actualoutnum);
        dest.writeString(this.carnum);
        dest.writeInt(this.tonnage);
        dest.writeString(this.transname);
        dest.writeString(this.transphone);
        dest.writeInt(this.state);
        dest.writeInt(this.unloadingway);
        dest.writeInt(this.roletype);
        // A new field must be appended here and at the same point in the Parcel constructor, with
        // matching types, such as writeInt paired with readInt.
        dest.writeString(this.expired);
    }

    /**
     * Mirrors writeToParcel with the same 28 reads in the same order and types. writeString and
     * readString carry null through, so a field that was null stays null.
     */
    protected HomeOderItemBean(Parcel in) {
        this.ordersendcarid = in.readString();
        this.orderid = in.readString();
        this.ordergoodsid = in.readString();
        this.petronumname = in.readString();
        this.picurl = in.readString();
        this.petrolevelname = in.readString();
        this.unitname = in.readString();
        this.addpetro = in.readFloat();
        this.addr = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.sendtime = in.readString();
        this.endtime = in.readString();
        this.arrivetime = in.readString();
        this.timesname = in.readString();
        this.remark = in.readString();
        this.goodsname = in.readString();
        this.petrodepotname = in.readString();
        this.outdepotid = in.readString();
        this.actualoutnum = in.readFloat();
        this.carnum = in.readString();
        this.tonnage = in.readInt();
        this.transname = in.readString();
        this.transphone = in.readString();
        this.state = in.readInt();
        this.unloadingway = in.readInt();
        this.roletype = in.readInt();
        this.expired = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel, and it
     * simply delegates to the Parcel constructor.
     */
    public static final Creator<HomeOderItemBean> CREATOR = new Creator<HomeOderItemBean>() {
        @Override
        public HomeOderItemBean createFromParcel(Parcel source) {
            return new HomeOderItemBean(source);
        }

        @Override
        public HomeOderItemBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new HomeOderItemBean[size];
        }
    };
}
