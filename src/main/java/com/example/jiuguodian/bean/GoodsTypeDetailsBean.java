/*
 * Describes a two-level category tree: each CategoryListBeanX is a named group holding its own
 * list of CategoryListBean leaves, and only the leaves carry an id. The code and message report
 * the reply's status next to the outer list.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getSubordinateCategoryList: second-level categories with their third level.
 */
public class GoodsTypeDetailsBean extends BaseModel {

    private String code;
    private String message;
    /**
     * The outer and inner lists share the name categoryList but differ in type: here it holds
     * groups, and inside each group it holds leaves; both are null until set.
     */
    private List<CategoryListBeanX> categoryList;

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

    public List<CategoryListBeanX> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBeanX> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * A group has a name but no id, so anything that needs an id must take it from one of the
     * group's leaves.
     */
    public static class CategoryListBeanX {

        private String categoryName;
        private List<CategoryListBean> categoryList;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(List<CategoryListBean> categoryList) {
            this.categoryList = categoryList;
        }

        public static class CategoryListBean {

            private String id;
            private String categoryName;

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
        }
    }
}
