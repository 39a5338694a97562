// Stand-in for com.alibaba.sdk.android.vod.upload.VODUploadCallback of the Aliyun VOD upload SDK (not served).
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

/** Events of a {@link VODUploadClient}, on the main thread. */
public abstract class VODUploadCallback {
    /** The file is stored; {@link UploadFileInfo#getVideoId()} and {@link UploadFileInfo#getUrl()} are set. */
    public abstract void onUploadSucceed(UploadFileInfo info);

    public abstract void onUploadFailed(UploadFileInfo info, String code, String message);

    public abstract void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize);

    public abstract void onUploadTokenExpired();

    public abstract void onUploadRetry(String code, String message);

    public abstract void onUploadRetryResume();

    /** The file is next; the credential for it must be set here with setUploadAuthAndAddress. */
    public abstract void onUploadStarted(UploadFileInfo uploadFileInfo);
}
