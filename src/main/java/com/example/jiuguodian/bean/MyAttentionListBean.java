/*
 * Lists what the member follows as CollectListBean entries, each an id, a logo and a name, next to
 * the status code and message.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getMyCollect: what the member follows.
 */
public class MyAttentionListBean extends BaseModel {

    private String code;
    private String message;
    /**
     * collectList is null until set, which is not the same as an empty list, and getCollectList
     * returns the stored list itself, so edits to it change this bean.
     */
    private List<CollectListBean> collectList;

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

    public List<CollectListBean> getCollectList() {
        return collectList;
    }

    public void setCollectList(List<CollectListBean> collectList) {
        this.collectList = collectList;
    }

    public static class CollectListBean {

        /**
         * id is a String and never parsed, so it is kept exactly as received.
         */
        private String id;
        private String logo;
        private String name;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
