package com.selnelor.bean.response;

import com.selnelor.bean.BaseBean;

/**
 * A red packet just claimed.
 */
public class ResponseRedPacket extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int red_packet_money; // in fen (分)

        /**
         * Divide by 100 to show yuan: 150 fen is 1.50 yuan.
         */
        public int getRed_packet_money() {
            return red_packet_money;
        }
    }
}
