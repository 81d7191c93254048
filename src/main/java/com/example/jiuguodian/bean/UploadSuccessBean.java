/*
 * Holds an image-upload reply: a status code and message plus the stored key.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply of POST api/uploadCos: the stored image's key.
 */
public class UploadSuccessBean extends BaseModel {

    private String code;
    private String message;
    /**
     * Null when never set, so check it before passing it on.
     */
    private String key;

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
