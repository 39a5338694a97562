/*
 * Each coin recharge row keeps the gold amount, the money amount and the creation time as strings.
 * The page itself is the data list.
 */
package com.selnelor.ui.mine.wallet.bean;

import com.selnelor.bean.BaseBean;

import java.util.List;

/**
 * One page of coin recharges.
 */
public class WalletRechargeRecordBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String recharge_gold;
        private String recharge_money;
        private String created_at;

        public String getRecharge_gold() {
            return recharge_gold;
        }

        public String getRecharge_money() {
            return recharge_money;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
