/*
 * Lists the member's posts as GoodShareListBean entries, each an id, one resource URL and the text
 * content, beside the status code and message.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getMyGoodShareList: the member's posts.
 */
public class MyFindListBean extends BaseModel {

    private String code;
    private String message;
    /**
     * goodShareList is null until set, so check for null as well as size before use.
     */
    private List<GoodShareListBean> goodShareList;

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

    public List<GoodShareListBean> getGoodShareList() {
        return goodShareList;
    }

    public void setGoodShareList(List<GoodShareListBean> goodShareList) {
        this.goodShareList = goodShareList;
    }

    public static class GoodShareListBean {

        private String id;
        /**
         * Each entry keeps a single resourcesUrl, unlike the resourcesList in FindTalkDraftBean,
         * so only one media address per post is held here.
         */
        private String resourcesUrl;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getResourcesUrl() {
            return resourcesUrl;
        }

        public void setResourcesUrl(String resourcesUrl) {
            this.resourcesUrl = resourcesUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
