package com.selnelor.bean;

/**
 * Like state and count after a like is toggled.
 */
public class ZanBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_zan; // 1 liked
        private int zan_num;

        /**
         * This is an int flag, not a boolean. Only 1 is known to mean liked.
         */
        public int getIs_zan() {
            return is_zan;
        }

        public int getZan_num() {
            return zan_num;
        }
    }
}
