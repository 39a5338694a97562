/*
 * Plays back a recorded live stream described by a LiveDataBean.DataBean from the intent, with a
 * seek bar, speed switch, likes, follow, report, share, a product list, and a chat list that only
 * shows messages typed on this device. initView reads the bean, fills the header, creates the
 * TXVodPlayer and hooks up the seek bar, builds the input dialog, and then starts playback. After
 * that, the player drives the progress texts and rotation through onPlayEvent and onNetStatus. The
 * flags mPlaying, mVideoPause and mStartSeek and the timestamp mTrackingTouchTS are shared by
 * click handlers, the seek bar listener, player callbacks and lifecycle methods; they decide when
 * to resume, restart or ignore progress.
 */
package com.selnelor.ui.live.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.UserBean;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.LiveDataBean;
import com.selnelor.bean.LiveProductBean;
import com.selnelor.contract.LiveBackContract;
import com.selnelor.presenter.LiveBackPresenter;
import com.selnelor.ui.live.adapter.LiveVideoProductAdapter;
import com.selnelor.ui.mine.fragment.activity.LoginActivity;
import com.selnelor.utils.imageLoader.GlideUtils;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.WxUtils;
import com.selnelor.widget.BottomMenuDialog;
import com.selnelor.widget.CircleImageView;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatMsgListAdapter;
import com.tencent.qcloud.xiaozhibo.common.widget.TCInputTextMsgDialog;
import com.tencent.qcloud.xiaozhibo.common.widget.like.TCHeartLayout;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the presenter's View, the VOD player's listener and the input dialog's send listener, so
 * all three call back into this one instance.
 */
