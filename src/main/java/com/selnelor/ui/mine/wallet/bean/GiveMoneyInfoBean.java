/*
 * Carries account figures in a nested DataBean reached through one data field, extending BaseBean.
 * Unlike EncourageCashInfoBean, the amounts are int values and only rate and title are Strings, so
 * amounts are whole numbers and any that was never set reads as 0.
 */
package com.selnelor.ui.mine.wallet.bean;

import com.selnelor.bean.BaseBean;

public class GiveMoneyInfoBean extends BaseBean {


    /**
     * Null until setData runs, and getData returns the stored reference itself, not a copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int mid;
        private int account;
        private int today_account;
        private int month_account;
        /**
         * Kept as a String, so any calculation combining it with the int amounts needs the caller
         * to parse it first and handle null.
         */
        private String rate;
        private int cash_account;
        private String title;
        /**
         * Same int flag as in EncourageCashInfoBean; it reads 0 when never set.
         */
        private int is_bind;

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public int getAccount() {
            return account;
        }

        public void setAccount(int account) {
            this.account = account;
        }

        public int getToday_account() {
            return today_account;
        }

        public void setToday_account(int today_account) {
            this.today_account = today_account;
        }

        public int getMonth_account() {
            return month_account;
        }

        public void setMonth_account(int month_account) {
            this.month_account = month_account;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public int getCash_account() {
            return cash_account;
        }

        public void setCash_account(int cash_account) {
            this.cash_account = cash_account;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_bind() {
            return is_bind;
        }

        public void setIs_bind(int is_bind) {
            this.is_bind = is_bind;
        }
    }
}
