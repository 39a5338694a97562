/*
 * Carries the encouragement figures as parsed from the answer: money and text fields stay strings
 * for display, while encourage_count and target are ints.
 */
package com.selnelor.ui.mine.wallet.bean;

import com.selnelor.bean.BaseBean;

/**
 * The new-anchor encouragement (新人激励) progress.
 */
public class EncourageInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String rate; // progress such as "40%"
        private String withdraw_money;
        private String current_frozen;
        private String text1;
        private String price;
        private String text2;
        /**
         * An int field left unset is 0, so a count or target missing from the answer reads as 0.
         */
        private int encourage_count;
        private int target;

        public String getRate() {
            return rate;
        }

        public String getWithdraw_money() {
            return withdraw_money;
        }

        public String getCurrent_frozen() {
            return current_frozen;
        }

        public String getText1() {
            return text1;
        }

        public String getPrice() {
            return price;
        }

        public String getText2() {
            return text2;
        }

        public int getEncourage_count() {
            return encourage_count;
        }

        public int getTarget() {
            return target;
        }
    }
}
