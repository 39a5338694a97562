/*
 * Wraps one picture address; data is null when absent, so check it before reading img_url.
 */
package com.selnelor.bean;

/**
 * The address of an uploaded picture.
 */
public class UploadImgBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
