/*
 * Holds users found by a search, each with an id, a name, a face, a fan count and a signature.
 * Every field is read-only.
 */
package com.selnelor.bean;

import java.util.List;

/**
 * Users found by a search; the list is under userList, not data.
 */
public class SearchResultUserBean extends BaseBean {
    private List<UserListBean> userList;

    public List<UserListBean> getUserList() {
        return userList;
    }

    public static class UserListBean {
        /**
         * A String here, unlike the int mid of live rows.
         */
        private String mid;
        private String nickname;
        private String header_url;
        /**
         * An int; it reads 0 when the value is absent.
         */
        private int fans_num;
        private String content; // the user's signature

        public String getMid() {
            return mid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeader_url() {
            return header_url;
        }

        public int getFans_num() {
            return fans_num;
        }

        public String getContent() {
            return content;
        }
    }
}
