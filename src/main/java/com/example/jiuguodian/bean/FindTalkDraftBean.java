/*
 * Holds a saved draft as plain fields: a status code and message, the post's text parts in
 * GoodShareBean, its media in a list of url/key pairs and a list of SKU entries, and two loose
 * strings, fileId and videoUrl. Each getter returns the very list or object it holds, so editing a
 * returned list edits this draft. Fields that were never set stay null, and the two SKU prices
 * stay 0.0.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getGoodShareDraft: the member's saved draft.
 */
public class FindTalkDraftBean extends BaseModel {

    /**
     * code is a String, so compare it with equals rather than ==; it is null when the reply
     * carried none.
     */
    private String code;
    private String message;
    private GoodShareBean goodShare;
    /**
     * The resource and SKU lists are null, not empty, until set, so check for null before
     * iterating.
     */
    private List<ResourcesListBean> resourcesList;
    private String fileId;
    private String videoUrl;
    private List<ShareSkuList> shareSkuList;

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

    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean.
     */
    public List<ResourcesListBean> getResourcesList() {
        return resourcesList;
    }

    public void setResourcesList(List<ResourcesListBean> resourcesList) {
        this.resourcesList = resourcesList;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<ShareSkuList> getShareSkuList() {
        return shareSkuList;
    }

    public void setShareSkuList(List<ShareSkuList> shareSkuList) {
        this.shareSkuList = shareSkuList;
    }

    /**
     * Text part of the draft; every field here is null until set, the id included.
     */
    public static class GoodShareBean {

        private String id;
        private String title;
        private String content;
        private String address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Pairs a url with a key; nothing here ties the two together or checks either of them.
     */
    public static class ResourcesListBean {

        private String url;
        private String key;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    public static class ShareSkuList {

        private String skuName;
        /**
         * Both prices are double, so an absent price reads as 0.0 and cannot be told apart from a
         * real zero; double also rounds decimal amounts, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double cnyPrice;
        private double skuPrice;
        /**
         * currency is free text kept next to skuPrice; no conversion between skuPrice and cnyPrice
         * happens in this class.
         */
        private String currency;
        private String masterResourcesUrl;
        /**
         * spuId is held as a String and never parsed, so ids with leading zeros or letters survive
         * unchanged.
         */
        private String spuId;
        private String fileKey;

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public double getCnyPrice() {
            return cnyPrice;
        }

        public void setCnyPrice(double cnyPrice) {
            this.cnyPrice = cnyPrice;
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

        public String getMasterResourcesUrl() {
            return masterResourcesUrl;
        }

        public void setMasterResourcesUrl(String masterResourcesUrl) {
            this.masterResourcesUrl = masterResourcesUrl;
        }

        public String getSpuId() {
            return spuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public String getFileKey() {
            return fileKey;
        }

        public void setFileKey(String fileKey) {
            this.fileKey = fileKey;
        }
    }
}
