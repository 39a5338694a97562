/*
 * Each row for a received red packet keeps the referring user's name, the packet's type and money,
 * and the creation time, all as strings. The page itself is the data list.
 */
package com.selnelor.ui.mine.wallet.bean;

import com.selnelor.bean.BaseBean;

import java.util.List;

/**
 * One page of red packets received.
 */
public class RedPacketLogBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String referral_name;
        /**
         * The type is kept as the server's text, not mapped to constants.
         */
        private String red_packet_type;
        private String red_packet_money;
        private String created_at;

        public String getReferral_name() {
            return referral_name;
        }

        public String getRed_packet_type() {
            return red_packet_type;
        }

        public String getRed_packet_money() {
            return red_packet_money;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
