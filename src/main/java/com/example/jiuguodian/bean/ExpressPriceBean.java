/*
 * Holds a priced-order response: currency, code and message, plus order amount, tariffs in two
 * forms, express amount and a CNY order amount. The numeric amounts are primitive doubles that
 * read 0.0 when never set, while orderCnyAmount is a BigDecimal that reads null instead.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.math.BigDecimal;

public class ExpressPriceBean extends BaseModel {

    private String currency;
    private String code;
    private double orderAmount;
    private double cnyTariffs;
    private double tariffs;
    private double expressAmount;
    /**
     * BigDecimal keeps exact decimal digits where a double cannot, e.g. 0.1 + 0.2 as doubles gives
     * 0.30000000000000004; combining it with the double fields needs BigDecimal.valueOf or
     * doubleValue.
     */
    private BigDecimal orderCnyAmount;
    private String message;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getCnyTariffs() {
        return cnyTariffs;
    }

    public void setCnyTariffs(double cnyTariffs) {
        this.cnyTariffs = cnyTariffs;
    }

    public double getExpressAmount() {
        return expressAmount;
    }

    public void setExpressAmount(double expressAmount) {
        this.expressAmount = expressAmount;
    }

    public BigDecimal getOrderCnyAmount() {
        return orderCnyAmount;
    }

    public void setOrderCnyAmount(BigDecimal orderCnyAmount) {
        this.orderCnyAmount = orderCnyAmount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getTariffs() {
        return tariffs;
    }

    public void setTariffs(double tariffs) {
        this.tariffs = tariffs;
    }
}
