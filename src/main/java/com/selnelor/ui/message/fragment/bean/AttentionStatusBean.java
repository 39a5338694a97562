package com.selnelor.ui.message.fragment.bean;

import com.selnelor.bean.BaseBean;

/**
 * Follow state after following or unfollowing a user.
 */
public class AttentionStatusBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status; // 1 following, 0 not

        /**
         * An absent status reads 0, the same as not following.
         */
        public int getStatus() {
            return status;
        }
    }
}
