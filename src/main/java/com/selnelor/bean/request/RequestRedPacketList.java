/*
 * Request holding only the user's mid for a red packet list query, with a toString that prints it.
 */
package com.selnelor.bean.request;

public class RequestRedPacketList {
    private String mid;//用户id

    public RequestRedPacketList(String mid) {
        this.mid = mid;
    }

    @Override
    public String toString() {
        return "RequestRedPacketList{" +
                "mid='" + mid + '\'' +
                '}';
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
