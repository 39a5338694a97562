package com.selnelor.bean;

import java.util.List;

/**
 * Hot items shown on the search screen.
 */
public class SearchHotRecommendBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A hot item; product_pk and product_type say what a tap opens (as in HomepageItemBean).
     */
    public static class DataBean {
        /**
         * Both this and product_type are needed to open the right screen; product_pk is text.
         */
        private String product_pk;
        private String product_type;
        /**
         * Check that the list is not empty before taking a cover.
         */
        private List<String> product_cover;

        public String getProduct_pk() {
            return product_pk;
        }

        public String getProduct_type() {
            return product_type;
        }

        public List<String> getProduct_cover() {
            return product_cover;
        }
    }
}
