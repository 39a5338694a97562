package com.selnelor.bean;

/**
 * A live room's like count after a like.
 */
public class LiveLikeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int; 0 if the answer lacks it.
         */
        private int zan_num;

        public int getZan_num() {
            return zan_num;
        }
    }
}
