package com.selnelor.ui.mine.fragment.bean;

import com.selnelor.bean.BaseBean;

/**
 * Answer of the WeChat login: the user when the WeChat account is known, else its openId to bind a
 * mobile to.
 */
public class WxLoginBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status; // "1" when the WeChat account already has a user
        private int mid;
        private String token;
        private String nickname;
        private String headerurl;
        private String record;
        /**
         * Read when status is not "1": the mobile to be bound goes with this id.
         */
        private String openId;

        /**
         * A string: compare with "1".equals(status), since == on strings tests identity.
         */
        public String getStatus() {
            return status;
        }

        public int getMid() {
            return mid;
        }

        public String getToken() {
            return token;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeaderurl() {
            return headerurl;
        }

        public String getRecord() {
            return record;
        }

        public String getOpenId() {
            return openId;
        }
    }
}
