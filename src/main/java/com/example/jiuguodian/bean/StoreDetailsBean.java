/*
 * Holds one store reply: the store's profile in ShopBean, its products as a list of SpuList
 * summaries, and whether the current user has collected it. The nested types are plain holders
 * reached through getShop and getSpuList. Nothing checks or derives values, and fields that are
 * never set stay null or 0.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getShopDetails. isCollect is "0" or "1".
 */
public class StoreDetailsBean extends BaseModel {

    private String code;
    private String message;
    /**
     * Compare by text, for example "1".equals(getIsCollect()), which is false both for "0" and for
     * null. There is no boolean form, so toggling means setting the other string.
     */
    private String isCollect;
    /**
     * Null when absent, so chained calls like getShop().getLogo() throw.
     */
    private ShopBean shop;
    /**
     * Null when absent, so test it before iterating.
     */
    private List<SpuList> spuList;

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

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public List<SpuList> getSpuList() {
        return spuList;
    }

    public void setSpuList(List<SpuList> spuList) {
        this.spuList = spuList;
    }

    public static class ShopBean {

        /**
         * mediaUrl, coverUrl and logo are separate strings. None falls back to another when unset.
         */
        private String mediaUrl;
        private String coverUrl;
        private String nativeAddress;
        private String logo;
        private String storeName;
        /**
         * An int count, 0 when absent, with no range check.
         */
        private int fans;
        /**
         * Opening and closing times are text, not parsed here.
         */
        private String openTime;
        private String closeTime;
        /**
         * Plain text; no format is checked.
         */
        private String mobile;

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getNativeAddress() {
            return nativeAddress;
        }

        public void setNativeAddress(String nativeAddress) {
            this.nativeAddress = nativeAddress;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    public static class SpuList {

        /**
         * The item's own id sits beside its shopId. Both are strings, compared with equals.
         */
        private String id;
        private String shopId;
        private String masterResourcesUrl;
        private String spuName;
        /**
         * Each item repeats the store name, so it can be shown without the parent ShopBean.
         */
        private String storeName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getMasterResourcesUrl() {
            return masterResourcesUrl;
        }

        public void setMasterResourcesUrl(String masterResourcesUrl) {
            this.masterResourcesUrl = masterResourcesUrl;
        }

        public String getSpuName() {
            return spuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
