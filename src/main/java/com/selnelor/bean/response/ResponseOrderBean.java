/*
 * Holds one reply page of the user's orders: the BaseBean fields plus a list of order rows under
 * data. Gson is the converter RetrofitManager installs, and it fills private fields by matching
 * their names. The snake_case field names must therefore match the reply keys exactly.
 */
package com.selnelor.bean.response;

import com.selnelor.bean.BaseBean;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class ResponseOrderBean extends BaseBean {
    /**
     * Null when the reply has no data key, because Gson leaves the field unset.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ordersn;
        private String mall_name;
        private String mall_img;
        private String mall_sku;
        /**
         * The price is kept as text, so convert it before doing arithmetic with buy_num.
         */
        private String mall_price;
        private int buy_num;
        private String order_state_word;

        public String getOrdersn() {
            return ordersn;
        }

        public String getMall_name() {
            return mall_name;
        }

        public String getMall_img() {
            return mall_img;
        }

        public String getMall_sku() {
            return mall_sku;
        }

        public String getMall_price() {
            return mall_price;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public String getOrder_state_word() {
            return order_state_word;
        }
    }
}
