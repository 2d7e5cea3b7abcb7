/*
 * Holds one send-order record, mostly text plus int and double fields, and implements Parcelable
 * so the record can be flattened into a Parcel and rebuilt from it. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, because a Parcel stores values by
 * position, not by name. CREATOR is the entry point the platform uses to rebuild single records
 * and arrays. The public no-argument constructor leaves every text field null and every number 0.
 */
package com.garteno.youjiajiadriver.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSendOrderPageDataBean implements Parcelable{
    /**
     * The platform calls createFromParcel to rebuild one record through the protected constructor,
     * and newArray to allocate a typed array. For example, newArray(3) returns three null slots,
     * not three records.
     */
    public static final Creator<GetSendOrderPageDataBean> CREATOR = new Creator<GetSendOrderPageDataBean>() {
        @Override
        public GetSendOrderPageDataBean createFromParcel(Parcel source) {
            return new GetSendOrderPageDataBean(source);
        }

        @Override
        public GetSendOrderPageDataBean[] newArray(int size) {
            return new GetSendOrderPageDataBean[size];
        }
    };

    /**
     * These accessors come before the isuploadvoucher field they use; Java resolves fields
     * regardless of where they are declared in the class.
     */
    public String getIsuploadvoucher() {
        return isuploadvoucher;
    }

    public void setIsuploadvoucher(String isuploadvoucher) {
        this.isuploadvoucher = isuploadvoucher;
    }

    private int userid;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    private String userremark;
    private String isuploadvoucher;

    public String getUserremark() {
        return userremark;
    }

    public void setUserremark(String userremark) {
        this.userremark = userremark;
    }

    private String actualaddress;

    public String getActualaddress() {
        return actualaddress;
    }

    public void setActualaddress(String actualaddress) {
        this.actualaddress = actualaddress;
    }

    /**
     * Kept as an int, unlike state, which is a String. The two take different primitive and object
     * paths through the Parcel.
     */
    private int judgestatus;

    public int getJudgestatus() {
        return judgestatus;
    }

    public void setJudgestatus(int judgestatus) {
        this.judgestatus = judgestatus;
    }

    private String finishtime;

    public String getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    private  String expired;

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    private String endtime;

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String transname;

    public String getTransname() {
        return transname;
    }

    public void setTransname(String transname) {
        this.transname = transname;
    }

    private String unitname;

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    private String addr;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
private String petrodepotname;

    public String getPetrodepotname() {
        return petrodepotname;
    }

    public void setPetrodepotname(String petrodepotname) {
        this.petrodepotname = petrodepotname;
    }

private String outdepotid;

    public String getOutdepotid() {
        return outdepotid;
    }

    public void setOutdepotid(String outdepotid) {
        this.outdepotid = outdepotid;
    }

     private  String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String sendtime;

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    private  String petronumname;

    public String getPetronumname() {
        return petronumname;
    }

    public void setPetronumname(String petronumname) {
        this.petronumname = petronumname;
    }

    private String timesname;

    public String getTimesname() {
        return timesname;
    }

    public void setTimesname(String timesname) {
        this.timesname = timesname;
    }

    private  int roletype;

    public int getRoletype() {
        return roletype;
    }

    public void setRoletype(int roletype) {
        this.roletype = roletype;
    }

    private int ordergoods;

    public int getOrdergoods() {
        return ordergoods;
    }

    public void setOrdergoods(int ordergoods) {
        this.ordergoods = ordergoods;
    }

    private String picurl;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    private  String arrivetime;

    public String getArrivetime() {
        return arrivetime;
    }

    public void setArrivetime(String arrivetime) {
        this.arrivetime = arrivetime;
    }

    private  String transphone;

    public String getTransphone() {
        return transphone;
    }

    public void setTransphone(String transphone) {
        this.transphone = transphone;
    }

    private String goodsname;

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    private  String petrolevelname;

    public String getPetrolevelname() {
        return petrolevelname;
    }

    public void setPetrolevelname(String petrolevelname) {
        this.petrolevelname = petrolevelname;
    }

    private  int unloadingway;

    public int getUnloadingway() {
        return unloadingway;
    }

    public void setUnloadingway(int unloadingway) {
        this.unloadingway = unloadingway;
    }

    private  int ordersendcarid;

    public int getOrdersendcarid() {
        return ordersendcarid;
    }

    public void setOrdersendcarid(int ordersendcarid) {
        this.ordersendcarid = ordersendcarid;
    }

    private  String carnum;

    public String getCarnum() {
        return carnum;
    }

    public void setCarnum(String carnum) {
        this.carnum = carnum;
    }

    /**
     * Written and read with writeInt and readInt, just after carnum. Moving either call shifts
     * every value that follows it.
     */
    private  int tonnage;

    public int getTonnage() {
        return tonnage;
    }

    public void setTonnage(int tonnage) {
        this.tonnage = tonnage;
    }

    private String orderid;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * These two doubles are the only fields sent with writeDouble and readDouble. Swapping one of
     * them with an int call would misread 8 bytes as two 4-byte values.
     */
    private double addpetro;
    private double actualoutnum;

    public double getAddpetro() {
        return addpetro;
    }

    public void setAddpetro(double addpetro) {
        this.addpetro = addpetro;
    }

    public double getActualoutnum() {
        return actualoutnum;
    }

    public void setActualoutnum(double actualoutnum) {
        this.actualoutnum = actualoutnum;
    }

    /**
     * Leaves all fields at their defaults, so every String getter returns null and every number
     * getter returns 0 until a setter runs.
     */
    public GetSendOrderPageDataBean() {
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only case that would need
     * the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 34 fields in a fixed order that the protected constructor mirrors read for read.
     * A new field must be added at the same position in both methods, or every later value is read
     * into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and the matching readString returns null, so unset text fields
        // survive the round trip as null.
        dest.writeString(this.endtime);
        dest.writeString(this.phone);
        dest.writeString(this.transname);
        dest.writeString(this.unitname);
        dest.writeString(this.remark);
        dest.writeString(this.state);
        dest.writeString(this.addr);
        dest.writeString(this.petrodepotname);
        dest.writeString(this.outdepotid);
        dest.writeString(this.name);
        dest.writeString(this.sendtime);
        dest.writeString(this.petronumname);
        dest.writeString(this.timesname);
        // The flags argument is not used; ints are written as plain 32-bit values, so a roletype
        // of 2 reads back as 2 on the other side.
        dest.writeInt(this.roletype);
        dest.writeInt(this.ordergoods);
        dest.writeString(this.picurl);
        dest.writeString(this.arrivetime);
        dest.writeString(this.transphone);
        dest.writeString(this.goodsname);
        dest.writeString(this.petrolevelname);
        dest.writeInt(this.unloadingway);
        dest.writeInt(this.ordersendcarid);
        dest.writeString(this.carnum);
        dest.writeInt(this.tonnage);
        dest.writeDouble(this.addpetro);
        dest.writeDouble(this.actualoutnum);

        // This second group of fields comes after the two doubles. The constructor reads it in the
        // same order, starting with expired and ending with isuploadvoucher.
        dest.writeString(this.expired);
        dest.writeString(this.finishtime);
        dest.writeInt(this.judgestatus);
        dest.writeString(this.orderid);
        dest.writeString(this.actualaddress);
        dest.writeInt(this.userid);
        dest.writeString(this.userremark);
        dest.writeString(this.isuploadvoucher);
    }

    /**
     * Rebuilds a record by reading values in exactly the order writeToParcel wrote them. Trace:
     * the 14th value is an int, roletype, and the 24th is tonnage. If one readString were skipped,
     * roletype would be filled from a string slot and the whole tail would be misaligned.
     */
    protected GetSendOrderPageDataBean(Parcel in) {
        // The first read matches the first write, endtime, so the cursor stays in step for every
        // later field.
        this.endtime = in.readString();
        this.phone = in.readString();
        this.transname = in.readString();
        this.unitname = in.readString();
        this.remark = in.readString();
        this.state = in.readString();
        this.addr = in.readString();
        this.petrodepotname = in.readString();
        this.outdepotid = in.readString();
        this.name = in.readString();
        this.sendtime = in.readString();
        this.petronumname = in.readString();
        this.timesname = in.readString();
        this.roletype = in.readInt();
        this.ordergoods = in.readInt();
        this.picurl = in.readString();
        this.arrivetime = in.readString();
        this.transphone = in.readString();
        this.goodsname = in.readString();
        this.petrolevelname = in.readString();
        this.unloadingway = in.readInt();
        this.ordersendcarid = in.readInt();
        this.carnum = in.readString();
        this.tonnage = in.readInt();
        this.addpetro = in.readDouble();
        this.actualoutnum = in.readDouble();

        // Continues after the two readDouble calls with the same sequence as the second write
        // group, so expired gets the value written right after actualoutnum.
        this.expired = in.readString();
        this.finishtime = in.readString();
        this.judgestatus = in.readInt();
        this.orderid = in.readString();
        this.actualaddress = in.readString();
        // userid is the last int in the sequence; readInt must sit between actualaddress and
        // userremark to match the write order.
        this.userid = in.readInt();
        this.userremark = in.readString();
        this.isuploadvoucher = in.readString();
    }
}
