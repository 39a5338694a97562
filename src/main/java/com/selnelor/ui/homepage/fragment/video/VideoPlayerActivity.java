/*
 * Shows a feed of videos from the presenter, with a strip of live rooms that can slide in above
 * it. initView builds the list view and adapter, requests page 1 of the feed for the "pk" extra,
 * and polls the live-room list on a timer. Results come back through setVideoList, LiveRoomList,
 * refreshZan and onError. Row child clicks dispatch comment, share, like, product, report and back
 * actions, and index and clickedView carry the liked row to refreshZan. headerExpanded is shared
 * by the row clicks, the live label and the blank view, which call intoDown and intoUp to shift
 * the feed 600 px down and back.
 */
package com.selnelor.ui.homepage.fragment.video;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.common.utils.DensityUtil;
import com.aliyun.player.IPlayer;
import com.bumptech.glide.Glide;
import com.selnelor.App;
import com.selnelor.MainActivity;
import com.selnelor.R;
import com.selnelor.UserBean;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.LiveDataBean;
import com.selnelor.bean.LiveRoomBean;
import com.selnelor.bean.VideoPlayBean;
import com.selnelor.contract.VideoPlayerActivityContract;
import com.selnelor.presenter.VideoPlayerActivityPresenter;
import com.selnelor.ui.goods.GoodsDetailActivity;
import com.selnelor.ui.homepage.fragment.adapter.LiveHeaderAdapter;
import com.selnelor.ui.homepage.fragment.video.dialog.CommentDialogFragment;
import com.selnelor.ui.homepage.fragment.video.videolist.VideoListAdapter;
import com.selnelor.ui.homepage.fragment.video.videolist.VideoListView;
import com.selnelor.ui.live.activity.LiveRoomActivity;
import com.selnelor.ui.live.activity.VideoReportActivity;
import com.selnelor.ui.mine.fragment.activity.LoginActivity;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.WxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayerActivity extends BaseMVPActivity<VideoPlayerActivityContract.Presenter> implements VideoPlayerActivityContract.View {

    /**
     * Full-screen spinner shown until the first page of videos arrives or a request fails;
     * VideoPlayerActivity_ViewBinding fills it from R.id.loading.
     */
    @BindView(R.id.loading)
    DYLoadingView dyLoadingView;

    private VideoListView videoListView;
    private VideoPlayerActivity mContext;
    private VideoListAdapter mVideoListAdapter;
    /**
     * Thin bar pinned to the bottom, started and cancelled by the player's loading callbacks while
     * a video buffers.
     */
    private LoadingView mLoadingView;
    private String pk;
    /**
     * Next feed page to request. It starts at 1, is reset to 1 by a refresh, and advances in
     * setVideoList only when a page comes back non-empty.
     */
    private int page = 1;
    private int index;
    private View clickedView;
    private boolean headerExpanded = false;
    private LiveHeaderAdapter liveHeaderAdapter;
    /**
     * Last live-room list from the presenter, which the header adapter shows.
     */
    List<LiveRoomBean.DataBean> data;
    /**
     * Copies of data converted to the type LiveRoomActivity receives, kept at the same positions
     * as data.
     */
    List<LiveDataBean.DataBean> list;
    /**
     * Polls the live-room list; created in getLiveHeader and cancelled in onPause.
     */
    Timer mTimer;
    private TextView mLiveHead;
    private ImageView mLive;
    private ImageView mBack;
    private View mHeaderBlankView;
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initInjector() {
        mContext = this;
        mPresenter = new VideoPlayerActivityPresenter();
    }

    @Override
    protected void initView() {
        dyLoadingView.start();
        videoListView = new VideoListView(this);
        mVideoListAdapter = new VideoListAdapter(new ArrayList<>());

        videoListView.setAdapter(mVideoListAdapter);
        videoListView.setVisibility(View.GONE);
        videoListView.setPlayerCount(3);

        mVideoListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // index and clickedView are kept for refreshZan, which updates the row that was last
            // clicked. They must be set before clickZan runs.
            index = position;
            clickedView = view;

            // headerExpanded means intoDown has moved it down by 600 px. Any child click therefore first
            // slides it back up.
            if (headerExpanded) {
                headerExpanded = false;
                intoUp();
            }
            switch (view.getId()) {
                case R.id.tv_comment:
                    // The comment dialog is keyed by the video's updating_id.
                    launchCommentDialogFragment(mVideoListAdapter.getData().get(position).getUpdating_id());
                    break;
                case R.id.tv_share:
                    // The share card takes the first picture, so the row needs a non-empty picture
                    // list. The mini-program path carries the video id and location code, e.g. id
                    // 12 and code 3 end the path with video?id=12&reCode=3.
                    String imUrl = mVideoListAdapter.getData().get(position).getPicture().get(0);
                    String title = mVideoListAdapter.getData().get(position).getTitle();
                    String desc = mVideoListAdapter.getData().get(position).getCate_name();
                    int id = mVideoListAdapter.getData().get(position).getUpdating_id();
                    int recode = mVideoListAdapter.getData().get(position).getLocation_code();
                    WxUtils.shareToWxMiniProgram(imUrl,title, desc, "page/find/pages/video/video/video?id="+id+"&reCode="+recode);
                    break;
                case R.id.tv_zan_num:
                    clickZan(mVideoListAdapter.getData().get(position).getUpdating_id());
                    break;
                case R.id.v_bg_product:
                    GoodsDetailActivity.startActivity(mContext, String.valueOf(mVideoListAdapter.getData().get(position).getProduct_info().getProduct_id()));
                    break;
                case R.id.tv_report:
                    toVideoReport(mVideoListAdapter.getData().get(position).getUpdating_id());
                    break;
                case R.id.iv_back:
                    super.onBackPressed();
                    break;
            }
        });

        // Both callbacks use mLoadingView, which initLoadingView creates further down in initView.
        videoListView.setLoadingListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                mLoadingView.start();
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
                mLoadingView.cancle();
            }
        });

        videoListView.setOnRefreshDataListener(new VideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so setVideoList replaces the list instead of
                // appending to it.
                page = 1;
                mPresenter.getVideoList(pk, page);
            }

            @Override
            public void onLoadMore() {
                // Load-more reuses page as setVideoList last advanced it; after an empty page it
                // asks for that same page again.
                mPresenter.getVideoList(pk, page);
            }
        });
        // pk selects the feed and is passed on every getVideoList call, including later refreshes
        // and load-mores.
        pk = getIntent().getStringExtra("pk");
        mPresenter.getVideoList(pk, page);

        // One immediate live-room request; getLiveHeader then repeats it on a timer.
        mPresenter.getLiveRoomList(SPUtils.getUser(mContext).getMid());
        getLiveHeader();
        // The feed is added first and the item_video_room overlay after it, so the overlay's
        // header, live icon and back button are drawn on top of the videos.
        addContentView(videoListView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addContentView(getLayoutInflater().inflate(R.layout.item_video_room, null, false), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initLoadingView();
        // initItemView and onClick look up views inside the overlay inflated just above, so they
        // must run after it is added.
        initItemView();
        onClick();
    }

    void initItemView(){
        mLiveHead = findViewById(R.id.tv_live_head);
        mLive = findViewById(R.id.iv_live);
        mBack = findViewById(R.id.iv_back);
        mHeaderBlankView = findViewById(R.id.video_recycler_blank);
        mRecyclerView = findViewById(R.id.video_recycler_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Live rooms scroll sideways in a single row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        liveHeaderAdapter = new LiveHeaderAdapter(R.layout.live_header_layout, this);
        mRecyclerView.setAdapter(liveHeaderAdapter);
        liveHeaderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, LiveRoomActivity.class);
            // list is rebuilt in LiveRoomList at the same positions as data, and the rows follow
            // data there, so position maps directly to the adapter row.
            intent.putExtra("liveDataBean", list.get(position));
            startActivity(intent);
            finish();
        });

        // The whole live header stays hidden until LiveRoomList reports at least one room.
        mRecyclerView.setVisibility(View.GONE);
        mHeaderBlankView.setVisibility(View.GONE);
        mLive.setVisibility(View.GONE);
        mLiveHead.setVisibility(View.GONE);
    }

    void onClick(){
        // Any touch on the blank view collapses the header if it is open and hides the view.
        // Returning true consumes the touch, so no view behind it receives it.
        mHeaderBlankView.setOnTouchListener((v, event) -> {
            if (headerExpanded){
                headerExpanded = false;
                intoUp();
            }
            mHeaderBlankView.setVisibility(View.GONE);
            return true;
        });
        mBack.setOnClickListener(v -> {
            super.onBackPressed();
        });
        Glide.with(mContext).load(R.drawable.live_gif).into(mLive);
        // The live icon opens MainActivity with index 1 rather than a specific room.
        mLive.setOnClickListener(v -> startActivity(new Intent(VideoPlayerActivity.this, MainActivity.class).putExtra("index", 1)));
    }

    void getLiveHeader(){
        mTimer = new Timer();
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mPresenter.getLiveRoomList(SPUtils.getUser(mContext).getMid());
            }
        };
        // First poll after 4 s, then every 6 s until onPause cancels the timer. The task runs on
        // the timer's own thread, not the UI thread.
        mTimer.schedule(mTimerTask,4000,6*1000);
    }

    @Override
    public void setVideoList(VideoPlayBean videoList) {
        if (mLoadingView != null)
            mLoadingView.cancle();
        List<VideoPlayBean.DataBean> dataBeans = videoList.getData();
        // page decides between replace and append. With page 1 the spinner is removed and the list
        // replaced, e.g. by the first 10 videos; with page 2 the next batch is appended.
        if (page==1){
            videoListView.setVisibility(View.VISIBLE);
            dyLoadingView.setVisibility(View.GONE);
            dyLoadingView.stop();
            videoListView.refreshData(dataBeans);
        }else {
            videoListView.addMoreData(dataBeans);
        }
        // Only a non-empty page moves page forward, e.g. 10 items on page 1 make it 2, while an
        // empty page 2 leaves it at 2.
        if (videoList.getData().size() > 0) {
            page = page + 1;
        }
    }

    @Override
    public void refreshZan(int giveNum, int isZan) {
        // Updates the row stored by the last child click, both in the adapter data and in its
        // already bound tv_zan_num view, so the count changes without rebinding.
        VideoPlayBean.DataBean dataBean = mVideoListAdapter.getData().get(index);
        dataBean.setZan_num(giveNum);
        dataBean.setIs_zan(isZan);
        AppCompatTextView tvZanNum = clickedView.findViewById(R.id.tv_zan_num);
        tvZanNum.setText(String.valueOf(giveNum));
        Drawable zanNorDrawable = App.getInstance().getResources().getDrawable(R.drawable.ic_zan_nor);
        Drawable zanSelDrawable = App.getInstance().getResources().getDrawable(R.drawable.ic_zan_sel);
        // isZan 0 shows the normal icon; any other value shows the selected one.
        tvZanNum.setCompoundDrawablesWithIntrinsicBounds(null, isZan == 0 ? zanNorDrawable : zanSelDrawable, null, null);
    }

    @Override
    public void getVideoShareImg(String imgUrl) {
        WxUtils.shareImageToWx(imgUrl, 0);
    }

    @Override
    public void onError(String error) {
        // A failure also stops the initial spinner, so it does not keep running behind the error.
        dyLoadingView.setVisibility(View.GONE);
        dyLoadingView.stop();
        showFail(error);
    }

    @Override
    public void LiveRoomList(List<LiveRoomBean.DataBean> data) {
        this.data = data;
        // Runs on every poll, so each branch sets visibility again from the newest list.
        if (data.size()>0){
            mLive.setVisibility(View.VISIBLE);
            mLiveHead.setVisibility(View.VISIBLE);
            mHeaderBlankView.setVisibility(View.VISIBLE);
            // The label shows the room count, e.g. 3 rooms give "3个直播".
            mLiveHead.setText(data.size()+"个直播");
            // The listener is replaced on every non-empty poll.
            mLiveHead.setOnClickListener(v -> {
                // headerExpanded tracks whether the header is expanded. The toggle collapses it if true and
                // otherwise expands it.
                if (headerExpanded){
                    headerExpanded = false;
                    intoUp();
                }else {
                    intoDown(data);
                    headerExpanded = true;
                }

            });
            // A fresh list is built on each poll, and state 1 is set for every converted room.
            list = new ArrayList<>();
            for (int i=0;i<data.size();i++) {
                LiveDataBean.DataBean dataBean = new LiveDataBean.DataBean();
                dataBean.setState(1);
                dataBean.setMid(data.get(i).getMid());
                dataBean.setId(data.get(i).getId());
                dataBean.setLive_cover(data.get(i).getCover());
                dataBean.setViewNum(data.get(i).getVirtual_views_number());
                dataBean.setContent(data.get(i).getContent());
                dataBean.setIs_follow(data.get(i).getIsFollow());
                dataBean.setLocation(data.get(i).getLocation());
                dataBean.setZan_num(data.get(i).getZan_num());

                // getPlayUrl() and getShareInfo() are dereferenced directly, so each room must
                // carry both.
                LiveDataBean.DataBean.PlayUrlBean playUrlBean = new LiveDataBean.DataBean.PlayUrlBean();
                playUrlBean.setRTMP(data.get(i).getPlayUrl().getRTMP());
                playUrlBean.setFLV(data.get(i).getPlayUrl().getFLV());
                playUrlBean.setHLS(data.get(i).getPlayUrl().getHLS());
                dataBean.setPlayUrl(playUrlBean);

                LiveDataBean.DataBean.LiveUserInfoBean liveUserInfoBean = new LiveDataBean.DataBean.LiveUserInfoBean();
                liveUserInfoBean.setHead_url(data.get(i).getHead_url());
                liveUserInfoBean.setNickname(data.get(i).getNickname());
                liveUserInfoBean.setTitle(data.get(i).getTitle());
                dataBean.setLiveUserInfo(liveUserInfoBean);

                LiveDataBean.DataBean.ShareInfoBean shareInfoBean = new LiveDataBean.DataBean.ShareInfoBean();
                shareInfoBean.setDesc(data.get(i).getShareInfo().getDesc());
                shareInfoBean.setLink(data.get(i).getShareInfo().getLink());
                shareInfoBean.setLogo(data.get(i).getShareInfo().getLogo());
                shareInfoBean.setTitle(data.get(i).getShareInfo().getTitle());
                dataBean.setShareInfo(shareInfoBean);

                list.add(dataBean);
            }
            liveHeaderAdapter.setNewData(data);
        }else {
            // With no rooms, every header part is hidden, including the strip and blank view that
            // intoDown may have shown.
            mHeaderBlankView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mLive.setVisibility(View.GONE);
            mLiveHead.setVisibility(View.GONE);
        }
    }

    @Override
    public void LiveRoomNotData() {

    }

    private void intoDown(List<LiveRoomBean.DataBean> data) {
        // Slides the feed from 0 to 600 px down over 500 ms; the X animator runs from 0 to 0, so
        // only Y moves.
        ObjectAnimator animX = ObjectAnimator.ofFloat(videoListView, "translationX", 0, 0);
        ObjectAnimator animY = ObjectAnimator.ofFloat(videoListView, "translationY", 0, 600);
        AnimatorSet animSet = new AnimatorSet();
        //设置动画播放顺序
        animSet.playTogether(animX,animY);
        animSet.setDuration(500);
        //开始动画
        animSet.start();
        // The listener is added after start(), yet it still gets onAnimationEnd because the set
        // ends 500 ms later, on a later frame.
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The strip and the blank view appear only once the feed has finished moving, and
                // they are refilled from the latest polled list.
                mRecyclerView.setVisibility(View.VISIBLE);
                mHeaderBlankView.setVisibility(View.VISIBLE);
                 liveHeaderAdapter.setNewData(VideoPlayerActivity.this.data);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void intoUp() {
        // Collapsing hides the strip and the blank view first, then slides the feed from 600 back
        // to 0 over 500 ms.
        mRecyclerView.setVisibility(View.GONE);
        mHeaderBlankView.setVisibility(View.GONE);
        ObjectAnimator animX = ObjectAnimator.ofFloat(videoListView, "translationX", 0, 0);
        ObjectAnimator animY = ObjectAnimator.ofFloat(videoListView, "translationY", 600, 0);
        AnimatorSet animSet = new AnimatorSet();
        //设置动画播放顺序
        animSet.playTogether(animX,animY);
        animSet.setDuration(500);
        //开始动画
        animSet.start();
    }

    /**
     * Entry point for other screens; pk becomes the feed key that initView reads.
     */
    public static void startVideoPlayerActivity(Context context, String pk) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("pk", pk);
        context.startActivity(intent);
    }

    private void initLoadingView() {
        mLoadingView = new LoadingView(this);
        // A 5 px high bar at the bottom edge, raised 4 dp by the bottom margin.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 5);
        layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(this, 4));
        layoutParams.gravity = Gravity.BOTTOM;
        addContentView(mLoadingView, layoutParams);
    }

    private void clickZan(int dynamicId) {
        UserBean userBean = SPUtils.getUser(mContext);
        String authToken = userBean.getToken();
        // Without a token the like is not sent and UserBean.getIsLogIn is called instead.
        // Otherwise the presenter likes the video for the user's mid and answers through
        // refreshZan.
        if (TextUtils.isEmpty(authToken)) {
            userBean.getIsLogIn(mContext, true);
        } else {
            mPresenter.clickZan(userBean.getMid(), dynamicId);
        }
    }

    private void getWxShareImgUrl(int dynamicId) {
        UserBean userBean = SPUtils.getUser(mContext);
        String authToken = userBean.getToken();
        if (TextUtils.isEmpty(authToken)) {
            userBean.getIsLogIn(mContext, true);
        } else {
            mPresenter.videoShare(userBean.getMid(), dynamicId);
        }
    }

    private void launchCommentDialogFragment(int articleId) {
        CommentDialogFragment dialogFragment = CommentDialogFragment.newInstance(articleId);
        dialogFragment.show(getSupportFragmentManager(), "commentDialogFragment");
    }

    private void toVideoReport(int reportedMid) {
        UserBean userBean = SPUtils.getUser(mContext);
        String authToken = userBean.getToken();
        if (TextUtils.isEmpty(authToken)) {
            // Without a token, LoginActivity opens in place of the report screen.
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            Intent intent = new Intent(mContext, VideoReportActivity.class);
            // The video's updating_id goes under reported_mid as a string, and the current user's
            // mid goes under creator_mid.
            intent.putExtra("reported_mid", String.valueOf(reportedMid));
            intent.putExtra("creator_mid", userBean.getMid());
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the list whether the activity is in the foreground; the null check skips this when
        // the list view has not been created.
        if (videoListView != null)
            videoListView.setOnBackground(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoListView != null)
            videoListView.setOnBackground(true);
        // Cancelling ends the live-room polling that getLiveHeader started in initView.
        if (mTimer!=null)
            mTimer.cancel();
    }
}
