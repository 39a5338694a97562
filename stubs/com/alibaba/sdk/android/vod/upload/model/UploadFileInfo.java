// Stand-in for com.alibaba.sdk.android.vod.upload.model.UploadFileInfo of the Aliyun VOD upload SDK (not served).
package com.alibaba.sdk.android.vod.upload.model;

/**
 * A file in the upload queue: its path and catalogue data, the credential set for it and, once
 * uploaded, the video id and URL it was sent to.
 */
public class UploadFileInfo {
    private final String filePath;
    private final VodInfo vodInfo;
    private String uploadAuth;
    private String uploadAddress;
    private String videoId;
    private String url;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAuthAndAddress(String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    /** Id of the uploaded video (the stem of its upload file name); null until uploaded. */
    public String getVideoId() {
        return videoId;
    }

    /** URL the file was uploaded to; null until uploaded. */
    public String getUrl() {
        return url;
    }

    public void setResult(String videoId, String url) {
        this.videoId = videoId;
        this.url = url;
    }
}
