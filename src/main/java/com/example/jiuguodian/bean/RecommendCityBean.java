/*
 * Holds the recommended-city reply: code, message and a list of id and city-name pairs. Getters
 * return the stored list itself, which stays null when the reply has none.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getForeignRecommendList: recommended cities.
 */
public class RecommendCityBean extends BaseModel {

    private String code;
    private String message;
    /**
     * Order is as received; nothing here sorts the cities or removes duplicates.
     */
    private List<RecommendCityListBean> recommendCityList;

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

    public List<RecommendCityListBean> getRecommendCityList() {
        return recommendCityList;
    }

    public void setRecommendCityList(List<RecommendCityListBean> recommendCityList) {
        this.recommendCityList = recommendCityList;
    }

    public static class RecommendCityListBean {

        /**
         * id is a String, so it is passed on as text and compared with equals.
         */
        private String id;
        private String city;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
