/*
 * Holds a flat record of 59 order-related values and implements Parcelable so that an instance can
 * be written into an Android Parcel and rebuilt from it. The getter and setter pairs only read and
 * replace single fields, and nothing here validates or derives a value. writeToParcel and the
 * protected Parcel constructor are a matched pair that write and then read every field in one
 * fixed sequence, and CREATOR passes each incoming Parcel to that constructor. A Parcel records
 * values by position only, so any change to one list must be made in the other as well.
 */
package com.garteno.youjiajiadriver.http.postbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取订派车单明细实体类
 */
public class GetOneOrderSendDataBean implements Parcelable {

    /**
     * Many quantities and amounts are kept as Strings, this one included. Callers must parse them
     * before doing arithmetic and must allow for null, which each one holds until a setter or the
     * Parcel constructor assigns a value.
     */
    public String getActualgoodsnum() {
        return actualgoodsnum;
    }

    public void setActualgoodsnum(String actualgoodsnum) {
        this.actualgoodsnum = actualgoodsnum;
    }

    /**
     * userid is an int, so an instance built with the no-argument constructor reports 0 here until
     * it is set or read from a Parcel.
     */
    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getActualaddress() {
        return actualaddress;
    }

    public void setActualaddress(String actualaddress) {
        this.actualaddress = actualaddress;
    }

    public String getGoodsunitprice() {
        return goodsunitprice;
    }

    public void setGoodsunitprice(String goodsunitprice) {
        this.goodsunitprice = goodsunitprice;
    }

    /**
     * The province, city and county ids are three separate ints, and nothing here checks that they
     * belong together, so code that changes the region has to set all three.
     */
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

    public String getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    /**
     * differenceamount and needamount are stored as given, and the bean never computes one from
     * the other or from any price field.
     */
    public String getDifferenceamount() {
        return differenceamount;
    }

    public void setDifferenceamount(String differenceamount) {
        this.differenceamount = differenceamount;
    }

    public String getNeedamount() {
        return needamount;
    }

    public void setNeedamount(String needamount) {
        this.needamount = needamount;
    }

    public String getDriverremark() {
        return driverremark;
    }

    public void setDriverremark(String driverremark) {
        this.driverremark = driverremark;
    }

    /**
     * cashpay, pospay and chequepay are three independent Strings, and no code here sums them or
     * compares them with needamount or price.
     */
    public String getCashpay() {
        return cashpay;
    }

    public void setCashpay(String cashpay) {
        this.cashpay = cashpay;
    }

    public String getPospay() {
        return pospay;
    }

    public void setPospay(String pospay) {
        this.pospay = pospay;
    }

    public String getChequepay() {
        return chequepay;
    }

    public void setChequepay(String chequepay) {
        this.chequepay = chequepay;
    }

    /**
     * responsible is an int and is written and read directly after head in the Parcel sequence.
     */
    public int getResponsible() {
        return responsible;
    }

