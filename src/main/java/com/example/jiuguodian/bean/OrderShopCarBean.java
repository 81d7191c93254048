/*
 * Holds the cart reply used at checkout: code, message and the cart lines. Each line has its
 * product data, a screen-side hide flag and a list of delivery options. The booleans isHide and
 * isCheck start false unless set, so every line starts shown and with no delivery option chosen.
 * Screens change these flags on the beans themselves, and because getters return the stored lists,
 * anyone holding the same reply sees the changes.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getShoppingSkuList: the cart lines to check out.
 */
public class OrderShopCarBean extends BaseModel {

    private String code;
    private String message;
    private List<CartCommodityListBean> cartCommodityList;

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

    public List<CartCommodityListBean> getCartCommodityList() {
        return cartCommodityList;
    }

    public void setCartCommodityList(List<CartCommodityListBean> cartCommodityList) {
        this.cartCommodityList = cartCommodityList;
    }

    /**
     * hide is set on the screen.
     */
    public static class CartCommodityListBean {

        private String id;
        private String masterResourcesUrl;
        private String spuName;
        private String skuPrice;
        private String cnyPrice;
        private String currency;
        private String spuWeight;
        private String spuMetering;
        /**
         * Named attribute here but skuAttribute in the order beans, so code that copies cart lines
         * into order lines must map the name.
         */
        private String attribute;
        private String skuNo;
        /**
         * Same split as the isCheck fields: the field is isHide, and its accessors are isHide()
         * and setHide().
         */
        private boolean isHide;
        /**
         * Null when the reply lacks the list. Nothing here keeps exactly one option checked, so a
         * caller that checks one must clear the others.
         */
        private List<ExpressDeliveryList> expressDeliveryList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(String skuPrice) {
            this.skuPrice = skuPrice;
        }

        public String getCnyPrice() {
            return cnyPrice;
        }

        public void setCnyPrice(String cnyPrice) {
            this.cnyPrice = cnyPrice;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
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

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public void setSkuNo(String skuNo) {
            this.skuNo = skuNo;
        }

        public boolean isHide() {
            return isHide;
        }

        public void setHide(boolean hide) {
            isHide = hide;
        }

        public List<ExpressDeliveryList> getExpressDeliveryList() {
            return expressDeliveryList;
        }

        public void setExpressDeliveryList(List<ExpressDeliveryList> expressDeliveryList) {
            this.expressDeliveryList = expressDeliveryList;
        }

        /**
         * One delivery option; check marks the chosen one.
         */
        public static class ExpressDeliveryList {

            private String expressDelivery;
            /**
             * False by default. With two options and the second chosen, a caller sets isCheck true
             * on the second and false on the first.
             */
            private boolean isCheck;

            public String getExpressDelivery() {
                return expressDelivery;
            }

            public void setExpressDelivery(String expressDelivery) {
                this.expressDelivery = expressDelivery;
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
