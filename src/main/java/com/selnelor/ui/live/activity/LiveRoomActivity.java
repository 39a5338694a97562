/*
 * Runs the viewer side of one live broadcast: it reads the room's LiveDataBean from the launching
 * Intent, fills the anchor header, and asks the presenter for the gift list and the share poster.
 * Each onResume logs into the shared MLVBLiveRoom, enters the anchor's room and loads the audience
 * avatars. Each onPause announces leaving and exits the room, so a screen that comes back to the
 * front joins again. Chat, likes, follows, joins, quits and gifts go out and come back as room
 * messages; onRecvRoomCustomMsg turns the numeric cmd string into one of the handle methods.
 * Presenter callbacks update labels, the product sheet and the locally tracked gift balance.
 */
package com.selnelor.ui.live.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selnelor.R;
import com.selnelor.UserBean;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.BaseBean;
import com.selnelor.bean.FirstEncourage;
import com.selnelor.bean.LiveDataBean;
import com.selnelor.bean.LiveGiftBean;
import com.selnelor.bean.LiveProductBean;
import com.selnelor.bean.ShareBean;
import com.selnelor.contract.LiveRoomContract;
import com.selnelor.presenter.LiveRoomPresenter;
import com.selnelor.ui.goods.GoodsDetailActivity;
import com.selnelor.ui.live.adapter.LiveProductListAdapter;
import com.selnelor.ui.live.view.GiftPopuWindow;
import com.selnelor.ui.mine.fragment.activity.LoginActivity;
import com.selnelor.ui.mine.wallet.activity.WalletRechargeRecordActivity;
import com.selnelor.ui.publish.activity.GiftUtils;
import com.selnelor.utils.imageLoader.GlideUtils;
import com.selnelor.utils.utils.LogUtil;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.WxUtils;
import com.selnelor.widget.BottomMenuDialog;
import com.selnelor.widget.CircleImageView;
import com.selnelor.widget.DialogNotify;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.debug.GenerateTestUserSig;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AudienceInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.RoomInfo;
import com.tencent.liteav.demo.lvb.liveroom.ui.LiveRoomActivityInterface;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatMsgListAdapter;
import com.tencent.qcloud.xiaozhibo.common.msg.TCSimpleUserInfo;
import com.tencent.qcloud.xiaozhibo.common.widget.TCInputTextMsgDialog;
import com.tencent.qcloud.xiaozhibo.common.widget.TCUserAvatarListAdapter;
import com.tencent.qcloud.xiaozhibo.common.widget.like.TCHeartLayout;
import com.tencent.qcloud.xiaozhibo.login.TCUserMgr;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the MVP view for LiveRoomPresenter and also as the room, player and text-input listener,
 * so SDK callbacks and presenter results all arrive here.
 */
