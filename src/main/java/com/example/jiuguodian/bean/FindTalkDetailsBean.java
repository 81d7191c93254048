/*
 * Carries one good-share post: code and message strings, the post's title and creation time in
 * GoodShareBean, the linked SKUs as ShareSkuListBean entries, and resourcesList as plain strings.
 * Unlike most beans here, the SKU prices are doubles, so they default to 0.0 and print with a
 * decimal point.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getGoodShare: one good-share post.
 */
public class FindTalkDetailsBean extends BaseModel {

    private String code;
    private String message;
    private GoodShareBean goodShare;
    private List<ShareSkuListBean> shareSkuList;
    /**
     * Plain strings with nothing else attached; null until set, and the getter returns the stored
     * list itself.
     */
    private List<String> resourcesList;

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

    public GoodShareBean getGoodShare() {
        return goodShare;
    }

    public void setGoodShare(GoodShareBean goodShare) {
        this.goodShare = goodShare;
    }

    public List<ShareSkuListBean> getShareSkuList() {
        return shareSkuList;
    }

    public void setShareSkuList(List<ShareSkuListBean> shareSkuList) {
        this.shareSkuList = shareSkuList;
    }

    public List<String> getResourcesList() {
        return resourcesList;
    }

    public void setResourcesList(List<String> resourcesList) {
        this.resourcesList = resourcesList;
    }

    public static class GoodShareBean {

        private String title;
        /**
         * createTime is a string in whatever format the reply sends; comparing times means parsing
         * it first.
         */
        private String createTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    public static class ShareSkuListBean {

        /**
         * spuId is a string id, while the name and prices describe the SKU.
         */
        private String spuId;
        private String masterResourcesUrl;
        private String skuName;
        /**
         * A double, so 0.0 when never set, and string concatenation prints 12 as "12.0", so "￥ " +
         * skuPrice gives "￥ 12.0".
         */
        private double skuPrice;
        /**
         * currency is a string shown as given; no conversion between skuPrice and cnyPrice happens
         * here.
         */
        private String currency;
        /**
         * cnyPrice is a double like skuPrice; doubles are inexact, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004, so a sum of prices can print extra digits.
         */
        private double cnyPrice;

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

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public double getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(double skuPrice) {
            this.skuPrice = skuPrice;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public double getCnyPrice() {
            return cnyPrice;
        }

        public void setCnyPrice(double cnyPrice) {
            this.cnyPrice = cnyPrice;
        }
    }
}
