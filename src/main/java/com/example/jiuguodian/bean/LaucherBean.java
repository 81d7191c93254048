/*
 * Holds the splash ad reply: a status code and message plus a list of ads, each an image URL and a
 * display time.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getFirstAd: the splash ad; displayTime is in seconds.
 */
public class LaucherBean extends BaseModel {

    private String code;
    private String message;
    /**
     * adList is null until set, so check both it and its size before calling get(0).
     */
    private List<AdListBean> adList;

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

    public List<AdListBean> getAdList() {
        return adList;
    }

    public void setAdList(List<AdListBean> adList) {
        this.adList = adList;
    }

    public static class AdListBean {

        private String adImgUrl;
        /**
         * displayTime is an int that reads 0 when absent; converting to milliseconds means
         * multiplying by 1000, e.g. 3 gives 3000.
         */
        private int displayTime;

        public String getAdImgUrl() {
            return adImgUrl;
        }

        public void setAdImgUrl(String adImgUrl) {
            this.adImgUrl = adImgUrl;
        }

        public int getDisplayTime() {
            return displayTime;
        }

        public void setDisplayTime(int displayTime) {
            this.displayTime = displayTime;
        }
    }
}
