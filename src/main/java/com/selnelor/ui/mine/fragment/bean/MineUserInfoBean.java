/*
 * Holds one user's profile as the server returns it: identifiers, name and picture, counters,
 * follow state, and the fields the edit screen loads and saves. The fields are only read through
 * getters; nothing here sets them.
 */
package com.selnelor.ui.mine.fragment.bean;

import com.selnelor.bean.BaseBean;

/**
 * A user's profile as the Mine screens show it.
 */
public class MineUserInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mid;
        private String id_no;
        private String nickname;
        private String header_url;
        private int relation_num; // follows
        private int fans_num;
        private int zan_num;
        private int is_follow; // 1 when the viewer follows this user
        // the fields the profile edit screen shows and saves
        private int sex; // 0 not given, 1 male, 2 female
        /**
         * Kept as text. The edit screen shows it as it is and expects yyyy-MM-dd when it opens the
         * date picker.
         */
        private String birthday;
        /**
         * 1 means the services are shown. The edit screen ticks its checkbox only for 1 and saves
         * 1 or 0.
         */
        private int show_service;
        /**
         * The free text the edit screen loads into its content field and saves trimmed.
         */
        private String content;

        public String getMid() {
            return mid;
        }

        public String getId_no() {
            return id_no;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeader_url() {
            return header_url;
        }

        public int getRelation_num() {
            return relation_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public int getZan_num() {
            return zan_num;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getShow_service() {
            return show_service;
        }

        public String getContent() {
            return content;
        }
    }
}
