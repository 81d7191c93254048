/*
 * Carries the first-level category list, each entry an id and a name plus an isCheck flag that a
 * caller can set to mark an entry. The status code and message sit beside the list, which is null
 * until set.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getCategoryList: first-level categories.
 */
public class GoodsTypeBean extends BaseModel {

    private String code;
    private String message;
    private List<OneCategoryListBean> oneCategoryList;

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

    public List<OneCategoryListBean> getOneCategoryList() {
        return oneCategoryList;
    }

    public void setOneCategoryList(List<OneCategoryListBean> oneCategoryList) {
        this.oneCategoryList = oneCategoryList;
    }

    public static class OneCategoryListBean {

        private String id;
        private String categoryName;
        /**
         * isCheck defaults to false and changes only through setCheck; to keep a single entry
         * marked, a caller must clear the others itself, e.g. setCheck(false) on every entry and
         * then setCheck(true) on the chosen one.
         */
        private boolean isCheck;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
