/*
 * Turns settled scrolls into page selections. selectPage pauses and rewinds the previous player,
 * moves the one shared TextureView into the new page, trims or fills the players around it, and
 * starts the new page's player if it is prepared. Players prepare asynchronously, so every
 * MediaPlayer callback first checks its page against mCurrentPosition; only the current page
 * plays, reports loading or hides its cover. setAdapter must come before refreshData, addMoreData
 * or any scrolling, since they all read the adapter.
 */
package com.selnelor.ui.homepage.fragment.video.videolist;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.player.IPlayer;
import com.selnelor.R;
import com.selnelor.bean.VideoPlayBean;
import com.selnelor.utils.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Full-screen vertical video feed: one page per video (rows of a {@link VideoListAdapter}),
 * snapping page by page. The page in view plays its video in a loop over the page's cover,
 * which is hidden once the first frame shows; up to {@link #setPlayerCount(int)} players are
 * kept, the ones beside the current page prepared ahead. Pulling down at the top asks the
 * {@link OnRefreshDataListener} to refresh, nearing the end asks it for more. The player's
 * view is put beneath the page's own views (the page root must be a ViewGroup holding
 * img_thumb).
 */
public class VideoListView extends FrameLayout {

    private static final String TAG = "VideoListView";
    /** Ask for more when the current page is this close to the last. */
    private static final int LOAD_MORE_AHEAD = 2;

    private final SwipeRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final TextureView mTextureView;
    /**
     * Surface of the TextureView while its texture exists, otherwise null; it is handed to the
     * current player.
     */
    private Surface mSurface;
    private VideoListAdapter mAdapter;
    private IPlayer.OnLoadingStatusListener mLoadingListener;
    private OnRefreshDataListener mOnRefreshDataListener;
    /** Prepared or preparing players by page position. */
    private final TreeMap<Integer, PagePlayer> mPlayers = new TreeMap<>();
    /**
     * Size of the player window; setPlayerCount keeps it at least 1.
     */
    private int mPlayerCount = 1;
    /**
     * Stays -1 until a page is selected. mPlayers never holds key -1, so lookups with it return
     * null.
     */
    private int mCurrentPosition = -1;
    /**
     * Set when onLoadMore is asked and cleared by addMoreData or refreshData, so only one request
     * is outstanding at a time.
     */
    private boolean mLoadingMore;
    private boolean mOnBackground;

