/*
 * Holds a status reply that adds one string, headPortrait, to the usual code and message.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply of POST api/reviseProfilePhoto: the new avatar URL.
 */
public class ChangeSuccessBean extends BaseModel {

    /**
     * code and message are strings, like the other replies' status fields.
     */
    private String code;
    private String message;
    /**
     * Null until set; read it only after a non-null check.
     */
    private String headPortrait;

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

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
