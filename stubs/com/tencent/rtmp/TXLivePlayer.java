// Stand-in for com.tencent.rtmp.TXLivePlayer of the Tencent LiteAV SDK (native-only, cannot run here).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Live-stream player that plays a URL without decoding it: after start it sends the begin event,
 * then every two seconds the network status (frame size from {@link TXMediaSource}), on the main
 * looper, until stopped. A live stream has no end.
 */
public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    private static final long STATUS_MS = 2000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable status = this::onStatus;
    private TXCloudVideoView playerView;
    private ITXLivePlayListener listener;
    private TXLivePlayConfig config;
    private boolean hardwareDecode;
    private int renderRotation;
    private int renderMode;
    private TXMediaSource source;
    private boolean playing;

    public TXLivePlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Starts the stream. Returns 0, or -1 for an empty URL. */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) return -1;
        stopPlay(false);
        source = new TXMediaSource(url);
        playing = true;
        handler.post(() -> {
            if (listener != null) listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        });
        handler.postDelayed(status, STATUS_MS);
        return 0;
    }

    /** Stops the stream; with clearLastFrame the view is cleared too. */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        if (clearLastFrame && playerView != null) playerView.removeAllViews();
        return 0;
    }

    private void onStatus() {
        if (!playing) return;
        if (listener != null) listener.onNetStatus(source.netStatus());
        handler.postDelayed(status, STATUS_MS);
    }
}
