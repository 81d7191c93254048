/*
 * Carries only a status code and message, both strings that are null when absent, so callers read
 * the outcome by comparing code with equals.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply of GET api/sendmsg.
 */
public class ImMessageShopBean extends BaseModel {

    private String code;
    private String message;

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
}
