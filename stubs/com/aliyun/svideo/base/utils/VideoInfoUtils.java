// Stand-in for com.aliyun.svideo.base.utils.VideoInfoUtils of the Aliyun short-video demo modules (demo source, not published).
package com.aliyun.svideo.base.utils;

import android.media.MediaMetadataRetriever;
import android.util.Log;

/** Logs what a video file holds. */
public class VideoInfoUtils {
    private static final String TAG = "VideoInfoUtils";

    /** Logs size, length, bit rate and MIME type of the video, or why they could not be read. */
    public static void printVideoInfo(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Log.d(TAG, path
                    + " width=" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    + " height=" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    + " duration=" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    + " bitrate=" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                    + " mime=" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot read " + path, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
