// Stand-in for com.aliyun.qupai.editor.AliyunIVodCompose of the Aliyun short-video SDK (native, not served).
package com.aliyun.qupai.editor;

import android.content.Context;

/** Composes an edited video into one output file. */
public interface AliyunIVodCompose {
    void init(Context context);

    /** Starts composing; returns 0 when started, another value when it cannot start. */
    int compose(String configPath, String outputPath, AliyunIComposeCallBack callback);

    void release();
}
