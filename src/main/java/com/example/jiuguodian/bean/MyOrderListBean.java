/*
 * Holds one order-list reply as plain fields: a status code and message, then a list of orders,
 * each with its store, payment and delivery codes, amounts and the product lines it contains.
 * Nothing here validates or converts anything. Every getter returns the very field it stores, so a
 * caller that changes a returned list changes the bean's own list. Fields start as null, and
 * buyNumber as 0, and they stay that way for any key the reply leaves out. Readers must therefore
 * check the lists before iterating.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getOrderList and api/getSelfDeliveryOrderList.
 */
public class MyOrderListBean extends BaseModel {

    /**
     * Kept as a String like every code in these replies, so callers compare it with equals rather
     * than as a number.
     */
    private String code;
    private String message;
    /**
     * Null until set; nothing here replaces a missing list with an empty one.
     */
    private List<OrderListBean> orderList;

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

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * orderPayment, orderDeliver and deliveryMethod are codes compared as strings.
     */
    public static class OrderListBean {

        private String id;
        private String orderPayment;
        private String orderDeliver;
        private String deliveryMethod;
        private String storeName;
        /**
         * orderAmount and orderExpressAmount arrive as text, so any sum or comparison needs
         * parsing first, and a malformed value fails at that parse rather than here.
         */
        private String orderAmount;
        private String orderExpressAmount;
        private String logo;
        /**
         * Typed by the nested MyOrderListBean.OrderListBean.OrderCommodityVOBean, which is a
         * different class from the like-named one in OrderDetailsBean even where the fields match,
         * so one list cannot be assigned to the other.
         */
        private List<OrderCommodityVOBean> orderCommodityVO;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderPayment() {
            return orderPayment;
        }

        public void setOrderPayment(String orderPayment) {
            this.orderPayment = orderPayment;
        }

        public String getOrderDeliver() {
            return orderDeliver;
        }

        public void setOrderDeliver(String orderDeliver) {
            this.orderDeliver = orderDeliver;
        }

        public String getDeliveryMethod() {
            return deliveryMethod;
        }

        public void setDeliveryMethod(String deliveryMethod) {
            this.deliveryMethod = deliveryMethod;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOrderExpressAmount() {
            return orderExpressAmount;
        }

        public void setOrderExpressAmount(String orderExpressAmount) {
            this.orderExpressAmount = orderExpressAmount;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public List<OrderCommodityVOBean> getOrderCommodityVO() {
            return orderCommodityVO;
        }

        public void setOrderCommodityVO(List<OrderCommodityVOBean> orderCommodityVO) {
            this.orderCommodityVO = orderCommodityVO;
        }

        /**
         * One product line of an order. Price and currency stay separate strings, so formatting
         * them together is left to the caller.
         */
        public static class OrderCommodityVOBean {

            private String masterResourcesUrl;
            private String skuName;
            private String skuPrice;
            private String currency;
            private String skuAttribute;
            /**
             * An int, so a missing buyNumber reads as 0 rather than null.
             */
            private int buyNumber;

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

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getSkuAttribute() {
                return skuAttribute;
            }

            public void setSkuAttribute(String skuAttribute) {
                this.skuAttribute = skuAttribute;
            }

            public int getBuyNumber() {
                return buyNumber;
            }

            public void setBuyNumber(int buyNumber) {
                this.buyNumber = buyNumber;
            }
        }
    }
}
