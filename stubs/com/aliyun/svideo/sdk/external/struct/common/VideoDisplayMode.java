// Stand-in for com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode of the Aliyun short-video SDK (native, not served).
package com.aliyun.svideo.sdk.external.struct.common;

/** How a (cropped) frame is fitted to the output size; SCALE scales it to that size. */
public enum VideoDisplayMode {
    SCALE
}
