// Stand-in for com.aliyun.svideo.editor.publish.ComposeFactory of the Aliyun short-video demo modules (demo source, not published).
package com.aliyun.svideo.editor.publish;

import com.aliyun.qupai.editor.AliyunIVodCompose;

/** Makes composers. */
public enum ComposeFactory {
    INSTANCE;

    public AliyunIVodCompose getAliyunVodCompose() {
        return new FileCompose();
    }
}
