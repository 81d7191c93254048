/*
 * Carries an appraisal-details response: a status code and message plus a list of per-SKU entries.
 * Each entry holds appraisal text, two number-named strings, skuName, skuAttribute, an spuId and
 * an image URL. The outer class extends the framework's BaseModel, and callers read code and
 * message first, then walk orderSkuList. Every field is a plain reference with a getter and setter
 * and no validation, so each reads null until it is set.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

public class AppraiseDetailsBean extends BaseModel {

    private String code;
    private String message;
    /**
     * Null until set; callers iterating it should check separately for null and for an empty list.
     */
    private List<OrderSkuListBean> orderSkuList;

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

    public List<OrderSkuListBean> getOrderSkuList() {
        return orderSkuList;
    }

    public void setOrderSkuList(List<OrderSkuListBean> orderSkuList) {
        this.orderSkuList = orderSkuList;
    }

    public static class OrderSkuListBean {

        /**
         * Held as String, not int, so arithmetic needs parsing first, e.g. Integer.parseInt("3")
         * gives 3, while a null or non-numeric value throws NumberFormatException.
         */
        private String appraiseImgNumber;
        private String appraiseText;
        private String appraiseBarNumber;
        private String skuName;
        private String skuAttribute;
        private String spuId;
        private String masterResourcesUrl;

        public String getAppraiseImgNumber() {
            return appraiseImgNumber;
        }

        public void setAppraiseImgNumber(String appraiseImgNumber) {
            this.appraiseImgNumber = appraiseImgNumber;
        }

        public String getAppraiseText() {
            return appraiseText;
        }

        public void setAppraiseText(String appraiseText) {
            this.appraiseText = appraiseText;
        }

        public String getAppraiseBarNumber() {
            return appraiseBarNumber;
        }

        public void setAppraiseBarNumber(String appraiseBarNumber) {
            this.appraiseBarNumber = appraiseBarNumber;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSkuAttribute() {
            return skuAttribute;
        }

        public void setSkuAttribute(String skuAttribute) {
            this.skuAttribute = skuAttribute;
        }

        public String getSpuId() {
            return spuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public String getMasterResourcesUrl() {
            return masterResourcesUrl;
        }

        public void setMasterResourcesUrl(String masterResourcesUrl) {
            this.masterResourcesUrl = masterResourcesUrl;
        }
    }
}
