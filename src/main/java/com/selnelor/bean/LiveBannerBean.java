/*
 * Holds the banner entries shown above the live list, each a picture address with a redirect type
 * and a target address.
 */
package com.selnelor.bean;

import java.util.List;

/**
 * Banner pictures above the live list.
 */
public class LiveBannerBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;
        /**
         * Kept as a String, so checks against it must be string comparisons.
         */
        private String redirectType;
        private String jumpUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRedirectType() {
            return redirectType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
