package com.selnelor.ui.mine.wallet.bean;

import com.selnelor.bean.BaseBean;

import java.util.List;

/**
 * The wallet home: one row per balance.
 */
public class WalletBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null or empty; the wallet home then shows no rows.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A balance row with its action button.
         */
        public static class ListBean {
            private String title;
            /**
             * Shown as sent; the money is a string, never parsed.
             */
            private String price;
            private String btnTitle;
            private String icon;
            /**
             * Values outside WalletActivity's TYPE_ constants open nothing.
             */
            private String type; // which balance the row is; the wallet home opens its screen by it

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getBtnTitle() {
                return btnTitle;
            }

            public String getIcon() {
                return icon;
            }

            public String getType() {
                return type;
            }
        }
    }
}
