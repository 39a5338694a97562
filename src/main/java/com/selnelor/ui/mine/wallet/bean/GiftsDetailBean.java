/*
 * Each sent-gift row keeps the gift's name and icon, the total, the count sent and the creation
 * time. The receiver's nickname sits in its own nested object under get_userInfo, so an answer
 * without that object leaves getGet_userInfo() returning null for callers that read the name
 * through it.
 */
package com.selnelor.ui.mine.wallet.bean;

import com.selnelor.bean.BaseBean;

import java.util.List;

/**
 * One page of gifts sent (also used for the give-money list).
 */
public class GiftsDetailBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String icon;
        private String total;
        /**
         * send_num is parsed as an int, while total stays the server's string.
         */
        private int send_num;
        private String created_at;
        private GetUserInfoBean get_userInfo;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getTotal() {
            return total;
        }

        public int getSend_num() {
            return send_num;
        }

        public String getCreated_at() {
            return created_at;
        }

        public GetUserInfoBean getGet_userInfo() {
            return get_userInfo;
        }

        /**
         * Who got the gift.
         */
        public static class GetUserInfoBean {
            private String nick_name;

            public String getNick_name() {
                return nick_name;
            }
        }
    }
}
