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

    /**
     * The only setter; it lets the held bean's data be replaced before the dialog reads it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * What the publish dialog reads: a banner picture and its entries.
     */
    public static class DataBean {
        private String banner;
        /**
         * Null when the answer has no entries.
         */
        private List<ListBean> list;

        public String getBanner() {
            return banner;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One entry: its type ("article", "video" or "goods"), title and icon.
         */
        public static class ListBean {
            /**
             * Compared as text against the listed type names.
             */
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
