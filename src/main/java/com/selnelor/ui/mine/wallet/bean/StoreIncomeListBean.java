/*
 * Each store income row keeps a type label in words, the order price and the creation time, all as
 * strings. The page itself is the data list.
 */
package com.selnelor.ui.mine.wallet.bean;

import com.selnelor.bean.BaseBean;

import java.util.List;

/**
 * One page of store income records.
 */
public class StoreIncomeListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type_word;
        private String order_price;
        private String created_at;

        public String getType_word() {
            return type_word;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
