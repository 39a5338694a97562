/*
 * Holds a video id, an upload credential and an upload address for a single video upload. Each is
 * a String read through a getter only.
 */
package com.selnelor.bean;

/**
 * Where and with which credentials to upload a video file.
 */
public class UpLoadVideoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String videoId;
        /**
         * Passed on as it is; this class neither reads nor checks it.
         */
        private String uploadAuth;
        private String uploadAddress;

        public String getVideoId() {
            return videoId;
        }

        public String getUploadAuth() {
            return uploadAuth;
        }

        public String getUploadAddress() {
            return uploadAddress;
        }
    }
}
