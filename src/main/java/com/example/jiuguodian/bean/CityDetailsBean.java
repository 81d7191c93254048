/*
 * Carries the city-list reply: code and message strings plus ForeignDivisionListBean entries. Each
 * entry holds an id, its own name and its parent's name, plus letters, which stays null until
 * setLetters runs.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getCityList: the cities of a country.
 */
public class CityDetailsBean extends BaseModel {

    private String code;
    private String message;
    /**
     * Null until set; the getter returns the stored list itself, so sorting it in place reorders
     * the bean's data.
     */
    private List<ForeignDivisionListBean> foreignDivisionList;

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

    public List<ForeignDivisionListBean> getForeignDivisionList() {
        return foreignDivisionList;
    }

    public void setForeignDivisionList(List<ForeignDivisionListBean> foreignDivisionList) {
        this.foreignDivisionList = foreignDivisionList;
    }

    /**
     * letters is the pinyin group letter, set on the screen.
     */
    public static class ForeignDivisionListBean {

        private String id;
        private String foreignDivisionName;
        /**
         * parentDivisionName is the enclosing division's name as a plain string; there is no
         * parent id here.
         */
        private String parentDivisionName;
        private String letters;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getForeignDivisionName() {
            return foreignDivisionName;
        }

        public void setForeignDivisionName(String foreignDivisionName) {
            this.foreignDivisionName = foreignDivisionName;
        }

        public String getParentDivisionName() {
            return parentDivisionName;
        }

        public void setParentDivisionName(String parentDivisionName) {
            this.parentDivisionName = parentDivisionName;
        }

        public String getLetters() {
            return letters;
        }

        /**
         * Any string is stored, empty included; nothing here checks that it is a single letter.
         */
        public void setLetters(String letters) {
            this.letters = letters;
        }
    }
}
