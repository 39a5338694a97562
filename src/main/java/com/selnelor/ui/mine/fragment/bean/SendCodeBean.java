package com.selnelor.ui.mine.fragment.bean;

import com.selnelor.bean.BaseBean;

/**
 * Answer of login, register, bind and code calls: the signed-in user (or the inviter).
 */
public class SendCodeBean extends BaseBean {
    /**
     * No setter: data only arrives by deserialization, and it is null when the answer has none.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int mid;
        private String token;
        private String nickname;
        private String headerurl;
        private String record; // invite code
        private int is_anchor;
        /**
         * Kept as text, so test it by its string value, not as a boolean.
         */
        private String hasMember; // whether the mobile already has an account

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

        public int getIs_anchor() {
            return is_anchor;
        }

        public String getHasMember() {
            return hasMember;
        }
    }
}
