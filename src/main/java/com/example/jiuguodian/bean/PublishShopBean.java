/*
 * Wraps a list of SKU entries that share seven fields with FinishedShopListBean.SkuListBean but
 * have no checked flag and no explicit constructor. Unlike the response beans it neither extends
 * BaseModel nor carries a code or message, and it is not Serializable.
 */
package com.example.jiuguodian.bean;

import java.util.List;

public class PublishShopBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has only the implicit no-argument constructor, so instances start with null strings and 0.0
     * prices until the setters run.
     */
    public static class ListBean  {

        private String skuName;
        /**
         * Two parallel prices: skuPrice pairs with the currency field and cnyPrice stands alone;
         * neither is derived from the other here.
         */
        private double cnyPrice;
        private double skuPrice;
        private String currency;
        private String masterResourcesUrl;
        private String spuId;
        private String fileKey;

        public String getFileKey() {
            return fileKey;
        }

        public void setFileKey(String fileKey) {
            this.fileKey = fileKey;
        }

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
    }
}
