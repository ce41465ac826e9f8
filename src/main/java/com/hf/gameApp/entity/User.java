/*
 * A logged-in user's profile: token and openid, user name and phone, nickname, gender, city and
 * province, three picture fields, and the money as both a double and a string. The profile fields
 * and money have setters; token, openid, name, phone, headimgurl and moneyStr do not, so they keep
 * the values they were filled with.
 */
package com.hf.gameApp.entity;

public class User {

    private String access_token;
    private String city;
    /**
     * figureurl, head_portrait and headimgurl are three separate picture fields; the class never
     * picks one of them.
     */
    private String figureurl;
    private String gender;
    private String head_portrait;
    private String headimgurl;
    /**
     * setMoney changes only this double and never updates moneyStr, so the two can differ after a
     * change.
     */
    private double money;
    private String moneyStr;
    private String nickname;
    private String openid;
    private String province;
    private String user_name;
    private String user_phone;

    public String getAccess_token() {
        return access_token;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFigureurl() {
        return figureurl;
    }

    public void setFigureurl(String figureurl) {
        this.figureurl = figureurl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }
}