public class LiveBackActivity extends BaseMVPActivity<LiveBackPresenter> implements LiveBackContract.View, ITXVodPlayListener,
        TCInputTextMsgDialog.OnTextSendListener {


    @BindView(R.id.iv_anchor)
    CircleImageView ivAnchor;
    @BindView(R.id.tv_nick_name)
    AppCompatTextView tvNickName;
    @BindView(R.id.tv_watch_location)
    AppCompatTextView tvWatchLocation;
    @BindView(R.id.tv_follow)
    AppCompatTextView tvFollow;
    @BindView(R.id.live_player_view)
    TXCloudVideoView mTXCloudVideoView;//视频播放
    @BindView(R.id.heart_layout)
    TCHeartLayout heartLayout;
    @BindView(R.id.tv_shop_num)
    AppCompatTextView tvShopNum;
    @BindView(R.id.tv_give_num)
    AppCompatTextView tvGiveNum;
    @BindView(R.id.iv_play_bth)
    AppCompatImageView mIvPlay;
    @BindView(R.id.seek_bar)
    SeekBar mSbProgress;
    @BindView(R.id.tv_video_start_time)
    AppCompatTextView tvVideoStartTime;
    @BindView(R.id.tv_video_end_time)
    AppCompatTextView tvVideoEndTime;
//直播回看弹幕
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    @BindView(R.id.im_msg_list_view)
    ListView mListViewMsg;
    private BottomSheetDialog shareDialog;
    /**
     * True from the moment the user touches the seek bar until release; while it is set,
     * onPlayEvent ignores progress so the thumb is not moved under the finger.
     */
    private boolean mStartSeek;
    /**
     * Set only when startPlay succeeds and cleared by stopPlay; when false, playController
     * restarts playback instead of toggling pause.
     */
    private boolean mPlaying;
    /**
     * Records a pause made with the play button; onResume keeps the player paused while it is
     * true, and the end of playback resets it to false.
     */
    private boolean mVideoPause;
    /**
     * Also stamped when a seek is released, so progress events within 500 ms of that, or of the
     * last accepted event, are dropped.
     */
    private long mTrackingTouchTS;//进度条上次更新时间
    private TCInputTextMsgDialog mInputTextMsgDialog;
    private    TXVodPlayer mTXVodPlayer;      //自带视频播放
    private TXVodPlayConfig mTXConfig = new TXVodPlayConfig();//视频播放属性设置

    private LiveDataBean.DataBean liveDataBean;
    private LiveBackActivity mContext;
    /**
     * Main-looper handler so that notifyMsg changes the chat list on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_back;
    }

    @Override
    protected void initInjector() {
        mContext=this;
        mPresenter=new LiveBackPresenter();
    }

    @Override
    protected void initView() {
        // Read first, because every later step in initView reads this bean.
        liveDataBean=(LiveDataBean.DataBean)getIntent().getSerializableExtra("liveDataBean");
        initLiveBackUI();
        prepareLiveVideo();
        initInputDialog();
        // Must follow prepareLiveVideo, which creates the mTXVodPlayer that startPlay configures.
        startPlay();
    }
    @OnClick({
            R.id.iv_report,
            R.id.iv_live_share,
            R.id.iv_close,
            R.id.iv_give,
            R.id.iv_shop,
            R.id.tv_chat,
            R.id.iv_play_bth,
            R.id.tv_follow,
            R.id.tv_double_speed})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_report://举报
                toVideoReport();
                break;
            case R.id.iv_live_share://直播回看分享
                // Sharing goes ahead only when getIsLogIn returns true; the bean's share info
                // supplies the link, title, description and logo.
                if (SPUtils.getUser(this).getIsLogIn(this, true)) {
                   LiveDataBean.DataBean.ShareInfoBean shareInfoBean=liveDataBean.getShareInfo();
                    showShareDialog(shareInfoBean.getLink(), shareInfoBean.getTitle(), shareInfoBean.getDesc(), shareInfoBean.getLogo());

                }
                break;
            case R.id.iv_close://关闭直播回看activity
                super.onBackPressed();
                break;
            case R.id.iv_give://点赞
                heartLayout.addFavor();
                break;
            case R.id.iv_shop://直播购物列表
                // Shows nothing when the list is empty; see launchLiveShopGuideDialog.
                launchLiveShopGuideDialog(liveDataBean.getProductList());
                break;
            case R.id.tv_chat://弹出发言输入框，消息只在本地显示
                showInputMsgDialog();
                break;
            case R.id.iv_play_bth://播放暂停
                playController();
                break;
            case R.id.tv_follow://关注用户
                // Checks App.isLogin first; followUser then also checks for a stored mid.
                if (App.isLogin(this)) {
                    followUser();
                }
                break;
            case R.id.tv_double_speed://倍速切换
                // Each tap moves one step through a cycle: the starting label (1x), 1.25, 1.5,
                // 2.0, 0.75, then the label again. The button shows mRate itself, and any string
                // outside these cases would leave the speed unchanged.
                switch (mRate) {
                    case "2.0":
                        mRate = "0.75";
                        mTXVodPlayer.setRate(.75f);
                        tv_double_speed.setText(mRate);
                        break;
                    case "0.75":
                        mRate = "倍速";
                        mTXVodPlayer.setRate(1f);
                        tv_double_speed.setText(mRate);
                        break;
                    case "倍速":
                        mRate = "1.25";
                        mTXVodPlayer.setRate(1.25f);
                        tv_double_speed.setText(mRate);
                        break;
                    case "1.25":
                        mRate = "1.5";
                        mTXVodPlayer.setRate(1.5f);
                        tv_double_speed.setText(mRate);
                        break;
                    case "1.5":
                        mRate = "2.0";
                        mTXVodPlayer.setRate(2.0f);
                        tv_double_speed.setText(mRate);
                        break;
                }
                break;
        }
    }
    @BindView(R.id.tv_double_speed)
    AppCompatTextView tv_double_speed;
    /**
     * Starts at the label for normal speed; the switch in onclick matches these exact strings, so
     * the label and the case values must stay identical.
     */
    private String mRate = "倍速";

    //初始化留言弹框
    private void initInputDialog() {
        // Created once here and reused by showInputMsgDialog; typed text comes back to this
        // activity through onTextSend.
        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
        // The adapter wraps mArrayListChatEntity directly, so notifyMsg only has to change that
        // list and call notifyDataSetChanged.
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mListViewMsg, mArrayListChatEntity);
        mListViewMsg.setAdapter(mChatMsgListAdapter);
    }

    //关注主播
    private void followUser() {
        UserBean user = SPUtils.getUser(mContext);
        String mid = user.getMid();
        // An empty stored mid counts as logged out and opens login instead of following.
        if (TextUtils.isEmpty(mid)) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            // Sends the viewer's mid and the anchor's live_mid as a string to the presenter;
            // refreshFollow is the View method that rewrites the button text.
            mPresenter.followUser(mid, String.valueOf(liveDataBean.getLive_mid()));
        }

    }
    //跳举报
    private void toVideoReport() {
        UserBean user = SPUtils.getUser(mContext);
        String authToken = user.getToken();
        // An empty token counts as logged out, so the report screen opens only for a user who has
        // a token.
        if (TextUtils.isEmpty(authToken)) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            Intent intent = new Intent(mContext, VideoReportActivity.class);
            // The reported id is the anchor's live_mid, and the creator is the current viewer's
            // mid.
            intent.putExtra("reported_mid", String.valueOf(liveDataBean.getLive_mid()));
            intent.putExtra("creator_mid", user.getMid());
            startActivity(intent);
        }
    }

    //分享窗口
    private void showShareDialog(String url,
                                 String title, String content,
                                 String img) {
        // The dialog is built only once; later calls just show it again, so its lambdas keep the
        // url, title, content and img passed on the first call.
        if (shareDialog != null) {
            shareDialog.show();
        } else {
            shareDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.article_detail_share_vedio, null);
            view.findViewById(R.id.cancelTv).setOnClickListener(v -> {
                shareDialog.cancel();
            });

            // The poster option is hidden for playback sharing.
            view.findViewById(R.id.sharePoster).setVisibility(View.GONE);
            view.findViewById(R.id.shareSession).setOnClickListener(v -> {
                // Each share target checks login again and closes the dialog only after the share
                // call has been made.
                if (SPUtils.getUser(this).getIsLogIn(this, true)) {
                    WxUtils.shareWeb(img, url, title, content);
                    shareDialog.cancel();
                }

            });
            view.findViewById(R.id.shareCircleSession).setOnClickListener(v -> {
                if (SPUtils.getUser(this).getIsLogIn(this, true)) {
                    WxUtils.shareToWxWeb(url, title, content, img, 1);
                    shareDialog.cancel();
                }
            });
            view.findViewById(R.id.share_qq).setOnClickListener(v -> {
                if (SPUtils.getUser(this).getIsLogIn(this, true)) {

                    WxUtils.shareToQQFriend(this, url, title, content, img);
                    shareDialog.cancel();
                }
            });
            view.findViewById(R.id.shareZone).setOnClickListener(v -> {
                if (SPUtils.getUser(this).getIsLogIn(this, true)) {
                    WxUtils.shareToQQZone(this, url, title, content, img);
                    shareDialog.cancel();
                }
            });

            view.findViewById(R.id.share_connect).setOnClickListener(v -> {
                if (SPUtils.getUser(this).getIsLogIn(this, true)) {
                    // Copies only the link, as plain text, to the system clipboard.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("大人", url);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    //复制链接文字
                    ToastUtils.showShort("复制成功");
                    shareDialog.cancel();

                }
            });
            shareDialog.setContentView(view);
            shareDialog.show();
        }
    }

    //直播购物导购dialog

    private void launchLiveShopGuideDialog(final List<LiveDataBean.DataBean.ProductListBean> dataList) {
        // An empty list shows no dialog at all.
        if (dataList.size() > 0) {
            // A new dialog and adapter are built on every tap, so the product list always reflects
            // the list passed in.
            final BottomSheetDialog dialog = new BottomMenuDialog(mContext);
            View view = getLayoutInflater().inflate(R.layout.dialog_live_shop_guide, null, false);

            RecyclerView rvShopGuide = view.findViewById(R.id.rv_shop_guide);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            LiveVideoProductAdapter productAdapter = new LiveVideoProductAdapter();
            rvShopGuide.setLayoutManager(manager);
            rvShopGuide.setAdapter(productAdapter);
            productAdapter.setNewData(dataList);
            // Only the buy button reacts; position indexes the adapter's data, which was set from
            // dataList.
            productAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
                if (childView.getId() == R.id.tv_immediate_purchase) {//立即购买
                    LiveDataBean.DataBean.ProductListBean bean = productAdapter.getData().get(position);
                    // Passes the item's goods id and SKU id to WxUtils, then closes the sheet.
                    WxUtils.startYueTaoMiniProgramGoodsDetail(bean.getGoodsId(), bean.getGoodsSkuId());
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());//关闭
            dialog.setContentView(view);
            dialog.show();
        }
    }





    private void initLiveBackUI() {
        // The header comes from the bean's live user info; the view count and location come from
        // the bean itself.
        GlideUtils.getInstance().with(mContext).displayImage(liveDataBean.getLiveUserInfo().getHead_url(), ivAnchor);//主播头像
        tvNickName.setText(liveDataBean.getLiveUserInfo().getNickname());//昵称
        tvWatchLocation.setText(liveDataBean.getViewNum() + getString(R.string.watch) + getString(R.string.division) + liveDataBean.getLocation() + "");//播放次数，地址
        // Compares the stored user's mid with the bean's mid, so the follow button is hidden on
        // one's own recording.
        tvFollow.setVisibility(SPUtils.getUser(mContext).getMid().equals(String.valueOf(liveDataBean.getMid())) ? View.GONE : View.VISIBLE);//是否自己
        // An is_follow of 0 shows the follow text; any other value shows already-following, the
        // same rule as in refreshFollow.
        tvFollow.setText(liveDataBean.getIs_follow() == 0 ? getString(R.string.attention) : getString(R.string.already_attention));//是否关注
        tvShopNum.setText(String.valueOf(liveDataBean.getProductList().size()));//商品数量
        tvGiveNum.setText(String.valueOf(liveDataBean.getZan_num()));

    }
