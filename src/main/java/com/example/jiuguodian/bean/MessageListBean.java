/*
 * Holds the member's messages as a flat list of MsgsBean, each a push title, a push body and a
 * creation time, beside the status code and message.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getMbMsg: the member's messages.
 */
public class MessageListBean extends BaseModel {

    private String code;
    /**
     * message is the reply's status text, separate from the msgs list.
     */
    private String message;
    /**
     * msgs is null until set, so check it before iterating.
     */
    private List<MsgsBean> msgs;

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

    public List<MsgsBean> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<MsgsBean> msgs) {
        this.msgs = msgs;
    }

    public static class MsgsBean {

        private String pushTitle;
        private String pushMsg;
        /**
         * createTime is a String that is never parsed here, so ordering by it is a character
         * comparison.
         */
        private String createTime;

        public String getPushTitle() {
            return pushTitle;
        }

        public void setPushTitle(String pushTitle) {
            this.pushTitle = pushTitle;
        }

        public String getPushMsg() {
            return pushMsg;
        }

        public void setPushMsg(String pushMsg) {
            this.pushMsg = pushMsg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
