/*
 * Holds a create-order reply: a status code and message, and the new order's id.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply of POST api/createOrder and api/createShoppingCartOrder.
 */
public class SubmitOrderBean extends BaseModel {

    private String code;
    private String message;
    /**
     * Null when never set, so a caller that uses it must test for null.
     */
    private String orderId;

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
