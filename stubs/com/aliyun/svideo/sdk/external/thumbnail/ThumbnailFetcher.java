// Part of the stand-in for the Aliyun short-video SDK's thumbnail fetcher (native, not served).
package com.aliyun.svideo.sdk.external.thumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetcher that decodes frames with MediaMetadataRetriever on a worker thread: the sync frame
 * closest to each time, cropped around the middle to the requested aspect and scaled to the
 * requested size. Frames are cached by time. Error -1: no source or it cannot be opened; -2: no
 * frame at that time.
 */
class ThumbnailFetcher implements AliyunIThumbnailFetcher {
    static final int ERROR_SOURCE = -1;
    static final int ERROR_NO_FRAME = -2;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String path;
    private long startTime;
    private long endTime;
    private int width;
    private int height;
    private LruCache<Long, Bitmap> cache = new LruCache<>(1);

    @Override
    public int addVideoSource(String path, long startTime, long endTime, long overlapAfter) {
        this.path = path;
        this.startTime = startTime;
        this.endTime = endTime;
        cache.evictAll();
        return 0;
    }

    @Override
    public int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize) {
        this.width = width;
        this.height = height;
        cache = new LruCache<>(Math.max(1, cacheSize));
        return 0;
    }

    @Override
    public int requestThumbnailImage(long[] times, OnThumbnailCompletion callback) {
        if (worker.isShutdown()) return ERROR_SOURCE;
        String source = path;
        worker.execute(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                try {
                    retriever.setDataSource(source);
                } catch (RuntimeException e) {
                    main.post(() -> callback.onError(ERROR_SOURCE));
                    return;
                }
                for (long time : times) {
                    Bitmap frame = frameAt(retriever, time);
                    main.post(() -> {
                        if (frame != null) callback.onThumbnailReady(frame, time);
                        else callback.onError(ERROR_NO_FRAME);
                    });
                }
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        });
        return 0;
    }

    @Override
    public void release() {
        worker.shutdownNow();
    }

    private Bitmap frameAt(MediaMetadataRetriever retriever, long time) {
        Bitmap cached = cache.get(time);
        if (cached != null && !cached.isRecycled()) return cached;
        long at = Math.min(startTime + time, endTime);
        Bitmap frame = retriever.getFrameAtTime(at * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        if (frame == null) return null;
        if (width > 0 && height > 0) {
            // crop the middle to the requested aspect, then scale to the requested size
            int cropW = frame.getWidth();
            int cropH = frame.getHeight();
            if ((long) cropW * height > (long) cropH * width) cropW = (int) ((long) cropH * width / height);
            else cropH = (int) ((long) cropW * height / width);
            Bitmap cropped = Bitmap.createBitmap(frame, (frame.getWidth() - cropW) / 2, (frame.getHeight() - cropH) / 2, cropW, cropH);
            frame = Bitmap.createScaledBitmap(cropped, width, height, true);
        }
        cache.put(time, frame);
        return frame;
    }
}
