/*
 * Carries the price, currency and stock of one SKU picked by attribute, alongside the reply's
 * status code and message. It has no behaviour; callers read the getters once the reply has been
 * set.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply of GET api/getSku: the SKU of the chosen attribute.
 */
public class ShopTypePriceBean extends BaseModel {

    private String code;
    private String message;
    private String skuId;
    /**
     * The price is text, like the product prices, so parse it before any arithmetic.
     */
    private String skuPrice;
    private String skuCnyPrice;
    private String currency;
    /**
     * 0 when absent, which reads the same as no stock. A caller that limits quantity by it would
     * then allow nothing.
     */
    private int skuStock;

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

    public String getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getSkuCnyPrice() {
        return skuCnyPrice;
    }

    public void setSkuCnyPrice(String skuCnyPrice) {
        this.skuCnyPrice = skuCnyPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getSkuStock() {
        return skuStock;
    }

    public void setSkuStock(int skuStock) {
        this.skuStock = skuStock;
    }
}
