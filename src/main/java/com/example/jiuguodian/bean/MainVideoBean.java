/*
 * Holds one page of the video feed: code and message, a next_offset int for the following page,
 * and videoResult wrapping the item list. Each ListBean ties a video and a cover to a shop and a
 * product, with a follow flag, live-room fields and a spuType. The flags mix types: isCollect is
 * an int, while isLive and spuType are strings.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getMediaList: one page of the goods video feed.
 */
public class MainVideoBean extends BaseModel {

    private String code;
    private String message;
    /**
     * next_offset is an int, so an absent value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int next_offset;
    private VideoResultBean videoResult;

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

    public int getNext_offset() {
        return next_offset;
    }

    public void setNext_offset(int next_offset) {
        this.next_offset = next_offset;
    }

    public VideoResultBean getVideoResult() {
        return videoResult;
    }

    public void setVideoResult(VideoResultBean videoResult) {
        this.videoResult = videoResult;
    }

    public static class VideoResultBean {

        /**
         * list is null until set, so getVideoResult().getList() needs both links to be non-null.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * isCollect is 0 or 1; isLive "0"/"1"; spuType "1" normal, "2" group-buy.
         */
        public static class ListBean {

            private String shopId;
            private String spuId;
            /**
             * isCollect is compared as a number, while isLive and spuType must be compared as
             * strings with equals, e.g. "1".equals(getIsLive()), which also returns false rather
             * than throwing when isLive is null.
             */
            private int isCollect;
            /**
             * onlineUrl and roomNo are kept alongside videoUrl, and nothing here checks them
             * against isLive, so all three can be set at once.
             */
            private String onlineUrl;
            private String roomNo;
            private String videoUrl;
            private String coverUrl;
            private String logo;
            private String isLive;
            /**
             * spuType is not checked either; a value other than "1" or "2" is kept unchanged.
             */
            private String spuType;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getSpuId() {
                return spuId;
            }

            public void setSpuId(String spuId) {
                this.spuId = spuId;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public String getOnlineUrl() {
                return onlineUrl;
            }

            public void setOnlineUrl(String onlineUrl) {
                this.onlineUrl = onlineUrl;
            }

            public String getRoomNo() {
                return roomNo;
            }

            public void setRoomNo(String roomNo) {
                this.roomNo = roomNo;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getIsLive() {
                return isLive;
            }

            public void setIsLive(String isLive) {
                this.isLive = isLive;
            }

            public String getSpuType() {
                return spuType;
            }

            public void setSpuType(String spuType) {
                this.spuType = spuType;
            }
        }
    }
}
