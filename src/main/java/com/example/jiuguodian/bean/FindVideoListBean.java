/*
 * Wraps one page of video posts in two layers: the outer object carries code and message, its
 * dataSet holds the list, and each ListBean gives the post's ids, media URLs, title and the
 * poster's name and avatar. Reaching an item means calling getDataSet().getList() and then taking
 * the item, and either step can return null if that part was never set.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getGoodShareResourcesList: one page of good-share videos.
 */
public class FindVideoListBean extends BaseModel {

    private String code;
    private String message;
    /**
     * dataSet is null until set, so getDataSet().getList() throws NullPointerException on a reply
     * without it.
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

        /**
         * isCollect is 0 or 1 (following the poster).
         */
        public static class ListBean {

            /**
             * Both ids are kept as strings and never parsed, so leading zeros or non-numeric ids
             * survive unchanged.
             */
            private String goodShareId;
            private String memberId;
            /**
             * isCollect is a plain int, so an unset value reads as 0, the same as an explicit 0.
             */
            private int isCollect;
            private String videoUrl;
            private String coverUrl;
            private String title;
            private String nickName;
            private String headPortrait;

            public String getGoodShareId() {
                return goodShareId;
            }

            public void setGoodShareId(String goodShareId) {
                this.goodShareId = goodShareId;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public int getIsCollect() {
                return isCollect;
            }

            /**
             * Accepts any int; keeping the value at 0 or 1 is up to the caller, e.g. a toggle
             * written as 1 - getIsCollect() turns 0 into 1 and 1 into 0.
             */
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }
        }
    }
}
