/*
 * Holds a response with a code, a message and an isWithdraw value; isWithdraw is a String, so
 * callers compare it as text rather than as a boolean.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

public class IsPawBean extends BaseModel {

    private String message;
    private String code;
    private String isWithdraw;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIsWithdraw() {
        return isWithdraw;
    }

    public void setIsWithdraw(String isWithdraw) {
        this.isWithdraw = isWithdraw;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
