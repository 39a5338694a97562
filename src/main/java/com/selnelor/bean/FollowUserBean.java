package com.selnelor.bean;

/**
 * Follow state after following an anchor; this answer's code is read as a string.
 */
public class FollowUserBean {
    /**
     * This class does not extend BaseBean because code is a String here. Compare it as text, not
     * as an int.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status; // 1 following, 0 not

        public int getStatus() {
            return status;
        }
    }
}
