// Stand-in for com.aliyun.qupai.editor.AliyunIComposeCallBack of the Aliyun short-video SDK (native, not served).
package com.aliyun.qupai.editor;

/** Progress and result of {@link AliyunIVodCompose#compose}; called on the composing thread. */
public interface AliyunIComposeCallBack {
    void onComposeError(int errorCode);

    void onComposeProgress(int progress);

    void onComposeCompleted();
}
