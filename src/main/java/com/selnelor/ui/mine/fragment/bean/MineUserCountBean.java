/*
 * Holds a user-count response: BaseBean plus a DataBean of seven integer counters with plain
 * getters and setters. DaRenFragment reads goods, line and activity to label its filter tabs.
 */
package com.selnelor.ui.mine.fragment.bean;

import com.selnelor.bean.BaseBean;

public class MineUserCountBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The counters are primitive ints, so any counter that is never set reads as 0, not null.
     */
    public static class DataBean {

        /**
         * goods, line and activity feed DaRenFragment's tab labels; for example 4, 2 and 1 give
         * its all-items label a count of 7.
         */
        private int goods;
        private int line;
        private int activity;
        private int shopToatl;
        private int postTotal;
        private int video;
        private int article;

        public int getGoods() {
            return goods;
        }

        public void setGoods(int goods) {
            this.goods = goods;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public int getActivity() {
            return activity;
        }

        public void setActivity(int activity) {
            this.activity = activity;
        }

        public int getShopToatl() {
            return shopToatl;
        }

        public void setShopToatl(int shopToatl) {
            this.shopToatl = shopToatl;
        }

        public int getPostTotal() {
            return postTotal;
        }

        public void setPostTotal(int postTotal) {
            this.postTotal = postTotal;
        }

        public int getVideo() {
            return video;
        }

        public void setVideo(int video) {
            this.video = video;
        }

        public int getArticle() {
            return article;
        }

        public void setArticle(int article) {
            this.article = article;
        }
    }
}
