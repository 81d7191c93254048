/*
 * Holds a response with a code, a message and an ocCouponId string; all three are plain references
 * with no checks, so each reads null until its setter runs.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

public class VoucherBuyOrderBean extends BaseModel {

    private String code;
    private String ocCouponId;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOcCouponId() {
        return ocCouponId;
    }

    public void setOcCouponId(String ocCouponId) {
        this.ocCouponId = ocCouponId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
