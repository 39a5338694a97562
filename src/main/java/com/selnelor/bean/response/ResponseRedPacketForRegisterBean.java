package com.selnelor.bean.response;

import com.selnelor.bean.BaseBean;

/**
 * The red packet claimed for registering.
 */
public class ResponseRedPacketForRegisterBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int red_packet_money; // in fen (分)

        /**
         * The unit is the same as in the plain red packet answer: 500 fen shows as 5.00 yuan.
         */
        public int getRed_packet_money() {
            return red_packet_money;
        }
    }
}
