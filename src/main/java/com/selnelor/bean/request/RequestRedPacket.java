package com.selnelor.bean.request;

/**
 * Request to claim one red packet for a user.
 */
public class RequestRedPacket {
    private String mid;
    private String id; // the red packet

    /**
     * The list answer gives int ids, so an id from there must be turned into a string first.
     */
    public RequestRedPacket(String mid, String id) {
        this.mid = mid;
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
