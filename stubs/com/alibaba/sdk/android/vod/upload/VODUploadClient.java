// Stand-in for com.alibaba.sdk.android.vod.upload.VODUploadClient of the Aliyun VOD upload SDK (not served).
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

/** Uploads a queue of video files. */
public interface VODUploadClient {
    void init(VODUploadCallback callback);

    void addFile(String filePath, VodInfo vodInfo);

    void start();

    void resumeWithAuth(String uploadAuth);

    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);
}
