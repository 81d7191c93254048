/*
 * Holds the detail reply of one voucher: status code and message, two encoded images, and the
 * voucher's own price, use time and code in a nested object. Nothing is decoded here; the strings
 * are passed on exactly as received.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply of GET api/getMbCoupon. qrCode and ean13 are Base64 images.
 */
public class MyVoucherListDetailsBean extends BaseModel {

    private String code;
    private String message;
    private String qrCode;
    private String ean13;
    /**
     * Null when the reply lacks mbCoupon, so reading its price or code needs a check on this
     * object first.
     */
    private MbCouponBean mbCoupon;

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

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getEan13() {
        return ean13;
    }

    public void setEan13(String ean13) {
        this.ean13 = ean13;
    }

    public MbCouponBean getMbCoupon() {
        return mbCoupon;
    }

    public void setMbCoupon(MbCouponBean mbCoupon) {
        this.mbCoupon = mbCoupon;
    }

    public static class MbCouponBean {

        /**
         * A String here but a double in MyVoucherListBean.CouponListBean.
         */
        private String couponPrice;
        private String useTime;
        private String couponCode;

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }
    }
}