public class LiveRoomActivity extends BaseMVPActivity<LiveRoomPresenter> implements
        LiveRoomContract.View,
         ITXLivePlayListener,
        TCInputTextMsgDialog.OnTextSendListener,
        IMLVBLiveRoomListener,
        LiveRoomActivityInterface {


    /**
     * Backing list for the chat ListView; notifyMsg trims it so it never holds many more than a
     * thousand entries.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    private TCChatMsgListAdapter   mChatMsgListAdapter;
    /**
     * Starts from the room's zan_num and is then set by refreshLiveLike or raised by one for each
     * praise message received.
     */
    private int                    mHeartCount;
    /**
     * Only audienceCount is used; it starts at viewNum + 1 so the viewer counts themselves, and
     * join and quit messages move it.
     */
    private RoomInfo               mRoomInfo;
    private TCUserAvatarListAdapter mAvatarListAdapter;
    private RecyclerView mUserAvatarList;
    private TXLivePlayer mLivePlayer;
    private String liveAddress;
    private TXLivePlayConfig mPlayConfig;
    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;
    private int playType;
    private LiveRoomActivity mContext;
    private BottomSheetDialog shareDialog;
    private LiveDataBean.DataBean liveDataBean;
    private boolean mHWDecode = false;
    private int mCacheStrategy = 0;
    private boolean mIsAcc = false;
    private BottomSheetDialog sharePosterDialog;
    ImageView sharePosterIv;
    @BindView(R.id.iv_send_gift)
    AppCompatImageView iv_send_gift;
    @BindView(R.id.iv_daren_guli)
    AppCompatImageView iv_daren_guli;//大人鼓励

    protected MLVBLiveRoom       mLiveRoom;
    private TCInputTextMsgDialog mInputTextMsgDialog;
    private Runnable retryInitRoomRunnable;

    /**
     * Feeds the single-line join banner; setMemberAndGuanZhuJoinMsg clears joinMsgList before each
     * add, so it holds at most one entry.
     */
    protected TCChatMsgListAdapter joinMsgAdapter;
    private ArrayList<TCChatEntity> joinMsgList = new ArrayList<>();
    /**
     * Bound to the main looper so notifyMsg can change the chat list from SDK callback threads.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The current user as sender: it is the source for gift payloads and the local echo of sent
     * gifts.
     */
    private TCSimpleUserInfo         mine;


    private LinearLayout ll_gift_group;
    /**
     * Replaced wholesale by refreshLiveGift; setGiftJoinMsg searches it by gift id to find an
     * animation.
     */
    private List<LiveGiftBean.DataBean> giftList=new ArrayList<>();
    GiftUtils utils;
    private SVGAParser parser;
    /**
     * Set when a gift is tapped in the popup and read again in sendGiftsSuccess, so a success must
     * answer the most recent tap.
     */
    private LiveGiftBean.DataBean sendGiftBean;//选中的礼物
    /**
     * Seeded from the server string in refreshLiveGift and then lowered locally after each
     * successful send; it is only shown in the gift popup.
     */
    private long balance;//余额

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room;
    }

    @Override
    protected void initInjector() {
        mContext=this;
        mPresenter=new LiveRoomPresenter();
    }

    @BindView(R.id.live_player_view)
    TXCloudVideoView mPlayerView;



    @BindView(R.id.im_msg_list_view)
    ListView mListViewMsg;
    @BindView(R.id.im_msg_join_view)
    ListView im_msg_join_view;

    @BindView(R.id.heart_layout)
    TCHeartLayout mHeartLayout;

    @BindView(R.id.iv_anchor)
    CircleImageView ivAnchor;//主播头像

    @BindView(R.id.tv_nick_name)
    AppCompatTextView tvNickName;//昵称

    @BindView(R.id.tv_follow)
    AppCompatTextView tvFollow;//关注

    @BindView(R.id.tv_give_num)
    AppCompatTextView tvGiveNum;//送赞的数量

    @BindView(R.id.tv_watch_location)
    AppCompatTextView tvWatchLocation;//观看人数

    @BindView(R.id.svga_view)
    SVGAImageView mSVGAImageView;


    @Override
    protected void initView() {
        // The extra must be present: the calls below and initLiveRoomUI dereference liveDataBean
        // without a null check.
        liveDataBean = (LiveDataBean.DataBean) getIntent().getSerializableExtra("liveDataBean");
        //初始化礼物列表
        mPresenter.getGiftList(SPUtils.getUser(this).getMid());
        mPresenter.getLiveRoomShare(SPUtils.getUser(this).getMid(), String.valueOf(liveDataBean.getId()));
        //输入框，观看人数等等
        mine = new TCSimpleUserInfo(SPUtils.getUser(mContext).getMid(),SPUtils.getUser(mContext).getNickname(),SPUtils.getUser(mContext).getHeaderurl());
        // Runs before the player and dialogs are set up because it creates mLiveRoom, which
        // onResume uses without a null check.
        initLiveRoomUI();


        //初始化播放器
        prepareLivePlayer();
        //聊天页面
        initInputDialog();

        initGiftView();
    }
    //初始化礼物View
    private void  initGiftView(){
        utils =new GiftUtils(this);
        ll_gift_group= findViewById(R.id.ll_gift_group);
        utils.initGiftView(ll_gift_group);
        parser = new SVGAParser(this);
    }
    //设置礼物动画
    private void setGiftJoinMsg(TCChatEntity entity) {
        utils.showGift(entity);
        LiveGiftBean.DataBean dataBean=null;
        for (int i = 0; i < giftList.size(); i++) {
            if (TextUtils.equals(entity.getContent(),String.valueOf(giftList.get(i).getId()))){
                 dataBean =giftList.get(i);
                 break;
            }
        }
        // Gifts with no canvas URL, or ids missing from giftList, get only the row and no
        // animation.
        if(dataBean != null && !TextUtils.isEmpty(dataBean.getCanvas())){
            playGiftAnimation(dataBean.getCanvas());
        }
    }
    //播放礼物的动画
    private  void playGiftAnimation(String url){
        try {
            parser.parse(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    mSVGAImageView.setImageDrawable(drawable);
                    mSVGAImageView.setLoops(1);//动画次数
                    mSVGAImageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            // A malformed URL is only logged, so the gift row still appears without an animation.
            e.printStackTrace();
        }
    }

    //初始化视频直播页面
    private void initLiveRoomUI() {
        GlideUtils.getInstance().with(mContext).displayImage(liveDataBean.getLive_cover(), ivAnchor);
        tvNickName.setText(liveDataBean.getLiveUserInfo().getTitle());
        // The follow button is hidden when the viewer's mid equals the anchor's mid, since one
        // cannot follow oneself.
        tvFollow.setVisibility(SPUtils.getUser(mContext).getMid().equals(String.valueOf(liveDataBean.getMid()))?View.GONE:View.VISIBLE);
        // is_follow 0 shows the "attention" label; any other value shows "already attention".
        tvFollow.setText(getString(liveDataBean.getIs_follow()==0?R.string.attention:R.string.already_attention));
        mHeartCount = liveDataBean.getZan_num();
        tvGiveNum.setText(String.valueOf(liveDataBean.getZan_num()));
        mUserAvatarList = findViewById(R.id.anchor_rv_avatar);
        mAvatarListAdapter = new TCUserAvatarListAdapter(this, TCUserMgr.getInstance().getUserId(),1,mine);
        mUserAvatarList.setAdapter(mAvatarListAdapter);
        // The avatar strip lays out horizontally and refuses horizontal scrolling, so only the
        // avatars that fit are visible.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mUserAvatarList.setLayoutManager(linearLayoutManager);
        mRoomInfo = new RoomInfo();
        // For example, viewNum 10 shows 11 watchers, the extra one being this viewer.
        mRoomInfo.audienceCount = liveDataBean.getViewNum()+1;
        tvWatchLocation.setText(mRoomInfo.audienceCount+getString(R.string.watch));
        TCUserMgr.getInstance().setmUserId(SPUtils.getUser(this).getMid());
        TCUserMgr.getInstance().setmUserSig(GenerateTestUserSig.genTestUserSig(SPUtils.getUser(this).getMid()));
        TCUserMgr.getInstance().setAvatar(SPUtils.getUser(this).getHeaderurl(), null);
        TCUserMgr.getInstance().setNickName(SPUtils.getUser(this).getNickname(), null);
        TCUserMgr.getInstance().setFLV(liveDataBean.getPlayUrl().getFLV());
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        // The activity becomes the room listener here; onResume sets it again because onPause
        // clears it.
        mLiveRoom.setListener(this);
    }

    /**
     * Chains login, enterRoom, a join announcement and the audience fetch; each step starts only
     * from the previous step's success callback.
     */
    private void initializeLiveRoom() {
        setTitle("连接中...");
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = 0L; // IM 应用 SDKAppID
        loginInfo.userID = SPUtils.getUser(this).getMid();
        loginInfo.userSig = GenerateTestUserSig.genTestUserSig(loginInfo.userID);
        loginInfo.userName = SPUtils.getUser(this).getNickname();
        loginInfo.userAvatar = SPUtils.getUser(this).getHeaderurl();
        mLiveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, final String errInfo) {
                // On login failure only a retry Runnable is stored, which calls this method again
                // when run.
                retryInitRoomRunnable = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(LiveRoomActivity.this, "重试...", Toast.LENGTH_SHORT).show();
                        initializeLiveRoom();
                    }
                };

            }

            @Override
            public void onSuccess() {
                // The room id is the anchor's mid as a string, and the room renders into
                // mPlayerView.
                mLiveRoom.enterRoom(String.valueOf(liveDataBean.getMid()), mPlayerView, new IMLVBLiveRoomListener.EnterRoomCallback() {
                    @Override
                    public void onError(int errCode, final String errInfo) {
                        LogUtil.Log("gz","enterRoom  "+errInfo);

                    }

                    @Override
                    public void onSuccess() {
                        // Command "2" is what onRecvRoomCustomMsg treats as a member join, so
                        // other viewers count this user in.
                        mLiveRoom.sendRoomCustomMsg(String.valueOf(2),"", null);
                        LogUtil.Log("gz","进入直播间");
                        // Each returned audience member is appended to the avatar strip; an error
                        // is only logged.
                        mLiveRoom.getAudienceList(new IMLVBLiveRoomListener.GetAudienceListCallback() {
                            @Override
                            public void onError(int errCode, final String errInfo) {
                                LogUtil.Log("gz",errInfo);

                            }

                            @Override
                            public void onSuccess(ArrayList<AudienceInfo> audienceInfoList) {
                                for(int ii = 0; ii < audienceInfoList.size(); ii++) {
                                    AudienceInfo audienceInfo = audienceInfoList.get(ii);
                                    TCSimpleUserInfo userInfo = new TCSimpleUserInfo(audienceInfo.userID, audienceInfo.userName, audienceInfo.userAvatar);
                                    mAvatarListAdapter.addItem(userInfo);
                                }
                            }
                        });
                    }
                });
            }
        });
    }
    /**
     * Sets portrait, full-fill rendering and creates the player and config only once, so calling
     * it again keeps the existing instances.
     */
    private void prepareLivePlayer() {
        mCurrentRenderMode = TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN;
        mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;

        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(this);
        }

        if (mPlayConfig == null) {
            mPlayConfig = new TXLivePlayConfig();
        }
        checkPublishPermission();
    }
    //初始化聊天dialog
    private void initInputDialog() {
        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, mListViewMsg, mArrayListChatEntity);
        mListViewMsg.setAdapter(mChatMsgListAdapter);
        joinMsgAdapter=new TCChatMsgListAdapter(this,im_msg_join_view,joinMsgList);
        im_msg_join_view.setAdapter(joinMsgAdapter);


    }


    @OnClick({R.id.iv_give,R.id.iv_report,R.id.iv_live_share,R.id.tv_chat,R.id.iv_send_gift, R.id.iv_shop, R.id.tv_follow, R.id.iv_daren_guli, R.id.iv_close})
    void onclick(View view){
        switch (view.getId()) {
            case R.id.iv_report:
                //举报
               toVideoReport();
                break;
            case R.id.iv_give://点赞
                // The heart animates before the null check, so a tap always shows feedback even
                // when no room data exists.
                mHeartLayout.addFavor();
                if(liveDataBean==null)return;
                mPresenter.liveLike(liveDataBean.getId());
                // The like is reported to the server and also broadcast as command "4", which
                // receivers route to handlePraiseMsg.
                sendPraise();
                break;
            case R.id.iv_send_gift://送礼
                launchLiveGiftDialog();
                break;
            case R.id.tv_chat://聊天
                showInputMsgDialog();
                break;
            case R.id.iv_live_share:
                // getIsLogIn with true is the guard for sharing; when it returns false nothing is
                // shown.
                if (SPUtils.getUser(this).getIsLogIn(this,true)) {
                    LiveDataBean.DataBean.ShareInfoBean shareInfo = liveDataBean.getShareInfo();
                    showShareDialog(shareInfo.getLink(), shareInfo.getTitle(), shareInfo.getDesc(), shareInfo.getLogo());
                }
                break;

            case R.id.iv_shop:
                mPresenter.getLiveProductList();
                break;
            case R.id.tv_follow:
                followUser();
                break;
            case R.id.iv_daren_guli:
                // First tap: "Encourage" is false, so the first-encourage notice is fetched and
                // getFirstEncourageSuccess stores true. Every later tap sends an encourage for the
                // anchor.
                boolean isFirstEncourage = (boolean) SPUtils.getParam(this, "Encourage", false);
                if (isFirstEncourage){
                    mPresenter.sendEncourage(SPUtils.getUser(this).getMid(), String.valueOf(liveDataBean.getMid()));
                }else {
                    mPresenter.getFirstEncourage();
                }
                break;
            case R.id.iv_close:
                // Leaving goes through onBackPressed so that the quit message is sent.
                onBackPressed();
                break;



        }
    }

    @Override
    public void showSuccess(String message) {
        super.showSuccess(message);

        ToastUtils.showShort(message);
    }


    /**
     * Opens the gift popup; nothing happens until refreshLiveGift has built giftWindow.
     */
    private void launchLiveGiftDialog() {
        showPopupwindow();
    }

    private GiftPopuWindow giftWindow;

    /**
     * The sheet is built on the first call only; later calls show the same dialog, so the link,
     * title, text and icon captured by its listeners are those from the first call.
     */
    private void showShareDialog(String path, String name, String content, String icon) {
        if (shareDialog != null){
            shareDialog.show();
        }else {
            shareDialog=new BottomSheetDialog(this,R.style.BottomSheetDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.article_detail_share_vedio_black, null);
            // Every share target re-checks login and closes the sheet only after the share or copy
            // call is made.
            view.findViewById(R.id.cancelTv).setOnClickListener(v -> {
                shareDialog.cancel();
            });
            // Switches to the poster sheet and closes this one.
            view.findViewById(R.id.sharePoster).setOnClickListener(v -> {
                showSharePosterDialog();
                shareDialog.cancel();
            });
            //好友
            view.findViewById(R.id.shareSession).setOnClickListener(v->{
                if(SPUtils.getUser(this).getIsLogIn(this,true)) {
                    WxUtils.shareWeb( icon,path, name, content);
                    shareDialog.cancel();
                }
            });
            //朋友圈
            view.findViewById(R.id.shareCircleSession).setOnClickListener(v->{
                if(SPUtils.getUser(this).getIsLogIn(this,true)) {

                    WxUtils.shareToWxWeb( path, name, content, icon,1);
                    shareDialog.cancel();
                }
            });

            view.findViewById(R.id.share_qq).setOnClickListener(v->{
                if(SPUtils.getUser(this).getIsLogIn(this,true)) {
                    WxUtils.shareToQQFriend(this, path, name, content, icon);
                    shareDialog.cancel();
                }
            });
            view.findViewById(R.id.shareZone).setOnClickListener(v->{
                if(SPUtils.getUser(this).getIsLogIn(this,true)) {
                    WxUtils.shareToQQZone(this, path, name, content, icon);
                    shareDialog.cancel();
                }
            });
            view.findViewById(R.id.share_connect).setOnClickListener(v->{
                if(SPUtils.getUser(this).getIsLogIn(this,true)) {
                    // Copies only the share link as plain text to the system clipboard.
                    android.content.ClipboardManager cm = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("大人", path);
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShort("复制成功");
                    shareDialog.cancel();
                }
            });
            shareDialog.setContentView(view);
            shareDialog.show();
        }
    }

    /**
     * Built once like the share sheet; the poster image is loaded from sharePosterUrl as it is
     * when the dialog is first built, which getLiveRoomShareSuccess fills.
     */
    private void showSharePosterDialog() {
        if (sharePosterDialog != null){
            sharePosterDialog.show();
        }else {
            sharePosterDialog=new BottomSheetDialog(this,R.style.BottomSheetDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.article_detail_share_poster_black, null);
            sharePosterIv = view.findViewById(R.id.share_poster);
            Glide.with(this).load(sharePosterUrl)
                    .into(sharePosterIv);
            view.findViewById(R.id.cancelTv).setOnClickListener(v -> {
                sharePosterDialog.cancel();
            });
            //好友
            view.findViewById(R.id.shareSession).setOnClickListener(v->{
                if(SPUtils.getUser(this).getIsLogIn(this,true)) {
                    // The second argument selects the target: 0 for a friend chat here, 1 for the
                    // timeline below.
                    WxUtils.shareImageToWx(sharePosterUrl,0);
                    sharePosterDialog.cancel();
                }
            });
            //朋友圈
            view.findViewById(R.id.shareTimeline).setOnClickListener(v->{
                if(SPUtils.getUser(this).getIsLogIn(this,true)) {

                    WxUtils.shareImageToWx(sharePosterUrl,1);
                    sharePosterDialog.cancel();
                }
            });

            sharePosterDialog.setContentView(view);
            sharePosterDialog.show();
        }
    }   @Override
    public void onBackPressed() {
        // After the default back handling, command "3" tells the others this viewer left; onPause
        // also sends it when the screen goes away.
        super.onBackPressed();
        mLiveRoom.sendRoomCustomMsg(String.valueOf(3),"", null);
        finish();
    }

    //举报
    private void toVideoReport() {
        UserBean user = SPUtils.getUser(mContext);
       String authToken = user.getToken();
        if (TextUtils.isEmpty(authToken)){
            startActivity(new Intent(mContext, LoginActivity.class));
        }else {
            Intent intent = new Intent(mContext, VideoReportActivity.class);
            intent.putExtra("reported_mid", String.valueOf(liveDataBean.getMid()));
            intent.putExtra("creator_mid", user.getMid());
            startActivity(intent);
        }
    }

    //关注
    private void followUser() {
        UserBean user = SPUtils.getUser(mContext);
        String mid = user.getMid();
        if (TextUtils.isEmpty(mid)){
            startActivity(new Intent(mContext, LoginActivity.class));
        }else {
            mPresenter.followUser(mid, String.valueOf(liveDataBean.getMid()));
        }

    }



    private void startLivePlayer() {
        if (liveDataBean==null) {
            ToastUtils.showLong(getString(R.string.live_exception));
            return;
        }

        String liveAddress = liveDataBean.getVideo_url();
        if (TextUtils.isEmpty(liveAddress) ||
                (!liveAddress.startsWith("http://") && !liveAddress.startsWith("https://") && !liveAddress.startsWith("rtmp://") && !liveAddress.startsWith("/"))) {
            ToastUtils.showLong(getString(R.string.live_exception));
            return;
        }
        // The view, listener, decode mode, rotation, render mode and config are applied before
        // startPlay, so playback uses them from the first frame.
        mLivePlayer.setPlayerView(mPlayerView);
        mLivePlayer.setPlayListener(this);
        mLivePlayer.enableHardwareDecode(mHWDecode);
        mLivePlayer.setRenderRotation(mCurrentRenderRotation);
        mLivePlayer.setRenderMode(mCurrentRenderMode);
        mPlayConfig.setEnableMessage(true);
        mLivePlayer.setConfig(mPlayConfig);

        playType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        this.liveAddress = liveAddress;
        // An already playing player is left as it is; a non-zero startPlay result shows the live
        // error toast.
        if (mLivePlayer != null && !mLivePlayer.isPlaying()) {
            int result = mLivePlayer.startPlay(liveAddress, playType);
            if (result != 0) {
                ToastUtils.showLong(getString(R.string.live_exception));
                return;
            }
        }
    }








    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
            mLivePlayer = null;
        }

        if (mPlayerView != null) {
            mPlayerView.onDestroy();
            mPlayerView = null;
        }
        if (mLiveRoom != null) {
            mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onError(int errCode, final String errInfo) {
                    TXLog.w("gz", "exit room error : " + errInfo);
                }
                @Override
                public void onSuccess() {
                    TXLog.d("gz", "exit room success ");
                }
            });
            mLiveRoom.setListener(null);
        }
        // Clears the identity and stream URL that initLiveRoomUI put into the TCUserMgr singleton.
        TCUserMgr.getInstance().setmUserId("");
        TCUserMgr.getInstance().setmUserSig("");
        TCUserMgr.getInstance().setAvatar("", null);
        TCUserMgr.getInstance().setNickName("", null);
        TCUserMgr.getInstance().setFLV("");
        mPlayConfig = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLiveRoom.setListener(this);
        initializeLiveRoom();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLiveRoom != null) {
            mLiveRoom.sendRoomCustomMsg(String.valueOf(3),"", null);
            mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onError(int errCode, final String errInfo) {
                    TXLog.w("gz", "exit room error : " + errInfo);
                }
                @Override
                public void onSuccess() {
                    TXLog.d("gz", "exit room success ");
                }
            });
            mLiveRoom.setListener(null);
        }
    }

    /**
     * On API 23 and above it gathers storage and camera permissions not yet granted and requests
     * them with request code 100, returning false in that case; otherwise it returns true.
     */
    private boolean checkPublishPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            final List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        100);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {

    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    @Override
    public void refreshFollow(int code) {
        if (code !=0){
            tvFollow.setText(getString(R.string.already_attention));
            mLiveRoom.sendRoomCustomMsg(String.valueOf(8),"",null);
        }else {
            tvFollow.setText(getString(R.string.attention));
        }
    }

    @Override
    public void refreshLiveLike(int likeNum) {
        mHeartCount = likeNum;
        tvGiveNum.setText(String.valueOf(likeNum));
    }

    @Override
    public void refreshLiveProductList(List<LiveProductBean.DataBean> data) {
    launchLiveShopGuideDialog(data);
    }

    @Override
    public void noLiveProductList() {
        launchLiveShopGuideDialog(null);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void getFirstEncourageSuccess(FirstEncourage encourage) {
        SPUtils.putParam(this,"Encourage",true);
        new DialogNotify.Builder(this)
                .title(encourage.getData().getTitle())
                .content(encourage.getData().getContent())
                .btnConfirmName("确定")
                .build()
                .show();
    }

    @Override
    public void sendEncourageSuccess(BaseBean baseBean) {
        LiveGiftBean.DataBean dataBean=new LiveGiftBean.DataBean();
        dataBean.setId(1);
        dataBean.setNum(1);
        sendRoomGift(dataBean);
        balance= balance-1;
    }

    @Override
    public void refreshLiveGift(List<LiveGiftBean.DataBean> beans,String balance) {
        giftList=beans;
        this.balance=Long.parseLong(balance);
        utils.setDataBeans(giftList);
        giftWindow = new GiftPopuWindow(this,beans, new GiftPopuWindow.OnGiftClickListener() {
            @Override
            public void onClick(LiveGiftBean.DataBean bean) {
                sendGiftBean=bean;
                mPresenter.sendGifts(String.valueOf(bean.getId()), mine.userid,String.valueOf(liveDataBean.getLive_mid()),String.valueOf(liveDataBean.getId()));
            }
        }, new GiftPopuWindow.OnBuyClickListener() {
            @Override
            public void onClick() {
                // The buy action opens the wallet recharge screen.
                WalletRechargeRecordActivity.open(LiveRoomActivity.this);
            }
        });
    };

    @Override
    public void sendGiftsSuccess() {
        sendRoomGift(sendGiftBean);//发送当前礼物
        balance= balance-sendGiftBean.getVirtualprice();
    };
    private String sharePosterUrl="";

    @Override
    public void getLiveRoomShareSuccess(ShareBean shareBean) {
        sharePosterUrl = shareBean.getImg();

    }

    /**
     * A fresh sheet is built on each call; in the list layout, tapping the purchase button opens
     * the product detail for that row's product_id and closes the sheet.
     */
    private void launchLiveShopGuideDialog(List<LiveProductBean.DataBean> data) {
        BottomSheetDialog dialog = new BottomMenuDialog(mContext);
        if (data==null){
            View view = getLayoutInflater().inflate(R.layout.dialog_live_shop_guide_empty, null, false);
            view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(view);
            dialog.show();
        }else {
            View view = getLayoutInflater().inflate(R.layout.dialog_live_shop_guide, null, false);
            RecyclerView rvShopGuide = view.findViewById(R.id.rv_shop_guide);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            LiveProductListAdapter adapter = new LiveProductListAdapter();
            rvShopGuide.setLayoutManager(manager);
            rvShopGuide.setAdapter(adapter);
            adapter.setNewData(data);
            adapter.setOnItemChildClickListener((baseAdapter,childView,position)->{
                if (childView.getId()==R.id.tv_immediate_purchase){
                    GoodsDetailActivity.startActivity(mContext, String.valueOf(adapter.getData().get(position).getProduct_id()));
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(view);
            dialog.show();
        }
    }

    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {
        if (msg.length() == 0)
            return;
        try {

            byte[] msgBytes = msg.getBytes("utf8");
            if (msgBytes.length > 160) {
                Toast.makeText(LiveRoomActivity.this, "请输入内容",Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        // The message is shown locally as "我:" before it is sent, so it appears even if sending
        // fails; the send result is only logged.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我:");
        entity.setContent(msg);
        entity.setType(0);//文本消息
        notifyMsg(entity);
        mLiveRoom.sendRoomTextMsg(msg, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.d("gz", "sendRoomTextMsg error:");
            }

            @Override
            public void onSuccess() {
                Log.d("gz", "sendRoomTextMsg success:");

            }
        });


    }

    /**
     * Stretches the input dialog to the display width and asks for the soft keyboard to open with
     * it.
     */
    private void showInputMsgDialog() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }
    /**
     * Posts to the main thread; once the list passes 1000 entries it drops the oldest down to 900
     * before adding, so a list of 1001 becomes 901.
     */
    private void notifyMsg(final TCChatEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds a type 0 chat line from the sender's nickname and appends it through notifyMsg.
     */
    protected void handleTextMsg(TCSimpleUserInfo userInfo, String text) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname);
        entity.setContent(text);
        entity.setType(0);//文本消息
        notifyMsg(entity);
    }
    /**
     * Adds one to the audience count, adds the avatar, and shows "来了" in the join banner under the
     * nickname, or under the user id when the nickname is empty.
     */
    protected void handleMemberJoinMsg(TCSimpleUserInfo userInfo) {
        mRoomInfo.audienceCount++;
        TCChatEntity entity = new TCChatEntity();
        if (TextUtils.isEmpty(userInfo.nickname)){
            entity.setSenderName(userInfo.userid);
        }else {
            entity.setSenderName(userInfo.nickname);
        }
        entity.setContent("来了");
        entity.setType(2);//进入直播间
        mAvatarListAdapter.addItem(userInfo);
        setMemberAndGuanZhuJoinMsg(entity);
        tvWatchLocation.setText(mRoomInfo.audienceCount+getString(R.string.watch));
    }
    /**
     * Shows a type 8 follow line in the join banner, falling back to the user id when the nickname
     * is empty.
     */
    protected void handleGuanZhuTextMsg(TCSimpleUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        if (TextUtils.isEmpty(userInfo.nickname)){
            entity.setSenderName(userInfo.userid);
        }else {
            entity.setSenderName(userInfo.nickname);
        }
        entity.setContent("关注了主播");
        entity.setType(8);//关注
        setMemberAndGuanZhuJoinMsg(entity);
    }
    /**
     * Builds a type 7 entry for the gift row and animation; the later setContent replaces the
     * "送出了" text with the bare gift id, which setGiftJoinMsg compares against gift ids.
     */
    protected void handleGiftJoinMsg(TCSimpleUserInfo userInfo,String giftID) {
        TCChatEntity entity = new TCChatEntity();
        if (TextUtils.isEmpty(userInfo.nickname)){
            entity.setSenderName(userInfo.userid);
        }else {
            entity.setSenderName(userInfo.nickname);
        }
        entity.setContent("送出了"+giftID);
        entity.setType(7);//礼物
        entity.setContent(giftID);
        entity.setTime(System.currentTimeMillis());
        entity.setUserId(userInfo.userid);
        entity.setAvatar(userInfo.avatar);
        setGiftJoinMsg(entity);
    };


    /**
     * Runs on the UI thread; the banner shows only the latest entry and fades from fully visible
     * to invisible over four seconds, and each new entry restarts the fade from full opacity.
     */
    protected void setMemberAndGuanZhuJoinMsg(TCChatEntity entity){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                joinMsgList.clear();
                joinMsgList.add(entity);
                joinMsgAdapter.notifyDataSetChanged();
                ObjectAnimator animator = ObjectAnimator.ofFloat(im_msg_join_view, "alpha", 1f, 0f,0f);
                animator.setDuration(4 * 1000);
                animator.start();
            }
        });

    }
    /**
     * The count stays at zero or above; an extra quit only logs. The avatar is removed by user id
     * in any case.
     */
    protected void handleMemberQuitMsg(TCSimpleUserInfo userInfo) {

        if (mRoomInfo.audienceCount > 0) {
            mRoomInfo.audienceCount--;
        } else {
            Log.d("gz", "接受多次退出请求，目前人数为负数");
        }
        mAvatarListAdapter.removeItem(userInfo.userid);
        tvWatchLocation.setText(mRoomInfo.audienceCount+getString(R.string.watch));
    }

    /**
     * Raises the heart count and animates a heart; the praise text it builds is not added to the
     * chat list.
     */
    protected void handlePraiseMsg(TCSimpleUserInfo userInfo) {
        TCChatEntity entity = new TCChatEntity();
        if (TextUtils.isEmpty(userInfo.nickname)){
            entity.setContent(userInfo.userid+"点了个赞");
        }else {
            entity.setContent(userInfo.nickname+"点了个赞");
        }
        mHeartLayout.addFavor();
        mHeartCount++;
        tvGiveNum.setText(String.valueOf(mHeartCount));
        entity.setType(3);//点赞
    }

    @Override
    public MLVBLiveRoom getLiveRoom() {
        return mLiveRoom;
    }

    /**
     * Both identity getters read the stored user from SPUtils on every call.
     */
    @Override
    public String getSelfUserID() {
        return SPUtils.getUser(this).getMid();
    }


    @Override
    public String getSelfUserName() {
        return SPUtils.getUser(this).getNickname();
    }


    @Override
    public void showGlobalLog(boolean enabled) {

    }

    @Override
    public void printGlobalLog(String format, Object... args) {

    }

    /**
     * Command "4" with the text "点赞" is what receivers route to handlePraiseMsg.
     */
    private void  sendPraise(){
        mLiveRoom.sendRoomCustomMsg(String.valueOf(4),"点赞",null);
    }
    /**
     * Packs the sender, the gift and the anchor into a GiftUtils.IosBean and broadcasts it as JSON
     * with command "7".
     */
    private void sendRoomGift(LiveGiftBean.DataBean dataBean){
        GiftUtils.IosBean iosBean = null;
        iosBean = new GiftUtils.IosBean();
        iosBean.setFromAvatar(mine.avatar);//谁送的礼物
        iosBean.setFromUserId(mine.userid);
        iosBean.setFromUserName(mine.nickname);
        iosBean.setGiftAddressString(dataBean.getCanvas());//礼物动画地址
        iosBean.setGiftCoverUrlString(dataBean.getIcon());//礼物图标地址
        // A gift with a canvas URL is marked advanced "1", and one without is marked "0".
        if (TextUtils.isEmpty(dataBean.getCanvas())){
            iosBean.setGiftAdvanced("0");
        }else {
            iosBean.setGiftAdvanced("1");
        }//有动画的礼物标记为高阶礼物
        iosBean.setGiftID(String.valueOf(dataBean.getId()));//礼物id
        iosBean.setGiftNameString(dataBean.getName());//礼物名称
        iosBean.setGiftNum(String.valueOf(dataBean.getNum()));//礼物的数量
        iosBean.setGiftValue(String.valueOf(dataBean.getVirtualprice()));//当前礼物的价格
        iosBean.setToUserAvatar(liveDataBean.getLiveUserInfo().getHead_url());//当前直播间主播的头像
        iosBean.setToUserId(String.valueOf(liveDataBean.getMid()));//当前主播的id
        iosBean.setToUserName(liveDataBean.getLiveUserInfo().getNickname());//当前主播的昵称
        iosBean.setRoomId(String.valueOf(liveDataBean.getLive_mid()));//当前直播间的编号
        String giftJson = new Gson().toJson(iosBean);
        mLiveRoom.sendRoomCustomMsg(String.valueOf(7), giftJson, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {

            }

            @Override
            public void onSuccess() {
                LogUtil.Log("gz",dataBean.getId() +"发送成功");
                // The sender's own gift row and animation appear only after the send succeeds; a
                // failed send shows nothing.
                handleGiftJoinMsg(mine,String.valueOf(dataBean.getId()));
            }
        });
    }

    /**
     * Does nothing until refreshLiveGift has created giftWindow; it shows the popup over the root
     * layout with the current local balance.
     */
    public void showPopupwindow() {
        if (giftWindow == null) return;
        giftWindow.show(findViewById(R.id.root_layout),String.valueOf(balance));
    }


    @Override
    public void setTitle(String title) {

    }
    @Override
    public void onError(int errorCode, String errorMessage, Bundle extraInfo) {

    }

    @Override
    public void onWarning(int warningCode, String warningMessage, Bundle extraInfo) {

    }
    @Override
    public void onDebugLog(String log) {

    }
    /**
     * When the anchor closes the room, the viewer is told and the screen closes.
     */
    @Override
    public void onRoomDestroy(String roomID) {
        ToastUtils.showLong("主播已解散直播间");
        finish();
    }

    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {
    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {
    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {
    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {
    }

    @Override
    public void onKickoutJoinAnchor() {
    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {
    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {
    }

    /**
     * Plain room text becomes a chat line labelled with the sender's name.
     */
    @Override
    public void onRecvRoomTextMsg(String roomID, String userID,
                                  String userName, String userAvatar, String message) {
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userID, userName, userAvatar);
        handleTextMsg(userInfo,message);

    }

    /**
     * The cmd string must parse as an int or the message is dropped. Command 1 is text, 2 join, 3
     * quit, 4 praise, 7 gift and 8 follow; 5, 6, 9 and other values are ignored.
     */
    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID,
                                    String userName, String userAvatar,
                                    String cmd, String message) {

        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userID, userName, userAvatar);
        int command;
        try {
            command = Integer.parseInt(cmd);
        } catch (NumberFormatException e) {
            return;
        }
        switch (command) {
            case 1:
                handleTextMsg(userInfo,message);
                break;
            case 2:
                handleMemberJoinMsg(userInfo);
                break;
            case 3:
                handleMemberQuitMsg(userInfo);
                break;
            case 8:
                handleGuanZhuTextMsg(userInfo);
                break;
            case 4:
                handlePraiseMsg(userInfo);
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                // Only the gift id from the JSON is used; the sender shown is the message's user,
                // not the payload's from fields, and JSON that fails to parse shows nothing.
                GiftUtils.IosBean iosBean = null;
                try {
                    iosBean = new Gson().fromJson(message, GiftUtils.IosBean.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                if (iosBean != null) {
                    handleGiftJoinMsg(userInfo,iosBean.getGiftID());
                }
                break;
            case 9:
                break;
        }
    }

}
