/*
 * Hosts the app's bottom-tab screen and a floating red-packet icon, acting as the view for a
 * TravelPresenter. initView builds the five-slot navigation bar over four fragments, requests the
 * camera permission, and asks the presenter for either the new-user packet status (when the stored
 * mid is "0") or the user's packet list; onNewIntent and tab 0 repeat that query. Presenter
 * callbacks set isDialogFlag and the icon's visibility, store the packet list and reset index.
 * Tapping the icon opens a dialog whose taps claim packets one at a time. Open publish dialogs are
 * cancelled on pause, stop and destroy.
 */
package com.selnelor;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;

import com.aliyun.recorder.AliyunRecorderCreator;
import com.aliyun.svideo.recorder.view.dialog.BaseAlertDialog;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.PublishCenterBean;
import com.selnelor.bean.WxControllerBean;
import com.selnelor.bean.request.RequestRedPacket;
import com.selnelor.bean.request.RequestRedPacketList;
import com.selnelor.bean.response.ResponsePermission;
import com.selnelor.bean.response.ResponseRedPacket;
import com.selnelor.bean.response.ResponseRedPacketForRegisterBean;
import com.selnelor.bean.response.ResponseRedPacketList;
import com.selnelor.contract.TravelContract;
import com.selnelor.presenter.TravelPresenter;
import com.selnelor.ui.homepage.fragment.HomepageFragment;
import com.selnelor.ui.live.fragment.LiveListFragment;
import com.selnelor.ui.message.fragment.MessageFragment;
import com.selnelor.ui.mine.fragment.MineFragment;
import com.selnelor.ui.publish.dialog.PublishDialog;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.widget.dialog.RedpacketDialog;
import com.next.easynavigation.view.EasyNavigationBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.xiaozhibo.login.TCRegisterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class MainActivity extends BaseMVPActivity<TravelPresenter> implements TravelContract.View,View.OnClickListener {

    /**
     * Set to this in initInjector and then used as the Context for dialogs, toasts, Glide and
     * SPUtils lookups.
     */
    private MainActivity mContext;
    /**
     * Time in ms of the last back press that only showed the exit toast; it starts at 0, so the
     * first press never exits.
     */
    private long firstPressedTime;
    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;

    @BindView(R.id.dialog)
    ImageView redPacketIcon;

    /**
     * The most recently opened claim dialog; it stays null until the icon is first tapped, and
     * setRedPacket updates its text.
     */
    RedpacketDialog redpacketDialog;
    /**
     * Packets from the last setRedPacketList call; it is null until that callback arrives.
     */
    List<ResponseRedPacketList.DataBean> data;

    /**
     * Android7.0及以上通过Supplier创建Fragment对象
     */
    Supplier<Fragment> mHomepageFragment;
    Supplier<Fragment> mLiveListFragment;
    Supplier<Fragment> mMessageFragment;
    Supplier<Fragment> mMineFragment;

    /**
     * Created when the activity is constructed, but added to mFragments only below API 24.
     */
    private HomepageFragment homepageFragment = new HomepageFragment();
    private LiveListFragment liveListFragment = new LiveListFragment();
    private MessageFragment messageFragment = new MessageFragment();
    private MineFragment mineFragment = new MineFragment();
    /**
     * Holds four fragments, while tabText and the icon arrays have five entries; entry 2 has empty
     * text and the publish icon, and clicking position 2 opens the publish dialog.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Resolved through App.getInstance() while the activity is being constructed, so the
     * Application must already be set up by then; entry 2 is left blank for the publish slot.
     */
    private String[] tabText = {App.getInstance().getResources().getString(R.string.base_homepage), App.getInstance().getResources().getString(R.string.base_live), "", App.getInstance().getResources().getString(R.string.base_message), App.getInstance().getResources().getString(R.string.base_mine)};
    /**
     * One shared bean: onSuccess fills its data, and the publish dialog is built with this same
     * instance.
     */
    private PublishCenterBean mPublishCenterBean = new PublishCenterBean();
    PublishDialog publishDialog;
    private int[] normalIcon = {R.mipmap.white, R.mipmap.white, R.mipmap.publish, R.mipmap.white, R.mipmap.white};
    private int[] selectIcon = {R.mipmap.white, R.mipmap.white, R.mipmap.publish, R.mipmap.white, R.mipmap.white};
    /**
     * True when the last presenter reply says a packet is available; tab 0 uses it to show the
     * icon again.
     */
    private boolean isDialogFlag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInjector() {
        mContext = this;
        // initView and the callbacks below all call into mPresenter, so it has to be set before
        // they run.
        mPresenter = new TravelPresenter();
    }

    @Override
    protected void initView() {
        initNavigationBar();
        checkPermissionRequest(this);
        Glide.with(mContext).load(R.drawable.redpacket).into(redPacketIcon);
        redPacketIcon.setOnClickListener(this::onClick);

        // A mid of "0" takes the new-user path and asks about the registration packet; any other
        // mid fetches that user's packet list.
        String mid = SPUtils.getUser(mContext).getMid();
        if ("0".equals(mid)){

            mPresenter.isRedPacketForRegister();

        }else {
            mPresenter.getRedPacketList(new RequestRedPacketList(mid));
        }

        //获取发布页面数据
        mPresenter.getCenterDialogData(SPUtils.getUser(mContext).getMid());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "index" extra falls back to 0, the home tab; for example, an intent with index
        // 3 selects the message tab.
        int index =  intent.getIntExtra("index",0);
        navigationBar.selectTab(index);

        // Repeats the packet query from initView so the icon matches the current user after
        // returning here.
        String mid = SPUtils.getUser(mContext).getMid();
        if ("0".equals(mid)){

            mPresenter.isRedPacketForRegister();

        }else {
            mPresenter.getRedPacketList(new RequestRedPacketList(mid));
        }
    }

    /**
     * 权限请求
     */
    public void checkPermissionRequest(FragmentActivity context) {
        // The result is only logged; a denial changes nothing else in this screen.
        RxPermissions rxPermission = new RxPermissions(context);
        rxPermission.setLogging(true);
        rxPermission
                .request("android.permission.CAMERA")
                .subscribe(aBoolean -> LogUtils.e(TCRegisterActivity.TAG, "checkPermission22--:" + aBoolean));
    }

    /**
     * 初始化底部导航
     */
    private void initNavigationBar() {

        // java.util.function.Supplier needs API 24 (N), so the constructor references are used
        // only there; older devices use the instances created with the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mHomepageFragment = HomepageFragment::new;
            mLiveListFragment = LiveListFragment::new;
            mMessageFragment = MessageFragment::new;
            mMineFragment = MineFragment::new;

            mFragments.add(mHomepageFragment.get());
            mFragments.add(mLiveListFragment.get());
            mFragments.add(mMessageFragment.get());
            mFragments.add(mMineFragment.get());
        } else {
            mFragments.add(homepageFragment);
            mFragments.add(liveListFragment);
            mFragments.add(messageFragment);
            mFragments.add(mineFragment);
        }
        // Text and icon arrays are read as parallel entries indexed by tab position, five in each.
        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(mFragments)
                .tabTextSize(20)
                .mode(1)
                .fragmentManager(getSupportFragmentManager())
                .build();
        setTabClickListener();
    }

    private Boolean getFlag(Integer integer) {
        return integer == 2;
    }

    private void setTabClickListener() {
        // Positions follow tabText: 0 home, 1 live, 2 publish, 3 message, 4 mine. The red-packet
        // icon can show only on the home tab.
        navigationBar.onTabClickListener((view, position) -> {
            switch (position) {
                case 0:
                    // 首页
                    if (isDialogFlag == true) {
                        redPacketIcon.setVisibility(View.VISIBLE);
                    } else {
                        redPacketIcon.setVisibility(View.GONE);
                    }

                    String mid = SPUtils.getUser(mContext).getMid();
                    if ("0".equals(mid)) {
                        mPresenter.isRedPacketForRegister();
                    } else {
                        mPresenter.getRedPacketList(new RequestRedPacketList(mid));
                    }


                    break;
                case 2:
                    // 发布
                    redPacketIcon.setVisibility(View.GONE);
                    // The dialog is built once and reused, so later taps show the same instance
                    // with the same bean and settings.
                    if (publishDialog == null) {
                        publishDialog = new PublishDialog(mContext, mPublishCenterBean);
                        publishDialog.builder().setCancelable(true);
                        publishDialog.show();
                    } else {
                        publishDialog.show();
                    }
                    break;

                // The live, message and mine tabs hide the icon without changing isDialogFlag.
                default:
                    redPacketIcon.setVisibility(View.GONE);
                    break;
            }
            return false;
        });
    }

    /**
     * 刷新
     */
    @Override
    public void refreshTravelHomeUI(String msg) {
        AliyunRecorderCreator.getRecorderInstance(mContext);
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onSuccess(PublishCenterBean.DataBean data) {
        // Stores the publish data into the shared bean that the publish dialog was given.
        mPublishCenterBean.setData(data);
    }

    /**
     * 是否主播
     */
    @Override
    public void onSuccessIsAnchor(ResponsePermission responsePermission) {
        // Saved as a string built by concatenation; for example, an is_anchor value of 1 is stored
        // as "1".
        SPUtils.putParam(mContext, "is_anchor", "" + responsePermission.getData().getIs_anchor());
    }

    @Override
    public void setRedPacketForRegister(ResponseRedPacketForRegisterBean.DataBean data) {
        // The amount is shown as returned, followed by the 分 unit; for example, 50 gives 领取50分.
        Toast.makeText(mContext, "领取" + data.getRed_packet_money() + "分", Toast.LENGTH_LONG).show();
    }

    @Override
    public void setRedPacket(ResponseRedPacket.DataBean data) {
        // The dialog text is updated only if a claim dialog was opened; the toast shows either
        // way.
        if (redpacketDialog != null) {
            redpacketDialog.setText("领取" + data.getRed_packet_money() + "分");
        }
        Toast.makeText(mContext, "领取" + data.getRed_packet_money() + "分", Toast.LENGTH_LONG).show();
    }

    @Override
    public void setRedPacketList(List<ResponseRedPacketList.DataBean> data) {
        this.data = data;
        index = 0;
        // An empty list hides the icon and clears isDialogFlag, so tab 0 does not show it again.
        if (data.size() > 0) {
            isDialogFlag = true;
            redPacketIcon.setVisibility(View.VISIBLE);
        } else {
            isDialogFlag = false;
            redPacketIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void isRedPacketForRegister(String msg) {
        // Only the exact reply 暂未领取 keeps the icon; any other message, including null, hides it
        // and clears the flag.
        if ("暂未领取".equals(msg)) {
            isDialogFlag = true;
            redPacketIcon.setVisibility(View.VISIBLE);
        } else {
            isDialogFlag = false;
            redPacketIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void getWxControllerResult(WxControllerBean bean) {

    }

    @Override
    public void onBackPressed() {
        // Example: a toast press at 10000 ms followed by another at 11500 ms (1500 < 2000) exits.
        // A second press at 12500 ms only shows the toast again and restarts the window.
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            firstPressedTime = System.currentTimeMillis();
        }
    }

    /**
     * Position of the next packet in data to claim; it goes up by one per claim and starts again
     * at 0 when data is replaced.
     */
    int index = 0;

    @Override
    public void onClick(View v) {
        // Only the red-packet icon registers this listener, through setOnClickListener in
        // initView.
        switch (v.getId()) {
            case R.id.dialog:
                // 显示领取红包弹窗
                showAnimationDialog();
                break;
        }
    }

    private void showAnimationDialog() {
        // A new dialog is created on every tap and replaces redpacketDialog, so setRedPacket
        // updates the latest one.
        redpacketDialog = new RedpacketDialog(mContext, v -> {
            String mid = SPUtils.getUser(mContext).getMid();
            // New users (mid "0") request the registration packet on each tap; other users step
            // through data by index.
            if ("0".equals(mid)){
                mPresenter.getRegisterRedPacket();
            }else if (index < data.size()) {
                // A tap after the last packet of data was claimed claims nothing.
                mPresenter.getRedPacket(new RequestRedPacket(mid,""+data.get(index).getId()));
                index++;
            }
        });
        redpacketDialog.addInitialPoint(redPacketIcon);
        redpacketDialog.show();
    }

    /**
     * 以gif动画显示领取红包弹窗
     */
    private void showGifDialog() {
        // mid is read once and captured by the bag click handler below.
        String mid = SPUtils.getUser(mContext).getMid();
        if ("0".equals(mid)){
            mPresenter.isRedPacketForRegister();
        }
        BaseAlertDialog baseAlertDialog = BaseAlertDialog.getInstance(mContext, R.layout.item_dialog_red_packet, R.id.lLayout_bg, R.style.AlertDialogStyle);
        baseAlertDialog.onClick(R.id.reb_packet_close, v -> {
            baseAlertDialog.cancel();
        }).onClick(R.id.reb_packet_bag, v -> {
            // Users with mid "0" claim nothing here; others claim data[index] and advance it, as
            // in showAnimationDialog.
            if (!"0".equals(mid) && index < data.size()){
                mPresenter.getRedPacket(new RequestRedPacket(mid,""+data.get(index).getId()));
                index++;
            }
        });
        baseAlertDialog.show();
        ImageView imageView = baseAlertDialog.getImageView(R.id.reb_packet_bag);
        // Both listener methods return false, so Glide still puts the loaded drawable into
        // imageView.
        Glide.with(this).load(R.drawable.redpacket_gif).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Playback is limited to one loop. If the resource is not a GifDrawable,
                        // the cast throws, and the exception is caught and only printed.
                        try {
                            ((GifDrawable) resource).setLoopCount(1);
                            ((GifDrawable) resource).registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                    super.onAnimationEnd(drawable);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                }).into(imageView);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // onPause, onStop and onDestroy each cancel a showing publish dialog; the null check
        // covers the case where tab 2 was never opened.
        if (publishDialog != null && publishDialog.isShow()) {
            publishDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (publishDialog != null && publishDialog.isShow()) {
            publishDialog.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (publishDialog != null && publishDialog.isShow()) {
            publishDialog.cancel();
        }
    }
}
