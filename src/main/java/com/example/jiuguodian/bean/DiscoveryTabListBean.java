/*
 * Carries the tab-list reply: code and message strings plus TypeListBean entries, each a display
 * label and a value, both strings.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getProbeShopType: the discovery tabs; dictValue is sent as type.
 */
public class DiscoveryTabListBean extends BaseModel {

    private String code;
    private String message;
    /**
     * Null until set; the getter returns the stored list itself, in the order it was set.
     */
    private List<TypeListBean> typeList;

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

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        this.typeList = typeList;
    }

    public static class TypeListBean {

        /**
         * dictLabel and dictValue are independent strings; nothing here ties one to the other or
         * checks for duplicates.
         */
        private String dictLabel;
        private String dictValue;

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }
    }
}
