/*
 * Holds a response listing SKUs with a code and message, where each entry carries a name, two
 * prices, currency, image URL, spuId, a fileKey and a checked flag. Both the outer class and the
 * nested entry implement Serializable, so the object graph can be written with Java serialization,
 * for example into an Android Intent or Bundle. The runtime List implementation held in skuList
 * must also be serializable for that to work. isCheck is the only entry field not also found in
 * PublishShopBean.ListBean.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FinishedShopListBean extends BaseModel implements Serializable {

    private String code;
    private String message;
    private List<SkuListBean> skuList;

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

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    /**
     * Must stay Serializable: writing the outer bean serializes each list element, and a
     * non-serializable element raises NotSerializableException.
     */
    public static class SkuListBean implements Serializable{
        /**
         * The only constructor, so the class has no no-argument constructor; each argument goes
         * straight into the field of the same name, with isCheck taken from the last one.
         */
        public SkuListBean(String skuName, double cnyPrice, double skuPrice, String currency, String masterResourcesUrl, String spuId, String fileKey,boolean isCheck) {
            this.skuName = skuName;
            this.cnyPrice = cnyPrice;
            this.skuPrice = skuPrice;
            this.currency = currency;
            this.masterResourcesUrl = masterResourcesUrl;
            this.spuId = spuId;
            this.fileKey = fileKey;
            this.isCheck = isCheck;
        }

        private String skuName;
        /**
         * Prices are doubles, unlike the String prices in OrderShopBean, so they print in Java's
         * default double form, e.g. 88.0 rather than 88.
         */
        private double cnyPrice;
        private double skuPrice;
        private String currency;
        private String masterResourcesUrl;
        private String spuId;
        private String fileKey;
        private boolean isCheck;

        public String getFileKey() {
            return fileKey;
        }

        public void setFileKey(String fileKey) {
            this.fileKey = fileKey;
        }

        /**
         * Getter and setter follow the boolean-property pattern, so tools using bean naming see a
         * property named check, not isCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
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
