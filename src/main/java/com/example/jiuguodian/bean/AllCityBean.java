/*
 * Carries the country-list reply: code and message strings plus a list of CountryListBean entries,
 * each just an id and a country name.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getAllCountryList: every country.
 */
public class AllCityBean extends BaseModel {

    private String code;
    private String message;
    /**
     * Null until set; getCountryList returns the stored list itself, not a copy.
     */
    private List<CountryListBean> countryList;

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

    public List<CountryListBean> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<CountryListBean> countryList) {
        this.countryList = countryList;
    }

    /**
     * id is the country id, opened in CityDetailsActivity as "cityId".
     */
    public static class CountryListBean {

        /**
         * The id is a string, so compare it with equals, not ==.
         */
        private String id;
        /**
         * countryName is the text to show; nothing here sorts or groups entries.
         */
        private String countryName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }
    }
}
