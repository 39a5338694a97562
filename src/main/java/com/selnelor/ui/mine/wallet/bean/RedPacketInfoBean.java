/*
 * Holds the red packet figures as display strings: the balance, the total, the withdrawable amount
 * and a title, plus is_bind, an int flag for the WeChat binding.
 */
package com.selnelor.ui.mine.wallet.bean;

import com.selnelor.bean.BaseBean;

/**
 * The red packet balance and what may be withdrawn.
 */
public class RedPacketInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Amounts are strings, so any arithmetic on them needs parsing first.
         */
        private String account;
        private String total;
        private String cash_account;
        private String title;
        private int is_bind; // 0 until WeChat is bound

        public String getAccount() {
            return account;
        }

        public String getTotal() {
            return total;
        }

        public String getCash_account() {
            return cash_account;
        }

        public String getTitle() {
            return title;
        }

        public int getIs_bind() {
            return is_bind;
        }
    }
}