    public void setResponsible(int responsible) {
        this.responsible = responsible;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    /**
     * payprice is one of only three doubles, along with addpetro and actualoutnum. Both parcel
     * methods handle it with the double variants, so changing its type means changing the write
     * call and the read call together.
     */
    public double getPayprice() {
        return payprice;
    }

    public void setPayprice(double payprice) {
        this.payprice = payprice;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTransname() {
        return transname;
    }

    public void setTransname(String transname) {
        this.transname = transname;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    /**
     * state is an int that defaults to 0, and this class never interprets its value.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * Longitude and latitude are Strings rather than numbers, so any code that uses them for maps
     * or distances has to parse them first.
     */
    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getUserremark() {
        return userremark;
    }

    public void setUserremark(String userremark) {
        this.userremark = userremark;
    }

    public String getOutdepotid() {
        return outdepotid;
    }

    public void setOutdepotid(String outdepotid) {
        this.outdepotid = outdepotid;
    }

    public String getPetrodepotname() {
        return petrodepotname;
    }

    public void setPetrodepotname(String petrodepotname) {
        this.petrodepotname = petrodepotname;
    }

    /**
     * amount is returned as the raw String and is separate from actualoutnum, which is a double,
     * and from actualgoodsnum, which is another String.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDrivername() {
        return drivername;
    }

    public void setDrivername(String drivername) {
        this.drivername = drivername;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * goodsPrice and goodsunitprice are separate Strings, and nothing here keeps them equal.
     */
    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public int getTransid() {
        return transid;
    }

    public void setTransid(int transid) {
        this.transid = transid;
    }

    /**
     * head is declared among the early fields but parceled much later, right after chequepay, so
     * its place in the Parcel cannot be worked out from the declaration order.
     */
    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getPetronumname() {
        return petronumname;
    }

    public void setPetronumname(String petronumname) {
        this.petronumname = petronumname;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getRoletype() {
        return roletype;
    }

    public void setRoletype(int roletype) {
        this.roletype = roletype;
    }

    public String getFreightprice() {
        return freightprice;
    }

    public void setFreightprice(String freightprice) {
        this.freightprice = freightprice;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public int getOrdergoods() {
        return ordergoods;
    }

    public void setOrdergoods(int ordergoods) {
        this.ordergoods = ordergoods;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public String getPaytypename() {
        return paytypename;
    }

    public void setPaytypename(String paytypename) {
        this.paytypename = paytypename;
    }

    public int getDriverid() {
        return driverid;
    }

    public void setDriverid(int driverid) {
        this.driverid = driverid;
    }

    public String getArrivetime() {
        return arrivetime;
    }

    public void setArrivetime(String arrivetime) {
        this.arrivetime = arrivetime;
    }

    public String getTransphone() {
        return transphone;
    }

    public void setTransphone(String transphone) {
        this.transphone = transphone;
    }

    public int getOrderbillid() {
        return orderbillid;
    }

    public void setOrderbillid(int orderbillid) {
        this.orderbillid = orderbillid;
    }

    public String getPetrolevelname() {
        return petrolevelname;
    }

    public void setPetrolevelname(String petrolevelname) {
        this.petrolevelname = petrolevelname;
    }

    /**
     * price is stored as supplied, and the bean does not add totalprice and freightprice to
     * produce it.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * ordersendcarid is an int while orderid is a String, and this class never keeps the two in
     * step.
     */
    public int getOrdersendcarid() {
        return ordersendcarid;
    }

    public void setOrdersendcarid(int ordersendcarid) {
        this.ordersendcarid = ordersendcarid;
    }

    public int getUnloadingway() {
        return unloadingway;
    }

    public void setUnloadingway(int unloadingway) {
        this.unloadingway = unloadingway;
    }

    public int getTonnage() {
        return tonnage;
    }

    public void setTonnage(int tonnage) {
        this.tonnage = tonnage;
    }

    public String getCarnum() {
        return carnum;
    }

    public void setCarnum(String carnum) {
        this.carnum = carnum;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * addpetro and actualoutnum are doubles, so an unset value reads back as 0.0 rather than null.
     */
    public double getAddpetro() {
        return addpetro;
    }

    public void setAddpetro(double addpetro) {
        this.addpetro = addpetro;
    }

    public String getDriverphone() {
        return driverphone;
    }

    public void setDriverphone(String driverphone) {
        this.driverphone = driverphone;
    }

    public double getActualoutnum() {
        return actualoutnum;
    }

    public void setActualoutnum(double actualoutnum) {
        this.actualoutnum = actualoutnum;
    }

    /**
     * The fields below follow the Parcel order from phone, the first value written and read, with
     * the one exception of head.
     */
    private String phone;//发货站联系电话
    private String transname;//发货站负责人
    private String unitname;//运输单位
    private int state;//司机状态
    private String addr;//配送地址
    private String lng;//经度
    private String userremark;//用户备注
    private String outdepotid;//目标地标志Id
    private String petrodepotname;//配送地名称
    private String amount;//配送数量
    private String createtime;//派车单产生日期
    private String drivername;//司机名
    private String name;//单位名称
    private String goodsPrice;//货物单价
    private String sendtime;//派车时间
    private int transid;//发货站标志Id
    private String head;//发站名称
    private String petronumname;//订单号
    private String lat;//纬度
    private int roletype;//角色分类
    private String freightprice;//运费单价
    private String totalprice;//货值
    private int ordergoods;//货物id
    private String picurl;//货物图片
    private int ordertype;//订单类型
    private String paytypename;//支付方式
    private int driverid;//司机id
    private String arrivetime;//到达配送地时间
    private String transphone;//电话
    private int orderbillid;//订单id
    private String petrolevelname;//货物型号
    private String price;//货值+运费
    private int ordersendcarid;//订派车单id
    private int unloadingway;//卸油方式
    private int tonnage;//车辆吨位
    private String carnum;//车牌号
    private String orderid;//订派车单id
    private double addpetro;//附加油量
    private String driverphone;//司机电话
    private double actualoutnum;//配送量


    /**
     * These fields are parceled like the ones above, and so are actualgoodsnum and userid further
     * down.
     */
    private double payprice;
    /**
     * endtime through goodsunitprice follow payprice in both parcel methods, except that head is
     * placed between chequepay and responsible.
     */
    private String endtime;
    private String cashpay;
    private String pospay;
    private String chequepay;
    private int responsible;
    private String driverremark;
    private String needamount;
    private String differenceamount;
    private String logourl;
    private String goodsname;
    private String finishtime;//完成时间
    private String goodsunitprice;     //实际促销价

    private int provinceid;
    private int cityid;
    private int countyid;
    private String actualaddress;
    /**
     * Parceled last, after actualaddress.
     */
    private String actualgoodsnum;  //订单实际提货量
    private int userid;

    /**
     * Leaves every String null, every int 0 and every double 0.0. Parcel's writeString accepts
     * null and readString returns it, so an unfilled instance still writes to a Parcel and reads
     * back.
     */
    public GetOneOrderSendDataBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because every field is a String, int or double, and none of them is a file
        // descriptor that would need the CONTENTS_FILE_DESCRIPTOR flag.
        return 0;
    }

    /**
     * Writes all 59 fields into dest in a fixed order that the Parcel constructor must match
     * exactly, and does not use flags. For example, state is the fourth value written; if a new
     * writeString were inserted before it, the reader would take that string's slot as state, and
     * every later value would be read one position off.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeString(this.transname);
        dest.writeString(this.unitname);
        dest.writeInt(this.state);
        dest.writeString(this.addr);
        dest.writeString(this.lng);
        dest.writeString(this.userremark);
        dest.writeString(this.outdepotid);
        dest.writeString(this.petrodepotname);
        dest.writeString(this.amount);
        dest.writeString(this.createtime);
        dest.writeString(this.drivername);
        dest.writeString(this.name);
        dest.writeString(this.goodsPrice);
        dest.writeString(this.sendtime);
        dest.writeInt(this.transid);
        dest.writeString(this.petronumname);
        dest.writeString(this.lat);
        dest.writeInt(this.roletype);
        dest.writeString(this.freightprice);
        dest.writeString(this.totalprice);
        dest.writeInt(this.ordergoods);
        dest.writeString(this.picurl);
        dest.writeInt(this.ordertype);
        dest.writeString(this.paytypename);
        dest.writeInt(this.driverid);
        dest.writeString(this.arrivetime);
        dest.writeString(this.transphone);
        dest.writeInt(this.orderbillid);
        dest.writeString(this.petrolevelname);
        dest.writeString(this.price);
        dest.writeInt(this.ordersendcarid);
        dest.writeInt(this.unloadingway);
        dest.writeInt(this.tonnage);
        dest.writeString(this.carnum);
        dest.writeString(this.orderid);
        // addpetro is the first double written. Writing it with writeString or writeInt instead
        // would change what readDouble finds at this position.
        dest.writeDouble(this.addpetro);
        dest.writeString(this.driverphone);
        dest.writeDouble(this.actualoutnum);
        dest.writeDouble(this.payprice);
        dest.writeString(this.endtime);
        dest.writeString(this.cashpay);
        dest.writeString(this.pospay);
        dest.writeString(this.chequepay);
        // head is written here, after chequepay, rather than at its declaration position, and the
        // reader takes it at the same point.
        dest.writeString(this.head);
        dest.writeInt(this.responsible);
        dest.writeString(this.driverremark);
        dest.writeString(this.needamount);
        dest.writeString(this.differenceamount);
        dest.writeString(this.logourl);
        dest.writeString(this.goodsname);
        dest.writeString(this.finishtime);
        dest.writeString(this.goodsunitprice);
        dest.writeInt(this.provinceid);
        dest.writeInt(this.cityid);
        dest.writeInt(this.countyid);
        dest.writeString(this.actualaddress);
        // These are the last values in the Parcel. New fields belong after them, on both the write
        // side and the read side.
        dest.writeString(this.actualgoodsnum);
        dest.writeInt(this.userid);
    }

    /**
     * Rebuilds an instance by reading the values back in the order writeToParcel wrote them, using
     * the matching reader for each type: readString for writeString, readInt for writeInt and
     * readDouble for writeDouble. A field added to one method without the same step at the same
     * position in the other causes everything after it to be misread.
     */
    protected GetOneOrderSendDataBean(Parcel in) {
        this.phone = in.readString();
        this.transname = in.readString();
        this.unitname = in.readString();
        // state is read with readInt as the fourth value, matching the writeInt call in the
        // writer.
        this.state = in.readInt();
        this.addr = in.readString();
        this.lng = in.readString();
        this.userremark = in.readString();
        this.outdepotid = in.readString();
        this.petrodepotname = in.readString();
        this.amount = in.readString();
        this.createtime = in.readString();
        this.drivername = in.readString();
        this.name = in.readString();
        this.goodsPrice = in.readString();
        this.sendtime = in.readString();
        this.transid = in.readInt();
        this.petronumname = in.readString();
        this.lat = in.readString();
        this.roletype = in.readInt();
        this.freightprice = in.readString();
        this.totalprice = in.readString();
        this.ordergoods = in.readInt();
        this.picurl = in.readString();
        this.ordertype = in.readInt();
        this.paytypename = in.readString();
        this.driverid = in.readInt();
        this.arrivetime = in.readString();
        this.transphone = in.readString();
        this.orderbillid = in.readInt();
        this.petrolevelname = in.readString();
        this.price = in.readString();
        this.ordersendcarid = in.readInt();
        this.unloadingway = in.readInt();
        this.tonnage = in.readInt();
        this.carnum = in.readString();
        this.orderid = in.readString();
        // This is the first of the three readDouble calls, which mirror the writeDouble calls for
        // addpetro, actualoutnum and payprice.
        this.addpetro = in.readDouble();
        this.driverphone = in.readString();
        this.actualoutnum = in.readDouble();
        this.payprice = in.readDouble();
        this.endtime = in.readString();
        this.cashpay = in.readString();
        this.pospay = in.readString();
        this.chequepay = in.readString();
        // head is read between chequepay and responsible, mirroring where the writer puts it.
        this.head = in.readString();
        this.responsible = in.readInt();
        this.driverremark = in.readString();
        this.needamount = in.readString();
        this.differenceamount = in.readString();
        this.logourl = in.readString();
        this.goodsname = in.readString();
        this.finishtime = in.readString();
        this.goodsunitprice = in.readString();
        this.provinceid = in.readInt();
        this.cityid = in.readInt();
        this.countyid = in.readInt();
        this.actualaddress = in.readString();
        this.actualgoodsnum = in.readString();
        // userid is the last value read and matches the last writeInt, so reading ends exactly
        // where writeToParcel stopped.
        this.userid = in.readInt();
    }

    /**
     * Android looks up the static field by this name to unparcel the type, so it must stay public,
     * static, final and named exactly CREATOR.
     */
    public static final Creator<GetOneOrderSendDataBean> CREATOR = new Creator<GetOneOrderSendDataBean>() {
        @Override
        public GetOneOrderSendDataBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which does all the reading.
            return new GetOneOrderSendDataBean(source);
        }

        @Override
        public GetOneOrderSendDataBean[] newArray(int size) {
            // Allocates an array of size elements, each null, for use when an array of this type
            // is read from a Parcel.
            return new GetOneOrderSendDataBean[size];
        }
    };
}
