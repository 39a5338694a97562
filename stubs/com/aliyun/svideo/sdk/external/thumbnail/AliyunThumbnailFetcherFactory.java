// Stand-in for com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory of the Aliyun short-video SDK (native, not served).
package com.aliyun.svideo.sdk.external.thumbnail;

/** Makes thumbnail fetchers. */
public class AliyunThumbnailFetcherFactory {
    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new ThumbnailFetcher();
    }
}
