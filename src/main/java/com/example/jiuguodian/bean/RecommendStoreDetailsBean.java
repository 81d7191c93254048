/*
 * Holds the store-list reply for one store type: code, message and stores, each with id, logo,
 * name and introduction. Nothing here filters by type. The list holds what the reply sent, in its
 * order, or is null if it sent none.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getShopList: the stores of one type.
 */
public class RecommendStoreDetailsBean extends BaseModel {

    private String code;
    private String message;
    private List<ShopListBean> shopList;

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

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopListBean> shopList) {
        this.shopList = shopList;
    }

    public static class ShopListBean {

        /**
         * id is a String and is passed on as text.
         */
        private String id;
        /**
         * logo is kept as a string; loading the image is left to the caller.
         */
        private String logo;
        private String storeName;
        /**
         * Nothing here trims or shortens the introduction text.
         */
        private String shopIntroduction;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getShopIntroduction() {
            return shopIntroduction;
        }

        public void setShopIntroduction(String shopIntroduction) {
            this.shopIntroduction = shopIntroduction;
        }
    }
}
