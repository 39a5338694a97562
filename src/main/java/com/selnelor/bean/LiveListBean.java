/*
 * Holds live rooms for a list, each with a title, a cover, the anchor's face and name, and a view
 * count. Every field is read-only.
 */
package com.selnelor.bean;

import java.util.List;

/**
 * Live rooms as the (unused) live list adapter shows them.
 */
public class LiveListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String cover;
        private String head_url;
        private String nickname;
        /**
         * An int shown as it is; it reads 0 when the value is absent.
         */
        private int virtual_views_number;

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getNickname() {
            return nickname;
        }

        public int getVirtual_views_number() {
            return virtual_views_number;
        }
    }
}
