// Stand-in for com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher of the Aliyun short-video SDK (native, not served).
package com.aliyun.svideo.sdk.external.thumbnail;

import android.graphics.Bitmap;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

/** Takes frames of a video as bitmaps. */
public interface AliyunIThumbnailFetcher {

    /** How a frame is cropped to the requested aspect: Mediate keeps the middle. */
    enum CropMode {
        Mediate
    }

    /** Gets each requested frame, or the error, on the main thread. */
    interface OnThumbnailCompletion {
        void onThumbnailReady(Bitmap frameBitmap, long time);

        void onError(int errorCode);
    }

    /** Sets the video, and the part of it (start to end, in ms) frames are taken from. */
    int addVideoSource(String path, long startTime, long endTime, long overlapAfter);

    /** Sets the bitmap size (0 keeps the frame size), crop and fit; cacheSize is the number of frames kept. */
    int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize);

    /** Fetches the frames at the given times (ms, from the start of the source part). */
    int requestThumbnailImage(long[] times, OnThumbnailCompletion callback);

    /** Frees the decoder; later requests return an error. */
    void release();
}
