/*
 * Holds the order-config reply: code, message, a notice text and the delivery methods as label and
 * value pairs. Each method also carries an isCheck flag that starts false, so a freshly read list
 * has nothing chosen until a caller sets one.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getOrderConfig: the order notice and the delivery methods (dictValue "2" is pickup).
 */
public class OrderConfigBean extends BaseModel {

    private String code;
    private String message;
    private String orderConfig;
    private List<DeliveryListBean> deliveryList;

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

    public String getOrderConfig() {
        return orderConfig;
    }

    public void setOrderConfig(String orderConfig) {
        this.orderConfig = orderConfig;
    }

    public List<DeliveryListBean> getDeliveryList() {
        return deliveryList;
    }

    public void setDeliveryList(List<DeliveryListBean> deliveryList) {
        this.deliveryList = deliveryList;
    }

    public static class DeliveryListBean {

        private String dictLabel;
        private String dictValue;
        /**
         * The field is named isCheck and its accessors are isCheck() and setCheck(). A mapper that
         * binds by field name therefore uses the key isCheck, while one that binds by bean
         * property sees the name check.
         */
        private boolean isCheck;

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

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
