/*
 * Lists a live room's goods through two layers: dataSet wraps the list, and each ListBean names a
 * product by spuId and spuName with an image, a price and a currency. Reaching an item takes
 * getDataSet().getList(), and either link may be null.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getLiveSpuList: goods of a live room.
 */
public class LivingShopListBean extends BaseModel {

    private String code;
    private String message;
    /**
     * dataSet is null until set, so check it before calling getList.
     */
    private DataSetBean dataSet;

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

    public DataSetBean getDataSet() {
        return dataSet;
    }

    public void setDataSet(DataSetBean dataSet) {
        this.dataSet = dataSet;
    }

    public static class DataSetBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String spuId;
            private String spuName;
            private String masterResourcesUrl;
            /**
             * spuPrice is a String here, unlike the double prices in
             * FindTalkDraftBean.ShareSkuList, so arithmetic needs parsing first, e.g. new
             * BigDecimal("12.50"), and a null or unparsable value throws.
             */
            private String spuPrice;
            /**
             * currency is kept as separate text beside spuPrice; the price string carries no unit
             * of its own.
             */
            private String currency;

            public String getSpuId() {
                return spuId;
            }

            public void setSpuId(String spuId) {
                this.spuId = spuId;
            }

            public String getSpuName() {
                return spuName;
            }

            public void setSpuName(String spuName) {
                this.spuName = spuName;
            }

            public String getMasterResourcesUrl() {
                return masterResourcesUrl;
            }

            public void setMasterResourcesUrl(String masterResourcesUrl) {
                this.masterResourcesUrl = masterResourcesUrl;
            }

            public String getSpuPrice() {
                return spuPrice;
            }

            public void setSpuPrice(String spuPrice) {
                this.spuPrice = spuPrice;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }
        }
    }
}
