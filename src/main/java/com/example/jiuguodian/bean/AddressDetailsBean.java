/*
 * Carries one address reply: code and message are strings, and the address sits nested in
 * AddressBean, which stays null until set. Every field is a String with a plain getter and setter,
 * and nothing here checks or trims a value.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply of GET api/getAddress: one address of the member.
 */
public class AddressDetailsBean extends BaseModel {

    /**
     * code is a string, so a status check compares it with equals.
     */
    private String code;
    private String message;
    /**
     * Null until set; read its fields only after a null check.
     */
    private AddressBean address;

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

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public static class AddressBean {

        /**
         * The id is a string, so compare ids with equals rather than ==.
         */
        private String id;
        private String name;
        private String mobile;
        /**
         * province, city and area are separate strings and detailAdd holds the remainder; nothing
         * here joins them into one line.
         */
        private String province;
        private String city;
        private String area;
        private String detailAdd;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDetailAdd() {
            return detailAdd;
        }

        public void setDetailAdd(String detailAdd) {
            this.detailAdd = detailAdd;
        }
    }
}
