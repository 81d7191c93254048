/*
 * Holds one page of product comments: code, message and a dataSet object wrapping the list of
 * comments. Each comment has an id, nickname, avatar, text and creation time. Reaching the list
 * takes two steps, getDataSet() then getList(), and either may be null, so both need checks. The
 * reply carries no page number or total here, so a caller tracks paging itself.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getSkuCommentList: one page of a product's comments.
 */
public class ShopCommentBean extends BaseModel {

    private String code;
    private String message;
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

        /**
         * Null when dataSet has no list. getList returns this list without a copy, so appending
         * later pages to it changes this reply's own list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String nickName;
            private String headPortrait;
            private String text;
            /**
             * createTime stays as sent text; nothing here parses it for sorting.
             */
            private String createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
