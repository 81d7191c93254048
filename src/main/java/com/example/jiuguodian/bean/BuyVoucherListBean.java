/*
 * Carries the voucher-sale reply: code and message strings, the vouchers as CouponListBean entries
 * and the accepting shops as ProbeShopListBean entries. Each voucher also carries two extra
 * values, a quantity starting at 1 and a buy flag starting false, which the setters change freely.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getNearbyCoupon: vouchers on sale and the shops that take them.
 */
public class BuyVoucherListBean extends BaseModel {

    private String code;
    private String message;
    /**
     * Both lists are null until set, and the getters return the stored lists themselves.
     */
    private List<CouponListBean> couponList;
    private List<ProbeShopListBean> probeShopList;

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

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    public List<ProbeShopListBean> getProbeShopList() {
        return probeShopList;
    }

    public void setProbeShopList(List<ProbeShopListBean> probeShopList) {
        this.probeShopList = probeShopList;
    }

    /**
     * Prices are numeric strings. qty and buy are chosen on the screen; qty starts at 1.
     */
    public static class CouponListBean {

        private String id;
        private String couponTerm;
        /**
         * paymentPrice and couponPrice are strings, so arithmetic needs parsing first, and
         * Double.parseDouble throws NumberFormatException on a non-numeric value. For example,
         * paymentPrice "10" parses to 10.0, and times qty 3 gives 30.0.
         */
        private String paymentPrice;
        private String couponPrice;
        /**
         * An entry built by its constructor starts at qty 1 through this initializer, so it
         * already counts one voucher.
         */
        private int qty = 1;
        /**
         * False by default; the accessors are isBuy and setBuy, not getIsBuy.
         */
        private boolean isBuy;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCouponTerm() {
            return couponTerm;
        }

        public void setCouponTerm(String couponTerm) {
            this.couponTerm = couponTerm;
        }

        public String getPaymentPrice() {
            return paymentPrice;
        }

        public void setPaymentPrice(String paymentPrice) {
            this.paymentPrice = paymentPrice;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public int getQty() {
            return qty;
        }

        /**
         * Any int is stored, including 0 or a negative value; no bound is applied here.
         */
        public void setQty(int qty) {
            this.qty = qty;
        }

        public boolean isBuy() {
            return isBuy;
        }

        public void setBuy(boolean buy) {
            isBuy = buy;
        }
    }

    public static class ProbeShopListBean {

        /**
         * probeShopId is a string id; coverUrl and probeName are the shop's picture and name as
         * given.
         */
        private String probeShopId;
        private String coverUrl;
        private String probeName;

        public String getProbeShopId() {
            return probeShopId;
        }

        public void setProbeShopId(String probeShopId) {
            this.probeShopId = probeShopId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getProbeName() {
            return probeName;
        }

        public void setProbeName(String probeName) {
            this.probeName = probeName;
        }
    }
}