    /** Asked to reload the feed from the start, or to fetch the next page. */
    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Builds FrameLayout > SwipeRefreshLayout > RecyclerView in code. The TextureView gets no
     * parent here; it only enters a page when that page is selected.
     */
    public VideoListView(Context context) {
        super(context);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The snap helper settles every fling on one page, and that is the page the idle listener
        // below selects.
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRefreshLayout = new SwipeRefreshLayout(context);
        mRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRefreshLayout.setOnRefreshListener(() -> {
            if (mOnRefreshDataListener != null) {
                mOnRefreshDataListener.onRefresh();
            } else {
                mRefreshLayout.setRefreshing(false);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Selection waits for the scroll to settle, so the old page keeps playing while
                // the user drags.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View page = mSnapHelper.findSnapView(mLayoutManager);
                    if (page != null) {
                        selectPage(mLayoutManager.getPosition(page));
                    }
                }
            }
        });

        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Handles a current page whose view did not exist yet when selectPage looked it
                // up.
                if (mLayoutManager.getPosition(view) == mCurrentPosition) {
                    attachTexture(view);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A page leaving the screen may come back as another video: show its cover.
                showCover(view, true);
            }
        });

        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
                // Runs each time the texture gets a new surface, including after the view moves
                // into another page, so the current player receives the fresh surface.
                mSurface = new Surface(texture);
                PagePlayer current = mPlayers.get(mCurrentPosition);
                if (current != null) {
                    current.player.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
                // The player lets go of the surface before it is released; returning true lets the
                // TextureView release the SurfaceTexture.
                PagePlayer current = mPlayers.get(mCurrentPosition);
                if (current != null) {
                    current.player.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
            }
        });
    }

    public void setAdapter(VideoListAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * How many players may be kept at once (the current page's and its neighbours').
     */
    public void setPlayerCount(int playerCount) {
        // Values below 1 become 1, and the change takes effect at the next preparePlayers. A count
        // of 3 keeps the previous, current and next pages; 2 keeps the current and next.
        mPlayerCount = Math.max(1, playerCount);
    }

    public void setLoadingListener(IPlayer.OnLoadingStatusListener loadingListener) {
        mLoadingListener = loadingListener;
    }

    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        mOnRefreshDataListener = onRefreshDataListener;
    }

    /**
     * Replaces the feed and starts at its first video.
     */
    public void refreshData(List<VideoPlayBean.DataBean> list) {
        mRefreshLayout.setRefreshing(false);
        mLoadingMore = false;
        // Players are released before the data changes, because their positions would still point
        // at the old videos.
        releaseAll();
        // Reset so that selectPage(0) is not skipped as the already-current page.
        mCurrentPosition = -1;
        mAdapter.setNewData(list);
        mRecyclerView.scrollToPosition(0);
        // An empty list selects and plays nothing; list must not be null.
        if (!list.isEmpty()) {
            // Posted so that selection runs after the list has laid out page 0.
            mRecyclerView.post(() -> selectPage(0));
        }
    }

    /**
     * Appends the next page of the feed.
     */
    public void addMoreData(List<VideoPlayBean.DataBean> list) {
        mLoadingMore = false;
        mAdapter.addData(list);
        // The new items may fall inside the player window, for example when the current page was
        // the last one, so neighbours get players now.
        preparePlayers();
    }

    /**
     * Pauses the video while the screen is in the background, resumes it after.
     */
    public void setOnBackground(boolean onBackground) {
        // The flag is stored even without a current player, so a player that finishes preparing
        // later stays paused.
        mOnBackground = onBackground;
        PagePlayer current = mPlayers.get(mCurrentPosition);
        if (current == null) {
            return;
        }
        if (onBackground) {
            if (current.prepared && current.player.isPlaying()) {
                current.player.pause();
            }
        } else if (current.prepared) {
            current.player.start();
        }
    }

    /**
     * Makes position the playing page: moves the player's view into it, pauses the old page,
     * plays the new one and asks for more near the end.
     */
    private void selectPage(int position) {
        // Re-snapping onto the same page, or a position beyond the data, does nothing.
        if (position == mCurrentPosition || position < 0 || position >= mAdapter.getData().size()) {
            return;
        }
        PagePlayer old = mPlayers.get(mCurrentPosition);
        // Only prepared players are paused and rewound, since MediaPlayer rejects these calls
        // before preparation. The old page restarts from 0 if the user returns to it.
        if (old != null && old.prepared) {
            old.player.pause();
            old.player.seekTo(0);
            old.player.setSurface(null);
        }
        // Set before preparePlayers, which centres its window on it, and before the asynchronous
        // callbacks compare against it.
        mCurrentPosition = position;
        View page = mLayoutManager.findViewByPosition(position);
        // The page may not be laid out yet; in that case the child-attach listener adds the
        // texture.
        if (page != null) {
            attachTexture(page);
        }
        preparePlayers();
        PagePlayer current = mPlayers.get(position);
        // No player exists when the URL is empty or could not be opened, and the page then shows
        // only its cover.
        if (current != null) {
            if (mSurface != null) {
                current.player.setSurface(mSurface);
            }
            if (current.prepared) {
                play(current);
            } else if (mLoadingListener != null) {
                mLoadingListener.onLoadingBegin();
            }
        }
        // With 10 videos, reaching position 8 or 9 (>= 10 - 2) asks for more, and only once until
        // the flag is cleared.
        if (!mLoadingMore && mOnRefreshDataListener != null
                && position >= mAdapter.getData().size() - LOAD_MORE_AHEAD) {
            mLoadingMore = true;
            mOnRefreshDataListener.onLoadMore();
        }
    }

    /**
     * Keeps players for the pages around the current one (at most the player count) and
     * releases the others.
     */
    private void preparePlayers() {
        if (mCurrentPosition < 0) {
            return;
        }
        // The window covers mPlayerCount positions. A count of 3 at page 0 gives 0..2; at the last
        // of 5 pages it gives only 3..4, because the window is not moved back.
        int first = Math.max(0, mCurrentPosition - (mPlayerCount - 1) / 2);
        int last = Math.min(mAdapter.getData().size() - 1, first + mPlayerCount - 1);
        // Players outside the window are released before new ones are made; removing through the
        // iterator keeps the loop valid while entries go.
        Iterator<Map.Entry<Integer, PagePlayer>> it = mPlayers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, PagePlayer> entry = it.next();
            if (entry.getKey() < first || entry.getKey() > last) {
                entry.getValue().player.release();
                it.remove();
            }
        }
        for (int position = first; position <= last; position++) {
            // Existing players are kept so their prepared state survives; positions that got no
            // player are tried again on each call.
            if (!mPlayers.containsKey(position)) {
                PagePlayer player = createPlayer(position);
                if (player != null) {
                    mPlayers.put(position, player);
                }
            }
        }
    }

    private PagePlayer createPlayer(int position) {
        String url = mAdapter.getData().get(position).getVideo_url();
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Each callback captures page and compares its fixed position with mCurrentPosition when
        // it fires, since the user may have moved on during the asynchronous prepare.
        PagePlayer page = new PagePlayer(position, new MediaPlayer());
        MediaPlayer player = page.player;
        player.setLooping(true);
        // Neighbours only become prepared and wait; playback starts for the current page alone.
        player.setOnPreparedListener(mp -> {
            page.prepared = true;
            if (page.position == mCurrentPosition) {
                play(page);
            }
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (page.position != mCurrentPosition) {
                return false;
            }
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                View view = mLayoutManager.findViewByPosition(page.position);
                if (view != null) {
                    showCover(view, false);
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mLoadingListener != null) {
                mLoadingListener.onLoadingBegin();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mLoadingListener != null) {
                mLoadingListener.onLoadingEnd();
            }
            return false;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (page.position == mCurrentPosition && mLoadingListener != null) {
                mLoadingListener.onLoadingProgress(percent, 0f);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            LogUtil.d(TAG, "cannot play " + url + " (" + what + "/" + extra + ")");
            if (page.position == mCurrentPosition && mLoadingListener != null) {
                mLoadingListener.onLoadingEnd();
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call an
            // OnCompletionListener.
            return true;
        });
        try {
            // setDataSource may throw; the half-built player is then released and no PagePlayer is
            // returned.
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.d(TAG, "cannot open " + url + ": " + e);
            player.release();
            return null;
        }
        return page;
    }

    private void play(PagePlayer page) {
        // Loading ends even in the background; setOnBackground(false) starts the player later.
        if (mLoadingListener != null) {
            mLoadingListener.onLoadingEnd();
        }
        if (!mOnBackground) {
            page.player.start();
        }
    }

    /**
     * Puts the player's view beneath the views of page (the current page), cover shown.
     */
    private void attachTexture(View page) {
        // A non-ViewGroup page cannot hold the texture; a page already holding it keeps its
        // current cover state.
        if (!(page instanceof ViewGroup) || mTextureView.getParent() == page) {
            return;
        }
        // A view can have only one parent, so the texture leaves the previous page first.
        if (mTextureView.getParent() != null) {
            ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
        }
        ((ViewGroup) page).addView(mTextureView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The cover stays until the player reports its first rendered frame.
        showCover(page, true);
    }

    private static void showCover(View page, boolean show) {
        View cover = page.findViewById(R.id.img_thumb);
        if (cover != null) {
            cover.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void releaseAll() {
        for (PagePlayer page : new ArrayList<>(mPlayers.values())) {
            page.player.release();
        }
        mPlayers.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        releaseAll();
        super.onDetachedFromWindow();
    }

    /** A player and the page it belongs to. */
    private static class PagePlayer {
        final int position;
        final MediaPlayer player;
        /**
         * Set by onPrepared; pause, seekTo and start are called only once it is true.
         */
        boolean prepared;

        PagePlayer(int position, MediaPlayer player) {
            this.position = position;
            this.player = player;
        }
    }
}
