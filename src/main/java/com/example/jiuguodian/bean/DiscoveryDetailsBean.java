/*
 * Carries one shop's detail reply: code, message and the collect flag as strings, plus the shop
 * itself in ProbeShopBean, with its media in ProbeShopResourcesListBean entries. Almost every shop
 * field is a String, so times, coordinates and flags need parsing before arithmetic or comparison;
 * fans is the one int. Nested beans and lists are null until set.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getProbeShop. isCollect is "0" or "1".
 */
public class DiscoveryDetailsBean extends BaseModel {

    private String code;
    private String message;
    /**
     * A String here, while DiscoveryVideoListBean.ListBean keeps isCollect as an int, so test it
     * with "1".equals(isCollect), which is false for null.
     */
    private String isCollect;
    /**
     * Null until set; read shop fields only after a null check.
     */
    private ProbeShopBean probeShop;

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

    public ProbeShopBean getProbeShop() {
        return probeShop;
    }

    public void setProbeShop(ProbeShopBean probeShop) {
        this.probeShop = probeShop;
    }

    public static class ProbeShopBean {

        private String chineseAddress;
        private String logo;
        /**
         * foreignDivisionId is a string id, compared with equals.
         */
        private String foreignDivisionId;
        private String probeName;
        /**
         * openTime and closeTime are strings; comparing them to a clock needs parsing, and their
         * format is whatever the reply sends.
         */
        private String openTime;
        private String closeTime;
        /**
         * consume is a string, not a number, so sums or comparisons on it need it parsed first.
         */
        private String consume;
        /**
         * nativeAddress and chineseAddress are two separate strings; nothing here picks one.
         */
        private String nativeAddress;
        private String mobile;
        /**
         * Defaults to 0 when never set, unlike the String fields, which default to null.
         */
        private int fans;
        /**
         * Coordinates are strings: Double.parseDouble("121.5") gives 121.5, while a null value
         * throws NullPointerException and an empty one throws NumberFormatException.
         */
        private String longitude;
        private String latitude;
        /**
         * isCoupon is a string flag, compared with equals like the outer isCollect.
         */
        private String isCoupon;
        /**
         * Null until set; each entry pairs a resource URL with its cover URL.
         */
        private List<ProbeShopResourcesListBean> probeShopResourcesList;

        public String getChineseAddress() {
            return chineseAddress;
        }

        public void setChineseAddress(String chineseAddress) {
            this.chineseAddress = chineseAddress;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getForeignDivisionId() {
            return foreignDivisionId;
        }

        public void setForeignDivisionId(String foreignDivisionId) {
            this.foreignDivisionId = foreignDivisionId;
        }

        public String getProbeName() {
            return probeName;
        }

        public void setProbeName(String probeName) {
            this.probeName = probeName;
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

        public String getConsume() {
            return consume;
        }

        public void setConsume(String consume) {
            this.consume = consume;
        }

        public String getNativeAddress() {
            return nativeAddress;
        }

        public void setNativeAddress(String nativeAddress) {
            this.nativeAddress = nativeAddress;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getIsCoupon() {
            return isCoupon;
        }

        public void setIsCoupon(String isCoupon) {
            this.isCoupon = isCoupon;
        }

        /**
         * Returns the stored list itself, so changes made through it change this bean.
         */
        public List<ProbeShopResourcesListBean> getProbeShopResourcesList() {
            return probeShopResourcesList;
        }

        public void setProbeShopResourcesList(List<ProbeShopResourcesListBean> probeShopResourcesList) {
            this.probeShopResourcesList = probeShopResourcesList;
        }

        public static class ProbeShopResourcesListBean {

            /**
             * resourcesUrl and coverUrl are independent strings; either may be null while the
             * other is set.
             */
            private String resourcesUrl;
            private String coverUrl;

            public String getResourcesUrl() {
                return resourcesUrl;
            }

            public void setResourcesUrl(String resourcesUrl) {
                this.resourcesUrl = resourcesUrl;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }
        }
    }
}
