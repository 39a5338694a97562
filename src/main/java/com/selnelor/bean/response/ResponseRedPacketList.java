/*
 * Lists the red packets waiting to be claimed, carrying only each packet's int id.
 * RequestRedPacket takes that id as a String, so it must be converted first.
 */
package com.selnelor.bean.response;

import com.selnelor.bean.BaseBean;

import java.util.List;

/**
 * The red packets waiting to be claimed.
 */
public class ResponseRedPacketList extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
