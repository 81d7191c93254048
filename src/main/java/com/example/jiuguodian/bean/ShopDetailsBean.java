/*
 * Holds one product reply: a status code and message, a count and a list of strings at the top
 * level, and the product itself in a nested SpuBean. Values enter only through the setters and
 * leave through the getters. No method computes or checks anything, so every rule about prices,
 * types or times lives with the callers. Fields that are never set keep Java defaults: null for
 * String, List and SpuBean, and 0 for the int counts.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getSpu: a product.
 */
public class ShopDetailsBean extends BaseModel {

    /**
     * Kept as a String, so a status check must use equals on its text. Using == compares
     * references and can fail for equal text.
     */
    private String code;
    private String message;
    /**
     * An int, so an absent value reads as 0 and cannot be told apart from a real zero.
     */
    private int groupOrderCount;
    /**
     * Null, not an empty list, when never set, so callers that iterate it must test for null
     * first.
     */
    private List<String> resourcesList;
    /**
     * Null when never set, and then every chained call such as getSpu().getSpuName() throws
     * NullPointerException.
     */
    private SpuBean spu;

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

    public int getGroupOrderCount() {
        return groupOrderCount;
    }

    public void setGroupOrderCount(int groupOrderCount) {
        this.groupOrderCount = groupOrderCount;
    }

    public List<String> getResourcesList() {
        return resourcesList;
    }

    public void setResourcesList(List<String> resourcesList) {
        this.resourcesList = resourcesList;
    }

    public SpuBean getSpu() {
        return spu;
    }

    public void setSpu(SpuBean spu) {
        this.spu = spu;
    }

    /**
     * spuType "1" normal, "2" group-buy. Prices are numeric strings.
     */
    public static class SpuBean {

        private String shopId;
        /**
         * Held as text. To do arithmetic, parse it with new BigDecimal(s), which turns "19.90"
         * into 19.90 exactly. That call throws NumberFormatException for non-numeric text and
         * NullPointerException when the field was never set.
         */
        private String spuGroupPrice;
        private String spuGroupCnyPrice;
        /**
         * This is the only currency field for all the price and tariff fields in this class.
         */
        private String currency;
        private String spuPrice;
        private String spuCnyPrice;
        /**
         * An int, so 0 when absent. A caller that divides by it or uses it as a target count must
         * handle 0.
         */
        private int groupSize;
        /**
         * Start and end stay as plain strings with no parsing here. Any comparison against the
         * clock needs the caller to parse them.
         */
        private String groupStartTime;
        private String groupEndTime;
        /**
         * A String code, so compare it by text. "2".equals(spuType) is false for null, while
         * spuType.equals("2") throws on null and spuType == "2" compares references.
         */
        private String spuType;
        private String chineseAddress;
        private String spuName;
        private String spuWeight;
        private String spuMetering;
        private String spuNo;
        private String locality;
        private String nativeAddress;
        private String storeName;
        private String point;
        /**
         * Opening and closing times are text too, not parsed here.
         */
        private String openTime;
        private String closeTime;
        /**
         * The tariff has a Cny counterpart, matching the price pairs above.
         */
        private String spuTariffs;
        private String spuCnyTariffs;
        /**
         * A single string, kept apart from the top-level resourcesList.
         */
        private String masterResourcesUrl;
        private String spuExplain;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getSpuGroupPrice() {
            return spuGroupPrice;
        }

        public void setSpuGroupPrice(String spuGroupPrice) {
            this.spuGroupPrice = spuGroupPrice;
        }

        public String getSpuGroupCnyPrice() {
            return spuGroupCnyPrice;
        }

        public void setSpuGroupCnyPrice(String spuGroupCnyPrice) {
            this.spuGroupCnyPrice = spuGroupCnyPrice;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getSpuPrice() {
            return spuPrice;
        }

        public void setSpuPrice(String spuPrice) {
            this.spuPrice = spuPrice;
        }

        public String getSpuCnyPrice() {
            return spuCnyPrice;
        }

        public void setSpuCnyPrice(String spuCnyPrice) {
            this.spuCnyPrice = spuCnyPrice;
        }

        public int getGroupSize() {
            return groupSize;
        }

        public void setGroupSize(int groupSize) {
            this.groupSize = groupSize;
        }

        public String getGroupStartTime() {
            return groupStartTime;
        }

        public void setGroupStartTime(String groupStartTime) {
            this.groupStartTime = groupStartTime;
        }

        public String getGroupEndTime() {
            return groupEndTime;
        }

        public void setGroupEndTime(String groupEndTime) {
            this.groupEndTime = groupEndTime;
        }

        public String getSpuType() {
            return spuType;
        }

        public void setSpuType(String spuType) {
            this.spuType = spuType;
        }

        public String getChineseAddress() {
            return chineseAddress;
        }

        public void setChineseAddress(String chineseAddress) {
            this.chineseAddress = chineseAddress;
        }

        public String getSpuName() {
            return spuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        public String getSpuWeight() {
            return spuWeight;
        }

        public void setSpuWeight(String spuWeight) {
            this.spuWeight = spuWeight;
        }

        public String getSpuMetering() {
            return spuMetering;
        }

        public void setSpuMetering(String spuMetering) {
            this.spuMetering = spuMetering;
        }

        public String getSpuNo() {
            return spuNo;
        }

        public void setSpuNo(String spuNo) {
            this.spuNo = spuNo;
        }

        public String getLocality() {
            return locality;
        }

        public void setLocality(String locality) {
            this.locality = locality;
        }

        public String getNativeAddress() {
            return nativeAddress;
        }

        public void setNativeAddress(String nativeAddress) {
            this.nativeAddress = nativeAddress;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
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

        public String getSpuTariffs() {
            return spuTariffs;
        }

        public void setSpuTariffs(String spuTariffs) {
            this.spuTariffs = spuTariffs;
        }

        public String getSpuCnyTariffs() {
            return spuCnyTariffs;
        }

        public void setSpuCnyTariffs(String spuCnyTariffs) {
            this.spuCnyTariffs = spuCnyTariffs;
        }

        public String getMasterResourcesUrl() {
            return masterResourcesUrl;
        }

        public void setMasterResourcesUrl(String masterResourcesUrl) {
            this.masterResourcesUrl = masterResourcesUrl;
        }

        public String getSpuExplain() {
            return spuExplain;
        }

        public void setSpuExplain(String spuExplain) {
            this.spuExplain = spuExplain;
        }
    }
}
