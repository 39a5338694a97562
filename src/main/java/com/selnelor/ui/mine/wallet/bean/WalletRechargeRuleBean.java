/*
 * The options sit under data.select, and WalletActivity copies that list into its recharge
 * dialog's adapter. Each option has an int id, a title, a mark, a tag, an amount, a gold amount
 * and an image. The id is an int here, while WalletActivity receives the checked option's id as a
 * String through the adapter's listener and orders by that.
 */
package com.selnelor.ui.mine.wallet.bean;

import com.selnelor.bean.BaseBean;

import java.util.List;

/**
 * The coin recharge options.
 */
public class WalletRechargeRuleBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SelectBean> select;

        public List<SelectBean> getSelect() {
            return select;
        }

        /**
         * A recharge option; tag "特惠" or "优惠" shows a badge.
         */
        public static class SelectBean {
            /**
             * An id left unset by the parser reads as 0.
             */
            private int id;
            private String title;
            private String mark;
            private String amount;
            private String dr_gold;
            private String img;
            private String tag;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getMark() {
                return mark;
            }

            public String getAmount() {
                return amount;
            }

            public String getDr_gold() {
                return dr_gold;
            }

            public String getImg() {
                return img;
            }

            public String getTag() {
                return tag;
            }
        }
    }
}
