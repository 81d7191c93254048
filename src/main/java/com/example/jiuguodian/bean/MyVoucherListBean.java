/*
 * Holds one voucher-list reply: code, message and the member's vouchers, each with its term, code,
 * number and price. Getters return the stored objects themselves, and couponList stays null until
 * set.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getMyCoupon: the member's vouchers of one status.
 */
public class MyVoucherListBean extends BaseModel {

    private String code;
    private String message;
    private List<CouponListBean> couponList;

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

    /**
     * id is the member voucher id ("voucherId" of VoucherDetailsActivity).
     */
    public static class CouponListBean {

        private String id;
        /**
         * couponTerm is text; nothing here parses it as a date.
         */
        private String couponTerm;
        private String couponCode;
        private String couponNo;
        /**
         * A double here, while MyVoucherListDetailsBean carries couponPrice as a String, so the
         * two need conversion before they are compared. A missing value reads as 0.0, and binary
         * floating point means 0.1 plus 0.2 gives 0.30000000000000004, not 0.3.
         */
        private double couponPrice;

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

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getCouponNo() {
            return couponNo;
        }

        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }

        public double getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(double couponPrice) {
            this.couponPrice = couponPrice;
        }
    }
}
