/*
 * Holds one page of withdrawals parsed from the answer's data list; each entry keeps its type,
 * amount and update time as the server's strings.
 */
package com.selnelor.ui.mine.wallet.bean;

import com.selnelor.bean.BaseBean;

import java.util.List;

/**
 * One page of withdrawals.
 */
public class CashRecordBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String amount;
        private String update_at;

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public String getUpdate_at() {
            return update_at;
        }
    }
}
