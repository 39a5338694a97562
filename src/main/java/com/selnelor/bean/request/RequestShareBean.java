/*
 * Request pairing a user mid with a live room id for a share call. Both are set in the
 * constructor.
 */
package com.selnelor.bean.request;

public class RequestShareBean {
    private String mid;//用户id
    private String live_id;//直播间id


    /**
     * Prints live_id before mid, the reverse of the constructor's argument order.
     */
    @Override
    public String toString() {
        return "RequestShareBean{" +
                "live_id='" + live_id + '\'' +
                ", mid='" + mid + '\'' +
                '}';
    }

    public RequestShareBean(String mid, String liveId) {
        this.mid = mid;
        live_id = liveId;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
