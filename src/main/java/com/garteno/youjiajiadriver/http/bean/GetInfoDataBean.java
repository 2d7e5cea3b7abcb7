/*
 * Plain holder for one driver profile: text fields, whole-number counters and flags, and three
 * decimal totals, each reached through its own getter and setter. Setters store values as given,
 * with no range or format checks.
 */
package com.garteno.youjiajiadriver.http.bean;

public class GetInfoDataBean {
    private String drivername,phone,idcard,headurl,drivercert;
    /**
     * These are boxed Integer values, so an unset field is null rather than 0. Assigning a null
     * getter result to an int, for example int a = bean.getAge() while age is unset, throws
     * NullPointerException on unboxing.
     */
    private Integer sex,age,state,escort,dangerous,num,report,iswork;
    /**
     * Boxed Float values share the same null rule: check getTotalmoney() and the other two for
     * null before doing arithmetic with them.
     */
    private Float sendpetroton,sendpetrolitre,totalmoney;

    public String getDrivername() {
        return drivername;
    }

    public void setDrivername(String drivername) {
        this.drivername = drivername;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getDrivercert() {
        return drivercert;
    }

    public void setDrivercert(String drivercert) {
        this.drivercert = drivercert;
    }

    public Integer getEscort() {
        return escort;
    }

    public void setEscort(Integer escort) {
        this.escort = escort;
    }

    public Integer getDangerous() {
        return dangerous;
    }

    public void setDangerous(Integer dangerous) {
        this.dangerous = dangerous;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getReport() {
        return report;
    }

    public void setReport(Integer report) {
        this.report = report;
    }

    public Float getSendpetroton() {
        return sendpetroton;
    }

    public void setSendpetroton(Float sendpetroton) {
        this.sendpetroton = sendpetroton;
    }

    public Float getSendpetrolitre() {
        return sendpetrolitre;
    }

    public void setSendpetrolitre(Float sendpetrolitre) {
        this.sendpetrolitre = sendpetrolitre;
    }

    public Float getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(Float totalmoney) {
        this.totalmoney = totalmoney;
    }

    public Integer getIswork() {
        return iswork;
    }

    public void setIswork(Integer iswork) {
        this.iswork = iswork;
    }
}
