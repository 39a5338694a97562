// Stand-in for com.tencent.rtmp.TXVodPlayer of the Tencent LiteAV SDK (native-only, cannot run here).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * On-demand player that plays a URL without decoding it: the position advances with the clock
 * (times the rate) while playing, and once a second the listener gets a progress event and the
 * network status, on the main looper. At the end of the source it sends the end event and stops.
 * Length and frame size come from {@link TXMediaSource}.
 */
public class TXVodPlayer {
    private static final long TICK_MS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private boolean autoPlay = true;
    private int renderRotation;
    private int renderMode;
    private float rate = 1f;

    private TXMediaSource source;
    private boolean playing;
    private boolean paused;
    private long positionMs;
    private long lastUptime;

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    /** Starts the URL from the beginning; paused at 0 unless auto play is on. Returns 0, or -1 for an empty URL. */
    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) return -1;
        stopPlay(false);
        source = new TXMediaSource(url);
        positionMs = 0;
        playing = true;
        paused = !autoPlay;
        lastUptime = SystemClock.uptimeMillis();
        if (!paused) handler.post(() -> event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle()));
        handler.postDelayed(tick, TICK_MS);
        return 0;
    }

    /** Stops playback; with clearLastFrame the view is cleared too. */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        paused = false;
        if (clearLastFrame && playerView != null) playerView.removeAllViews();
        return 0;
    }

    public void pause() {
        if (!playing || paused) return;
        advance();
        paused = true;
    }

    public void resume() {
        if (!playing || !paused) return;
        paused = false;
        lastUptime = SystemClock.uptimeMillis();
    }

    /** Moves to the given second, kept within the source. */
    public void seek(int seconds) {
        if (!playing) return;
        advance();
        positionMs = Math.max(0, Math.min(source.durationMs, seconds * 1000L));
    }

    public void setRate(float rate) {
        advance();
        this.rate = rate;
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (playing && !paused) positionMs = Math.min(source.durationMs, positionMs + (long) ((now - lastUptime) * rate));
        lastUptime = now;
    }

    private void onTick() {
        if (!playing) return;
        advance();
        Bundle progress = new Bundle();
        progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, (int) (positionMs / 1000));
        progress.putInt(TXLiveConstants.EVT_PLAY_DURATION, (int) (source.durationMs / 1000));
        if (!paused) event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress);
        if (listener != null && playing) listener.onNetStatus(this, source.netStatus());
        if (playing && positionMs >= source.durationMs) {
            playing = false;
            event(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        }
        if (playing) handler.postDelayed(tick, TICK_MS);
    }

    private void event(int event, Bundle param) {
        if (listener != null) listener.onPlayEvent(this, event, param);
    }
}
