package com.selnelor.bean;

/**
 * The share picture of a video.
 */
public class VideoShareBean extends BaseBean {
    /**
     * This field has no setter, so it is only set when the answer is parsed.
     */
    private String img;

    public String getImg() {
        return img;
    }
}
