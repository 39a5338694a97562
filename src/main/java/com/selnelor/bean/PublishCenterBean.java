package com.selnelor.bean;

import java.util.List;

/**
 * What the publish dialog of the centre tab shows; fetched at start and kept for the dialog.
 */
public class PublishCenterBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * What the publish dialog reads: a banner picture, its entries and whether the user is
     * certified ("1"), which the goods entry needs.
     */
    public static class DataBean {
        private String banner;
        private List<ListBean> list;
        private String is_auth;

        public String getBanner() {
            return banner;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getIs_auth() {
            return is_auth;
        }

        /**
         * One entry: its type ("article", "video" or "goods"), title and icon.
         */
        public static class ListBean {
            private String type;
            private String title;
            private String icon;

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
