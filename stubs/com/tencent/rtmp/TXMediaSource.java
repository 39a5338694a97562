// Part of the stand-in for the Tencent LiteAV players (helper, no counterpart in the SDK).
package com.tencent.rtmp;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

/**
 * What a stand-in player knows about its source without decoding it: length and frame size. They
 * come from the URL's query parameters {@code duration} (seconds), {@code width} and
 * {@code height}; for a local file, missing values are read with MediaMetadataRetriever; what is
 * still unknown falls back to 60 s and 720x1280.
 */
final class TXMediaSource {
    static final long DEFAULT_DURATION_MS = 60_000L;
    static final int DEFAULT_WIDTH = 720;
    static final int DEFAULT_HEIGHT = 1280;

    final long durationMs;
    final int width;
    final int height;

    TXMediaSource(String url) {
        Uri uri = Uri.parse(url);
        long duration = uri.isHierarchical() ? parse(uri.getQueryParameter("duration")) * 1000L : 0;
        long w = uri.isHierarchical() ? parse(uri.getQueryParameter("width")) : 0;
        long h = uri.isHierarchical() ? parse(uri.getQueryParameter("height")) : 0;
        String path = url.startsWith("/") ? url : "file".equals(uri.getScheme()) ? uri.getPath() : null;
        if ((duration <= 0 || w <= 0 || h <= 0) && path != null && new File(path).isFile()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                if (duration <= 0) duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                if (w <= 0) w = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                if (h <= 0) h = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (RuntimeException e) {
                // not a readable media file: the defaults below apply
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        durationMs = duration > 0 ? duration : DEFAULT_DURATION_MS;
        width = w > 0 ? (int) w : DEFAULT_WIDTH;
        height = h > 0 ? (int) h : DEFAULT_HEIGHT;
    }

    /** The network status bundle a player reports: the frame size of the source. */
    Bundle netStatus() {
        Bundle status = new Bundle();
        status.putInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH, width);
        status.putInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT, height);
        return status;
    }

    private static long parse(String value) {
        if (value == null) return 0;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
