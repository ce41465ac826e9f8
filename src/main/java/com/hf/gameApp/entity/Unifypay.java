/*
 * The answer to a unified payment request, every field a string with a plain getter and setter:
 * the prepay id and url, the result and return codes with their message, the error code and its
 * description, mch_id, out_trade_no, sign and trade_type. Nothing checks or relates the values, so
 * a caller reads them as given.
 */
package com.hf.gameApp.entity;

public class Unifypay {

    private String prepay_id;
    private String prepay_url;
    /**
     * result_code and return_code are two separate status strings; the class does not combine
     * them, so a caller decides which to test.
     */
    private String result_code;
    private String return_code;
    private String return_msg;
    /**
     * err_code and err_code_des stay null unless filled; no setter rejects null.
     */
    private String err_code;
    private String err_code_des;
    private String mch_id;
    private String out_trade_no;
    /**
     * sign is only stored and returned; it is never computed or verified here.
     */
    private String sign;
    private String trade_type;

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getPrepay_url() {
        return prepay_url;
    }

    public void setPrepay_url(String prepay_url) {
        this.prepay_url = prepay_url;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public String getErr_code() {
        return err_code;
    }

    public void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    public String getErr_code_des() {
        return err_code_des;
    }

    public void setErr_code_des(String err_code_des) {
        this.err_code_des = err_code_des;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }
}
