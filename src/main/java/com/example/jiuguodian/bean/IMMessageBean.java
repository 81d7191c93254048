/*
 * Holds a status code and message together with the userid and userSig strings returned for the IM
 * account; each of them is null when the reply leaves it out.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply of GET api/genUserSig: the IM account and its signature.
 */
public class IMMessageBean extends BaseModel {

    private String code;
    private String message;
    private String userid;
    /**
     * userSig is kept exactly as given, with no check of its format or expiry.
     */
    private String userSig;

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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
