/*
 * Holds the store-type reply: code, message and a list of types, each an id with a display name.
 * The list is null until set and is returned as stored, without a copy.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getShopType: the store types.
 */
public class RecommendStoreBean extends BaseModel {

    private String code;
    private String message;
    /**
     * Order is as received; nothing here sorts the types.
     */
    private List<ShopTypeBean> shopType;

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

    public List<ShopTypeBean> getShopType() {
        return shopType;
    }

    public void setShopType(List<ShopTypeBean> shopType) {
        this.shopType = shopType;
    }

    /**
     * id is sent as shopType (StoreListActivity extra "shopId").
     */
    public static class ShopTypeBean {

        private String id;
        /**
         * name is display text only; the id is what gets sent on.
         */
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
