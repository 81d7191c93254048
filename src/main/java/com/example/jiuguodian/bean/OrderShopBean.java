/*
 * Holds an order-pricing response: totals for order amount, CNY amount, express fee and tariffs, a
 * code and message, and a list of SKU entries. Every amount is kept as a String, so any arithmetic
 * on it needs parsing first, and a null or blank value must be handled by the caller. Each SKU
 * entry mixes typed fields, loosely typed Object fields, a hide flag and its own list of
 * ExpressDeliveryList options, each with a checked flag. Nothing here computes or checks the
 * totals; the class only stores what it is given.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Amount fields are Strings here, unlike the double fields of ExpressPriceBean, which carries the
 * same amount and tariff names.
 */
public class OrderShopBean extends BaseModel {
    private String orderAmount;  //总价
    private String orderCnyAmount; //人民币总价
    private String expressAmount;//运费
    private String tariffs;//总关税
    private String cnyTariffs;//人民币关税
    private String code;
    private String message;
    /**
     * Null until set; each entry carries its own price, tariff and currency strings alongside the
     * order-level totals above.
     */
    private List<SkuListBean> skuList;


    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderCnyAmount() {
        return orderCnyAmount;
    }

    public void setOrderCnyAmount(String orderCnyAmount) {
        this.orderCnyAmount = orderCnyAmount;
    }

    public String getExpressAmount() {
        return expressAmount;
    }

    public void setExpressAmount(String expressAmount) {
        this.expressAmount = expressAmount;
    }

    public String getTariffs() {
        return tariffs;
    }

    public void setTariffs(String tariffs) {
        this.tariffs = tariffs;
    }

    public String getCnyTariffs() {
        return cnyTariffs;
    }

    public void setCnyTariffs(String cnyTariffs) {
        this.cnyTariffs = cnyTariffs;
    }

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

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    /**
     * Per-SKU record. Fields typed Object accept any value and hand it back unchanged, so callers
     * must check instanceof or call toString before use; String fields need parsing for numbers.
     */
    public static class SkuListBean {

        /**
         * id and spuId are Object here, whereas FinishedShopListBean and PublishShopBean type
         * spuId as String, so a value copied between them needs String.valueOf or a cast.
         */
        private Object id;
        private Object spuId;
        private String skuNo;
        private Object skuName;
        /**
         * The only primitive number in the entry; it reads 0 when never set, so zero stock and a
         * missing value look the same.
         */
        private int skuStock;
        private Object skuSalesVolume;
        private Object skuSort;
        private Object skuUpLow;
        private Object creatorId;
        private Object createTime;
        private Object modifierId;
        private Object modifyTime;
        private Object isDel;
        /**
         * Despite its list-like name, skuResourcesVOList is a single Object field, so its contents
         * must be cast before iterating.
         */
        private Object skuResourcesVOList;
        private Object videoUrl;
        private Object videoKey;
        /**
         * One of the few typed Strings here; the same field name appears in the other SKU beans of
         * this package.
         */
        private String masterResourcesUrl;
        private Object categoryId;
        private String spuName;
        private Object spuBrief;
        private Object point;
        private Object shopId;
        private Object spuNo;
        private Object spuExplain;
        private Object storeName;
        private Object spuUpLow;
        private Object adminUpLow;
        /**
         * Prices and tariffs as text; e.g. a skuPrice of "12.50" needs new BigDecimal("12.50") or
         * Double.parseDouble before arithmetic, and parsing null throws.
         */
        private String skuPrice;
        private String cnyPrice;
        private String tariffs;
        private String cnyTariffs;
        private Object taxRate;
        private String currency;
        private String spuWeight;
        private String spuMetering;
        private String attribute;
        private Object skuAttributeValueVOList;
        /**
         * Starts false on every new entry; only setHide changes it afterwards.
         */
        private boolean isHide = false;
        /**
         * Each entry owns its own list of delivery options, so checking an option on one SKU does
         * not touch another; null until set.
         */
        private List<ExpressDeliveryList> expressDeliveryList;
        /**
         * Group prices form a second pair of strings beside skuPrice and cnyPrice; nothing here
         * relates the two pairs.
         */
        private String skuGroupPrice;
        private String cnyGroupPrice;


        /**
         * Boolean accessors use the is/set pattern, so bean-style tools see a property named hide,
         * not isHide.
         */
        public boolean isHide() {
            return isHide;
        }

        public void setHide(boolean hide) {
            isHide = hide;
        }

        public List<ExpressDeliveryList> getExpressDeliveryList() {
            return expressDeliveryList;
        }

        public void setExpressDeliveryList(List<ExpressDeliveryList> expressDeliveryList) {
            this.expressDeliveryList = expressDeliveryList;
        }

        public String getSkuGroupPrice() {
            return skuGroupPrice;
        }

        public void setSkuGroupPrice(String skuGroupPrice) {
            this.skuGroupPrice = skuGroupPrice;
        }

        public String getCnyGroupPrice() {
            return cnyGroupPrice;
        }

        public void setCnyGroupPrice(String cnyGroupPrice) {
            this.cnyGroupPrice = cnyGroupPrice;
        }

        public String getSpuWeight() {
            return spuWeight;
        }

        public void setSpuWeight(String spuWeight) {
            this.spuWeight = spuWeight;
        }

        public String getSpuMetering() {
            return spuMetering;
        }

