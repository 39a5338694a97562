/*
 * Holds the reply to the go-live check.
 */
package com.selnelor.bean.response;

import com.selnelor.bean.BaseBean;

/**
 * Whether the user may go live.
 */
public class ResponsePermission extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is a primitive int, so it reads as 0 when the reply omits the key.
         */
        private int is_anchor;

        public int getIs_anchor() {
            return is_anchor;
        }
    }
}
