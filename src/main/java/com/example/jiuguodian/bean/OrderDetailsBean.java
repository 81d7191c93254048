/*
 * Holds the detail reply of one order: code, message and a single order object. The order carries
 * the receiver's name and phone, an address split into province, city, area and detail, an
 * identity name and number, and the delivery method and carrier. It also holds tariff, order
 * number, payment and delivery status, settlement id, creation time and the product lines. Every
 * value is a String except buyNumber, and getters return the stored references without copying.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getOrderInfo.
 */
public class OrderDetailsBean extends BaseModel {

    private String code;
    private String message;
    /**
     * Null when the reply carries no order, so every read of its fields goes through a null check
     * on it.
     */
    private OrderBean order;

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

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * deliveryMethod is a label here ("到店自提" is pickup).
     */
    public static class OrderBean {

        private String addressName;
        private String addressMobile;
        /**
         * The address is kept in four parts, province, city, area and detail. Joining them is left
         * to the caller, and any part the reply omits is null.
         */
        private String addressProvince;
        private String addressCity;
        private String addressArea;
        private String addressDetail;
        private String idName;
        /**
         * idName and idCard are plain strings; nothing here masks or checks them.
         */
        private String idCard;
        private String deliveryMethod;
        private String expressDelivery;
        /**
         * orderTariffs is text, so adding it to item prices requires parsing first.
         */
        private String orderTariffs;
        private String orderNo;
        private String orderPayment;
        /**
         * settlementId has a getter but no setter. Code that builds an OrderBean through setters
         * leaves it null; it is filled only by writing the field directly.
         */
        private String settlementId;
        /**
         * createTime stays as sent; nothing here parses or formats it.
         */
        private String createTime;
        private String orderDeliver;
        /**
         * Typed by the nested OrderCommodityVOBean below, not by the like-named class in
         * MyOrderListBean.
         */
        private List<OrderCommodityVOBean> orderCommodityVO;

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public String getAddressMobile() {
            return addressMobile;
        }

        public void setAddressMobile(String addressMobile) {
            this.addressMobile = addressMobile;
        }

        public String getAddressProvince() {
            return addressProvince;
        }

        public void setAddressProvince(String addressProvince) {
            this.addressProvince = addressProvince;
        }

        public String getAddressCity() {
            return addressCity;
        }

        public void setAddressCity(String addressCity) {
            this.addressCity = addressCity;
        }

        public String getAddressArea() {
            return addressArea;
        }

        public void setAddressArea(String addressArea) {
            this.addressArea = addressArea;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getIdName() {
            return idName;
        }

        public void setIdName(String idName) {
            this.idName = idName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getDeliveryMethod() {
            return deliveryMethod;
        }

        public void setDeliveryMethod(String deliveryMethod) {
            this.deliveryMethod = deliveryMethod;
        }

        public String getExpressDelivery() {
            return expressDelivery;
        }

        public void setExpressDelivery(String expressDelivery) {
            this.expressDelivery = expressDelivery;
        }

        public String getOrderTariffs() {
            return orderTariffs;
        }

        public void setOrderTariffs(String orderTariffs) {
            this.orderTariffs = orderTariffs;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderPayment() {
            return orderPayment;
        }

        public void setOrderPayment(String orderPayment) {
            this.orderPayment = orderPayment;
        }

        public String getSettlementId() {
            return settlementId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderDeliver() {
            return orderDeliver;
        }

        public void setOrderDeliver(String orderDeliver) {
            this.orderDeliver = orderDeliver;
        }

        public List<OrderCommodityVOBean> getOrderCommodityVO() {
            return orderCommodityVO;
        }

        public void setOrderCommodityVO(List<OrderCommodityVOBean> orderCommodityVO) {
            this.orderCommodityVO = orderCommodityVO;
        }

        /**
         * One product line with more detail than the list view: besides price and currency it has
         * cnyPrice, spuWeight with spuMetering, and skuNo. Prices are strings, so a line total of
         * skuPrice "12.50" times buyNumber 3 must be parsed before it comes to 37.50.
         */
        public static class OrderCommodityVOBean {

            private String masterResourcesUrl;
            private String skuName;
            private String skuPrice;
            /**
             * cnyPrice is held beside skuPrice and currency; nothing here converts one into the
             * other.
             */
            private String cnyPrice;
            private String currency;
            private String spuWeight;
            /**
             * spuMetering is kept apart from spuWeight, so showing a weight with its unit means
             * joining the two strings.
             */
            private String spuMetering;
            /**
             * An int, so a missing value reads as 0, and a line total built from it is then 0.
             */
            private int buyNumber;
            private String skuAttribute;
            private String skuNo;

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

            public int getBuyNumber() {
                return buyNumber;
            }

            public void setBuyNumber(int buyNumber) {
                this.buyNumber = buyNumber;
            }

            public String getSkuAttribute() {
                return skuAttribute;
            }

            public void setSkuAttribute(String skuAttribute) {
                this.skuAttribute = skuAttribute;
            }

            public String getSkuNo() {
                return skuNo;
            }

            public void setSkuNo(String skuNo) {
                this.skuNo = skuNo;
            }
        }
    }
}
