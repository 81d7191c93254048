/*
 * Carries the login reply: a status code and message, a token string, and a MemberBean with the
 * member's phone, nickname and avatar.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

/**
 * Reply of POST api/login.
 */
public class LoginBean extends BaseModel {

    private String code;
    private String message;
    /**
     * token is a plain String with no expiry or format kept alongside it; it is null when the
     * reply has none.
     */
    private String token;
    /**
     * member is null until set, so getMember().getNickName() throws NullPointerException on a
     * reply without it.
     */
    private MemberBean member;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public static class MemberBean {

        /**
         * phone is a String, so leading zeros and a plus sign are kept.
         */
        private String phone;
        private String nickName;
        private String headPortrait;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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
