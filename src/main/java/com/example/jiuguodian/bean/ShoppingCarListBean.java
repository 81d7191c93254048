/*
 * Holds the cart reply as a list of stores, each with its own lines, plus per-store and per-line
 * flags that the screen flips. Line amounts are BigDecimal rather than text, so totals can be
 * summed without parsing. No method computes anything. The select, edit and check flags all start
 * false and stay consistent only through whoever calls the setters.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * Reply of GET api/getShoppingCartList: the cart, by store.
 */
public class ShoppingCarListBean extends BaseModel {

    /**
     * Status text, compared with equals.
     */
    private String code;
    private String message;
    /**
     * Null when never set, so test it before iterating.
     */
    private List<CommodityListBean> commodityList;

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

    public List<CommodityListBean> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<CommodityListBean> commodityList) {
        this.commodityList = commodityList;
    }

    /**
     * select and edit are set on the screen.
     */
    public static class CommodityListBean {

        private String storeName;
        /**
         * Starts false. Nothing here ties it to the isCheck of its lines: selecting a store does
         * not check its lines, and checking every line does not select the store.
         */
        private boolean isSelect;
        /**
         * Starts false and is independent of isSelect.
         */
        private boolean isEdit;
        private List<SkuListBean> skuList;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

        /**
         * id is the cart line id. check is set on the screen.
         */
        public static class SkuListBean {

            private String id;
            private String spuId;
            private String spuName;
            private String skuNo;
            private String attribute;
            /**
             * BigDecimal keeps decimal money exact: 0.10 added three times gives 0.30, where
             * double gives 0.30000000000000004. A line total can be formed as
             * skuPrice.multiply(BigDecimal.valueOf(commonityCount)), for example 12.50 × 3 =
             * 37.50. A null price throws there.
             */
            private BigDecimal skuPrice;
            private BigDecimal cnyPrice;
            private String currency;
            /**
             * The line's quantity, as an int. It is 0 when absent, which makes any price times
             * quantity 0.
             */
            private int commonityCount;
            private String masterResourcesUrl;
            /**
             * Starts false for every line, independent of the store's isSelect.
             */
            private boolean isCheck;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSpuId() {
                return spuId;
            }

            public void setSpuId(String spuId) {
                this.spuId = spuId;
            }

            public String getSpuName() {
                return spuName;
            }

            public void setSpuName(String spuName) {
                this.spuName = spuName;
            }

            public String getSkuNo() {
                return skuNo;
            }

            public void setSkuNo(String skuNo) {
                this.skuNo = skuNo;
            }

            public String getAttribute() {
                return attribute;
            }

            public void setAttribute(String attribute) {
                this.attribute = attribute;
            }

            public BigDecimal getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(BigDecimal skuPrice) {
                this.skuPrice = skuPrice;
            }

            public BigDecimal getCnyPrice() {
                return cnyPrice;
            }

            public void setCnyPrice(BigDecimal cnyPrice) {
                this.cnyPrice = cnyPrice;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public int getCommonityCount() {
                return commonityCount;
            }

            public void setCommonityCount(int commonityCount) {
                this.commonityCount = commonityCount;
            }

            public String getMasterResourcesUrl() {
                return masterResourcesUrl;
            }

            public void setMasterResourcesUrl(String masterResourcesUrl) {
                this.masterResourcesUrl = masterResourcesUrl;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }
        }
    }
}
