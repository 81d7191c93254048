/*
 * Carries a product's default SKU price and stock together with the attribute tree a picker is
 * built from: a list of named attributes, each holding its values. Besides its id and name, each
 * value carries a checked flag, so the same objects can hold the selection state while the user
 * picks. Nothing here makes sure that only one value per attribute is checked.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getSkuList: a product's attributes and its default SKU.
 */
public class ShopTypeBean extends BaseModel {

    private String code;
    private String message;
    /**
     * The SKU the reply starts on. A ShopTypePriceBean reply later carries its own skuId for a
     * chosen attribute.
     */
    private String skuId;
    private String spuPrice;
    private String spuCnyPrice;
    private String currency;
    /**
     * 0 when absent, which reads the same as a real out-of-stock.
     */
    private int spuStock;
    /**
     * Null when absent. Attributes keep the order in which they were set.
     */
    private List<SpuAttributeMapBean> spuAttributeList;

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

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getSpuStock() {
        return spuStock;
    }

    public void setSpuStock(int spuStock) {
        this.spuStock = spuStock;
    }

    public List<SpuAttributeMapBean> getSpuAttributeList() {
        return spuAttributeList;
    }

    public void setSpuAttributeList(List<SpuAttributeMapBean> spuAttributeList) {
        this.spuAttributeList = spuAttributeList;
    }

    public static class SpuAttributeMapBean {

        private String attributeName;
        private List<AttributeValueListBean> attributeValueList;

        public String getAttributeName() {
            return attributeName;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public List<AttributeValueListBean> getAttributeValueList() {
            return attributeValueList;
        }

        public void setAttributeValueList(List<AttributeValueListBean> attributeValueList) {
            this.attributeValueList = attributeValueList;
        }

        /**
         * check marks the chosen value.
         */
        public static class AttributeValueListBean {

            /**
             * A String id, so compare it with equals.
             */
            private String attributeValueId;
            private String attributeValueName;
            /**
             * Starts false for every value and changes only through setCheck. Setting one value
             * does not clear the others of the same attribute, so single choice is up to the
             * caller.
             */
            private boolean isCheck;

            public String getAttributeValueId() {
                return attributeValueId;
            }

            public void setAttributeValueId(String attributeValueId) {
                this.attributeValueId = attributeValueId;
            }

            public String getAttributeValueName() {
                return attributeValueName;
            }

            public void setAttributeValueName(String attributeValueName) {
                this.attributeValueName = attributeValueName;
            }

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * The accessors name the property check, while the field keeps the is prefix.
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }
        }
    }
}
