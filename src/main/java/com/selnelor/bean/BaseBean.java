package com.selnelor.bean;

import java.io.Serializable;

/**
 * What every answer of the server carries: a code (200 is success) and a message.
 */
public class BaseBean implements Serializable {

    /**
     * code is an int, so a missing code reads as 0, not as the success code 200.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }
}
