package com.selnelor.bean;

/**
 * A share picture (poster or mini program card) and its text.
 */
public class ShareBean extends BaseBean {
    /**
     * Both fields sit at the top level beside code and msg, not under data.
     */
    private String img;
    private String word;

    public String getImg() {
        return img;
    }

    public String getWord() {
        return word;
    }
}
