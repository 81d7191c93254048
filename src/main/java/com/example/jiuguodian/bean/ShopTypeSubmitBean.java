/*
 * Wraps a list of id-only entries as the payload's shape. It has no BaseModel parent and no
 * behaviour, and a list that is never set stays null.
 */
package com.example.jiuguodian.bean;

import java.util.List;

/**
 * Request payload: the chosen attribute value, sent as Base64(JSON).
 */
public class ShopTypeSubmitBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
