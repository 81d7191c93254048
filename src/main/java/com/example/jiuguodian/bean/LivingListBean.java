/*
 * Lists live rooms on air: each OnlineListBean gives the room number, the stream address, a cover
 * image and the host's nickname, and the outer bean adds the status code and message.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/liveOnlineList: live rooms on air.
 */
public class LivingListBean extends BaseModel {

    private String code;
    private String message;
    /**
     * onlineList is null until set, which is not the same as an empty list, so callers should
     * handle both cases.
     */
    private List<OnlineListBean> onlineList;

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

    public List<OnlineListBean> getOnlineList() {
        return onlineList;
    }

    public void setOnlineList(List<OnlineListBean> onlineList) {
        this.onlineList = onlineList;
    }

    public static class OnlineListBean {

        /**
         * roomNo is a String, so a room number with leading zeros or letters is kept as is.
         */
        private String roomNo;
        private String onlineUrl;
        private String coverUrl;
        private String nickName;

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public String getOnlineUrl() {
            return onlineUrl;
        }

        public void setOnlineUrl(String onlineUrl) {
            this.onlineUrl = onlineUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