        public void setSpuMetering(String spuMetering) {
            this.spuMetering = spuMetering;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(String skuPrice) {
            this.skuPrice = skuPrice;
        }

        public String getCnyPrice() {
            return cnyPrice;
        }

        public void setCnyPrice(String cnyPrice) {
            this.cnyPrice = cnyPrice;
        }

        public String getTariffs() {
            return tariffs;
        }

        public void setTariffs(String tariffs) {
            this.tariffs = tariffs;
        }

        public String getCnyTariffs() {
            return cnyTariffs;
        }

        public void setCnyTariffs(String cnyTariffs) {
            this.cnyTariffs = cnyTariffs;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getSpuId() {
            return spuId;
        }

        public void setSpuId(Object spuId) {
            this.spuId = spuId;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public void setSkuNo(String skuNo) {
            this.skuNo = skuNo;
        }

        /**
         * skuName is Object while spuName is String, so getSkuName may return a non-String;
         * String.valueOf makes it printable and turns null into "null".
         */
        public Object getSkuName() {
            return skuName;
        }

        public void setSkuName(Object skuName) {
            this.skuName = skuName;
        }

        public int getSkuStock() {
            return skuStock;
        }

        public void setSkuStock(int skuStock) {
            this.skuStock = skuStock;
        }

        public Object getSkuSalesVolume() {
            return skuSalesVolume;
        }

        public void setSkuSalesVolume(Object skuSalesVolume) {
            this.skuSalesVolume = skuSalesVolume;
        }

        public Object getSkuSort() {
            return skuSort;
        }

        public void setSkuSort(Object skuSort) {
            this.skuSort = skuSort;
        }

        public Object getSkuUpLow() {
            return skuUpLow;
        }

        public void setSkuUpLow(Object skuUpLow) {
            this.skuUpLow = skuUpLow;
        }

        public Object getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(Object creatorId) {
            this.creatorId = creatorId;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getModifierId() {
            return modifierId;
        }

        public void setModifierId(Object modifierId) {
            this.modifierId = modifierId;
        }

        public Object getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(Object modifyTime) {
            this.modifyTime = modifyTime;
        }

        public Object getIsDel() {
            return isDel;
        }

        public void setIsDel(Object isDel) {
            this.isDel = isDel;
        }

        public Object getSkuResourcesVOList() {
            return skuResourcesVOList;
        }

        public void setSkuResourcesVOList(Object skuResourcesVOList) {
            this.skuResourcesVOList = skuResourcesVOList;
        }

        public Object getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(Object videoUrl) {
            this.videoUrl = videoUrl;
        }

        public Object getVideoKey() {
            return videoKey;
        }

        public void setVideoKey(Object videoKey) {
            this.videoKey = videoKey;
        }

        public String getMasterResourcesUrl() {
            return masterResourcesUrl;
        }

        public void setMasterResourcesUrl(String masterResourcesUrl) {
            this.masterResourcesUrl = masterResourcesUrl;
        }

        public Object getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Object categoryId) {
            this.categoryId = categoryId;
        }

        public String getSpuName() {
            return spuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        public Object getSpuBrief() {
            return spuBrief;
        }

        public void setSpuBrief(Object spuBrief) {
            this.spuBrief = spuBrief;
        }

        public Object getPoint() {
            return point;
        }

        public void setPoint(Object point) {
            this.point = point;
        }

        public Object getShopId() {
            return shopId;
        }

        public void setShopId(Object shopId) {
            this.shopId = shopId;
        }

        public Object getSpuNo() {
            return spuNo;
        }

        public void setSpuNo(Object spuNo) {
            this.spuNo = spuNo;
        }

        public Object getSpuExplain() {
            return spuExplain;
        }

        public void setSpuExplain(Object spuExplain) {
            this.spuExplain = spuExplain;
        }

        public Object getStoreName() {
            return storeName;
        }

        public void setStoreName(Object storeName) {
            this.storeName = storeName;
        }

        public Object getSpuUpLow() {
            return spuUpLow;
        }

        public void setSpuUpLow(Object spuUpLow) {
            this.spuUpLow = spuUpLow;
        }

        public Object getAdminUpLow() {
            return adminUpLow;
        }

        public void setAdminUpLow(Object adminUpLow) {
            this.adminUpLow = adminUpLow;
        }

        /**
         * taxRate is Object while the tariff amounts are Strings; nothing here derives tariffs
         * from the rate.
         */
        public Object getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(Object taxRate) {
            this.taxRate = taxRate;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }



        /**
         * attribute is a String while skuAttributeValueVOList is an untyped Object, and this class
         * does not keep the two in step.
         */
        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public Object getSkuAttributeValueVOList() {
            return skuAttributeValueVOList;
        }

        public void setSkuAttributeValueVOList(Object skuAttributeValueVOList) {
            this.skuAttributeValueVOList = skuAttributeValueVOList;
        }

    }

    /**
     * One delivery option with a checked flag; it is nested in OrderShopBean, not in SkuListBean,
     * but is reached through SkuListBean's expressDeliveryList.
     */
    public static class ExpressDeliveryList {

        private String expressDelivery;
        /**
         * Starts false; nothing here limits a list to one checked option, so callers wanting a
         * single choice clear the others themselves.
         */
        private boolean isCheck = false;

        public String getExpressDelivery() {
            return expressDelivery;
        }

        public void setExpressDelivery(String expressDelivery) {
            this.expressDelivery = expressDelivery;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Named setCheck rather than setIsCheck to match the isCheck() getter, so the bean
         * property is named check.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
