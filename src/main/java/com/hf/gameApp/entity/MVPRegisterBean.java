/*
 * Carries the input of a two-step registration form. The first step holds a phone number and
 * verification code, and the second holds the password and its repetition. The constructors fill
 * either step or both, and TAG marks a second-step object.
 */
package com.hf.gameApp.entity;

public class MVPRegisterBean {
    //注册
    private String phoneNumber; //输入手机号
    private String verfiyNumber;//验证码


    //第二步
    private String firstPassWord;//注册的密码
    private String secondPassWord;//注册的二次密码

    /**
     * Only the three-argument constructor and setTAG write this field; the other constructors
     * leave it false.
     */
    private boolean TAG;//判断是否是第二步用的


    public MVPRegisterBean() {
    }

    /**
     * Builds a first-step object; the password fields and TAG stay at their defaults of null and
     * false.
     */
    public MVPRegisterBean(String phoneNumber, String verfiyNumber) {
        this.phoneNumber = phoneNumber;
        this.verfiyNumber = verfiyNumber;
    }

    /**
     * Builds a second-step object with no phone number or code.
     */
    public MVPRegisterBean(boolean TAG, String firstPassWord, String secondPassWord) {
        this.TAG = TAG;
        this.firstPassWord = firstPassWord;
        this.secondPassWord = secondPassWord;
    }

    /**
     * Fills both steps but leaves TAG false.
     */
    public MVPRegisterBean(String phoneNumber, String verfiyNumber, String firstPassWord, String secondPassWord) {
        this.phoneNumber = phoneNumber;
        this.verfiyNumber = verfiyNumber;
        this.firstPassWord = firstPassWord;
        this.secondPassWord = secondPassWord;
    }

    /**
     * Delegates to Object.toString, so it prints the class name and hash code and shows no field
     * values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getVerfiyNumber() {
        return verfiyNumber;
    }

    public void setVerfiyNumber(String verfiyNumber) {
        this.verfiyNumber = verfiyNumber;
    }

    public String getFirstPassWord() {
        return firstPassWord;
    }

    public void setFirstPassWord(String firstPassWord) {
        this.firstPassWord = firstPassWord;
    }

    public String getSecondPassWord() {
        return secondPassWord;
    }

    public void setSecondPassWord(String secondPassWord) {
        this.secondPassWord = secondPassWord;
    }

    public boolean isTAG() {
        return TAG;
    }

    public void setTAG(boolean TAG) {
        this.TAG = TAG;
    }
}
