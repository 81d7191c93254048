/*
 * Holds the account reply: code, message, the balance as text and a list of entries, each with a
 * note, an amount and a creation time. All values stay strings, so any sum or ordering by time
 * needs parsing by the caller.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Reply of GET api/getMyAccount: balance and history.
 */
public class MyWalletListBean extends BaseModel {

    private String code;
    private String message;
    /**
     * Text; nothing here checks it against the sum of the entries' amounts.
     */
    private String balance;
    private List<AccountItemListBean> accountItemList;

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

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<AccountItemListBean> getAccountItemList() {
        return accountItemList;
    }

    public void setAccountItemList(List<AccountItemListBean> accountItemList) {
        this.accountItemList = accountItemList;
    }

    public static class AccountItemListBean {

        private String note;
        /**
         * Sign and format are kept as sent; the bean does not parse them.
         */
        private String amount;
        private String createTime;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
