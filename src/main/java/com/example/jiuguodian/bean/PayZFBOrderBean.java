/*
 * Holds the pay reply: status code and message plus the values for starting payment, namely app
 * id, notify address, settlement id, amount and a ready-made order string. The bean only carries
 * these values; nothing here signs, checks or builds the string.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply of POST api/mobilePay and api/couponPay: what the Alipay order needs.
 */
public class PayZFBOrderBean extends BaseModel {

    private String code;
    private String message;
    /**
     * The field names keep the underscore form, and so do their accessors getApp_id and
     * getNotify_url.
     */
    private String app_id;
    private String notify_url;
    private String settlementId;
    /**
     * amount is text kept exactly as sent, so no floating-point rounding touches it here.
     */
    private String amount;
    private String aliPayString;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getSettlementId() {
        return settlementId;
    }

    public void setSettlementId(String settlementId) {
        this.settlementId = settlementId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAliPayString() {
        return aliPayString;
    }

    public void setAliPayString(String aliPayString) {
        this.aliPayString = aliPayString;
    }
}
