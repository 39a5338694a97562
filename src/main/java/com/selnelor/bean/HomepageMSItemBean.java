/*
 * Holds one page of card rows, each with a product's type, name, cover addresses, a thumbnail, a
 * user name and like data. No field is set by this class, so each stays null or 0 until filled
 * from outside.
 */
package com.selnelor.bean;

import java.util.List;

/**
 * One page of holiday-home cards (网红别墅) for the home stay adapter.
 */
public class HomepageMSItemBean extends BaseBean {
    /**
     * No empty list is assigned by default, so this is null when the page carries no list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String product_type;
        private String product_name;
        /**
         * Several cover addresses per card, unlike the single thumb_img string.
         */
        private List<String> product_cover;
        private String thumb_img;
        private String user_name;
        /**
         * The like count is a String while is_zan is an int, so the count must be parsed before
         * any arithmetic.
         */
        private String zan_num;
        private int is_zan;

        public String getProduct_type() {
            return product_type;
        }

        public String getProduct_name() {
            return product_name;
        }

        public List<String> getProduct_cover() {
            return product_cover;
        }

        public String getThumb_img() {
            return thumb_img;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getZan_num() {
            return zan_num;
        }

        public int getIs_zan() {
            return is_zan;
        }
    }
}