// 初始化视频播放
    private void prepareLiveVideo() {
        // Reuses an existing player; startPlay depends on this having run.
        if (mTXVodPlayer == null) {
            mTXVodPlayer = new TXVodPlayer(this);
        }

        mSbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean bFromUser) {
                // Skips formatting when either time view is missing.
                if (tvVideoStartTime == null || tvVideoEndTime == null)
                    return;
                // Formats both the position and the seek bar max as hh:mm:ss in one string, then
                // splits it at the slash. Example: progress 3725 and max 7200 give
                // 01:02:05/02:00:00.
                String vodDurationStr = String.format(Locale.CHINA, "%02d:%02d:%02d/%02d:%02d:%02d", progress / 3600, (progress % 3600) / 60,
                        (progress % 3600) % 60, seekBar.getMax() / 3600, (seekBar.getMax() % 3600) / 60,
                        (seekBar.getMax() % 3600) % 60);

                String[] vodDurationArry = vodDurationStr.split("/");
                tvVideoStartTime.setText(vodDurationArry[0]);
                tvVideoEndTime.setText(vodDurationArry[1]);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mStartSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the thumb position, in the same units as the progress events, since the
                // bar's max is set from the event duration.
                mTXVodPlayer.seek(seekBar.getProgress());
                // Stamped before mStartSeek is cleared, so the next progress events fall inside
                // the 500 ms window in onPlayEvent and cannot snap the thumb back.
                mTrackingTouchTS = System.currentTimeMillis();
                mStartSeek = false;
            }
        });
    }


    private void startPlay() {

        // A null bean or an empty URL only shows a toast; mPlaying stays false, so the play button
        // will try startPlay again.
        if (liveDataBean == null || TextUtils.isEmpty(liveDataBean.getVideo_url())) {
            ToastUtils.showLong(getString(R.string.video_address_error));
            return;
        }

        // Caches in a folder under the external storage root and keeps at most three items.
        mTXConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/xzbcache");
        mTXConfig.setMaxCacheItems(3);

        mTXVodPlayer.setPlayerView(mTXCloudVideoView);
        mTXVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        // The listener is registered again on every start because stopPlay clears it; a restart
        // from playController relies on this.
        mTXVodPlayer.setVodListener(this);
        mTXVodPlayer.setConfig(mTXConfig);
        mTXVodPlayer.setAutoPlay(true);


        // Any nonzero result is treated as failure: the player is stopped with its frame cleared
        // and the screen is closed.
        int result = mTXVodPlayer.startPlay(liveDataBean.getVideo_url());
        if (result != 0) {
            ToastUtils.showLong(getString(R.string.video_address_error));
            stopPlay(true);
            finish();
        } else {
            mPlaying = true;
        }
    }
    private void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            // The listener is removed first so a stopped player sends no more events; the flag
            // decides whether the last video frame stays on screen.
            mTXVodPlayer.setVodListener(null);
            mTXVodPlayer.stopPlay(clearLastFrame);
            mPlaying = false;
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
        // Chooses the rotation from the frame size on every status update: a 1280x720 video
        // renders landscape, while 720x1280 or a square video renders portrait.
        if (bundle.getInt("VIDEO_WIDTH") > bundle.getInt("VIDEO_HEIGHT")) {
            mTXVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_LANDSCAPE);
        } else {
            mTXVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        }

    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // Progress is ignored completely while the user is dragging.
            if (mStartSeek) return;
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            long curTS = System.currentTimeMillis();
            // 避免滑动进度条松开的瞬间可能出现滑动条瞬间跳到上一个位置
            if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                return;
            }
            // Accepted events move the stamp forward, so at most one progress update every 500 ms
            // reaches the UI.
            mTrackingTouchTS = curTS;

            if (mSbProgress != null) { //播放进度条
                mSbProgress.setProgress(progress);
            }

            if (tvVideoStartTime != null && tvVideoEndTime != null) {
                // Same hh:mm:ss layout as the seek bar listener, with the duration on the right; a
                // duration of 5400 shows 01:30:00.
                String vodDurationStr = String.format(Locale.CHINA, "%02d:%02d:%02d/%02d:%02d:%02d", progress / 3600, (progress % 3600) / 60,
                        progress % 60, duration / 3600, (duration % 3600) / 60,
                        duration % 60);
                String[] vodDurationArry = vodDurationStr.split("/");
                tvVideoStartTime.setText(vodDurationArry[0]);
                tvVideoEndTime.setText(vodDurationArry[1]);
            }
            if (mSbProgress != null) { //播放进度条
                // The max is refreshed from the reported duration on every accepted event.
                mSbProgress.setMax(duration);
            }

        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            // A network drop stops playback and clears the frame; mPlaying becomes false, so the
            // play button starts over through startPlay.
            stopPlay(true);
            ToastUtils.showLong(getString(R.string.base_network_exception));
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // At the end, the last frame is kept, the pause flag and time texts are reset, and the
            // button shows the play icon; because mPlaying is false, the next tap calls startPlay.
            stopPlay(false);

            mVideoPause = false;
            if (tvVideoStartTime != null && tvVideoEndTime != null) {
                String vodDurationStr = String.format(Locale.CHINA, "%s", "00:00:00/00:00:00");
                String[] vodDurationArry = vodDurationStr.split("/");
                tvVideoStartTime.setText(vodDurationArry[0]);
                tvVideoEndTime.setText(vodDurationArry[1]);
            }
            if (mSbProgress != null)
                mSbProgress.setProgress(0);

            if (mIvPlay != null)
                mIvPlay.setImageResource(R.drawable.play_start);
        }
    }

    /*
     *是否暂停播放视频
     */
    private void playController() {
        // While playing, it pauses or resumes and flips mVideoPause after the call; when stopped
        // after an end, a network drop or a failed start, it starts the video again through
        // startPlay.
        if (mPlaying) {
            if (mVideoPause) {
                mTXVodPlayer.resume();
                if (mIvPlay != null)
                    mIvPlay.setImageResource(R.drawable.ic_play_pause);
            } else {
                mTXVodPlayer.pause();
                if (mIvPlay != null)
                    mIvPlay.setImageResource(R.drawable.ic_play_start);
            }
            mVideoPause = !mVideoPause;
        } else {
            if (mIvPlay != null)
                mIvPlay.setImageResource(R.drawable.ic_play_pause);
            startPlay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only if the user had not paused, so a pause made with the button survives
        // leaving and returning to the screen.
        if (!mVideoPause) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Always pauses without touching mVideoPause, so onResume can still tell a user pause from
        // this one.
        mTXVodPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and clears the frame, then drops the reference so the player is not reused.
        stopPlay(true);
        mTXVodPlayer = null;
    }

    @Override
    public void refreshFollow(int isFollow) {//是否关注用户
        // Any nonzero value shows already-following; 0 shows the follow text.
        if (isFollow != 0){
            tvFollow.setText(getString(R.string.already_attention));
        } else {
            tvFollow.setText(getString(R.string.attention));
        }
    }

    @Override
    public void refreshLiveProductList(List<LiveProductBean.DataBean> productBeans) {

    }

    @Override
    public void noLiveProductList() {

    }

    @Override
    public void refreshLiveLike(int likeNum) {
        tvGiveNum.setText(String.valueOf(likeNum));//刷新点赞数量

    }

    @Override
    public void onError(String error) {

    }


    //发送评论
    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {
        // Empty text is ignored.
        if (msg.length() == 0) {
            return;
        }
        try {
            byte[] msgBytes = msg.getBytes("utf8");
            // The limit is 160 bytes of UTF-8, not 160 characters: 53 Chinese characters at 3
            // bytes each (159 bytes) pass, while 54 (162 bytes) are refused with a toast.
            if (msgBytes.length > 160) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        // Adds the message only to the local list, marked as sent by the viewer with type 0;
        // nothing is sent out.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我:");
        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);
    }

    private void showInputMsgDialog() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        // The dialog is stretched to the full display width each time before it is shown.
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        // Asks for the soft keyboard to be visible when the dialog opens.
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    //添加notifyMsg消息
    private void notifyMsg(final TCChatEntity entity) {
        // Runs on the main thread through mHandler, which keeps the list and adapter changes
        // together.
        mHandler.post(() -> {
            // Trimming starts only past 1000 entries and then removes the oldest until 900 remain,
            // so the list stays between 901 and 1001 entries. For example, at 1001 it trims to
            // 900, and adding the new message makes 901.
            if (mArrayListChatEntity.size() > 1000) {
                while (mArrayListChatEntity.size() > 900)
                    mArrayListChatEntity.remove(0);
            }
            mArrayListChatEntity.add(entity);
            mChatMsgListAdapter.notifyDataSetChanged();
        });
    }
}
