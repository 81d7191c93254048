/*
 * Carries one page of shop videos: code and message strings, an int next_offset, and the items two
 * levels down in dataSet.list. Each item holds a shop id, an int collect flag, video and cover
 * URLs, and the shop's name and logo.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getProbeShopResourcesList: one page of shop videos.
 */
public class DiscoveryVideoListBean extends BaseModel {

    private String code;
    private String message;
    /**
     * An int, so 0 when never set; the name keeps the underscore, so its accessors are
     * getNext_offset and setNext_offset.
     */
    private int next_offset;
    /**
     * Null until set; reaching the items takes getDataSet() and then getList(), each checked for
     * null.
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

    public int getNext_offset() {
        return next_offset;
    }

    public void setNext_offset(int next_offset) {
        this.next_offset = next_offset;
    }

    public DataSetBean getDataSet() {
        return dataSet;
    }

    public void setDataSet(DataSetBean dataSet) {
        this.dataSet = dataSet;
    }

    public static class DataSetBean {

        private List<ListBean> list;

        /**
         * Returns the stored list itself; null until set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * isCollect is 0 or 1.
         */
        public static class ListBean {

            /**
             * probeShopId is a string id, compared with equals.
             */
            private String probeShopId;
            /**
             * Kept as an int here, while DiscoveryDetailsBean keeps isCollect as a String; it is 0
             * by default.
             */
            private int isCollect;
            /**
             * videoUrl and coverUrl are independent strings; nothing here requires both.
             */
            private String videoUrl;
            private String coverUrl;
            private String probeName;
            private String logo;

            public String getProbeShopId() {
                return probeShopId;
            }

            public void setProbeShopId(String probeShopId) {
                this.probeShopId = probeShopId;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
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

            public String getProbeName() {
                return probeName;
            }

            public void setProbeName(String probeName) {
                this.probeName = probeName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}
