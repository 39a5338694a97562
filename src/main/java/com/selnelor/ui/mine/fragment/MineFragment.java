/*
 * Shows the user's profile page: a header whose content depends on whether a stored token exists,
 * a tabbed pager of the user's content, a side drawer and a share flow. getData picks the
 * logged-out or logged-in layout and, when logged in, asks MinePresenter for user info, which
 * onSuccess uses to fill the name, ID, avatar and counts. Bus events rerun getData after login or
 * logout and refetch info on refresh. Sharing runs in two dialogs: shareDialog requests a poster
 * and opens sharePosterDialog, whose image view onShareSuccess fills and whose buttons send
 * posterUrl through WxUtils to WeChat.
 */
package com.selnelor.ui.mine.fragment;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BaseMVPFragment;
import com.selnelor.contract.MineContract;
import com.selnelor.presenter.MinePresenter;
import com.selnelor.ui.mine.fragment.activity.LoginActivity;
import com.selnelor.ui.mine.fragment.activity.MemberActivity;
import com.selnelor.ui.mine.fragment.activity.MineEditActivity;
import com.selnelor.ui.mine.fragment.activity.MineSettingctivity;
import com.selnelor.ui.mine.fragment.activity.RegisteredActivity;
import com.selnelor.ui.mine.fragment.adapter.MineViewPagerAdapter;
import com.selnelor.ui.mine.fragment.bean.MineUserInfoBean;
import com.selnelor.ui.mine.fragment.fragment.Message;
import com.selnelor.ui.mine.wallet.activity.WalletActivity;
import com.selnelor.ui.order.MineOrderActivity;
import com.selnelor.utils.utils.LogUtil;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.ScreenUtil;
import com.selnelor.utils.utils.WxUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The click handler, the tab callbacks and the drawer callbacks below all run on this one
 * instance.
 */
public class MineFragment extends BaseMVPFragment<MinePresenter> implements MineContract.View, TabLayout.OnTabSelectedListener,View.OnClickListener, DrawerLayout.DrawerListener{

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mAppCompatImageViewLeft;
    @BindView(R.id.iv_toolbar_right)
    AppCompatImageView mIvToolBarRight;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.mine_registered)
    RelativeLayout mRegitered;
    @BindView(R.id.mine_login_button)
    RelativeLayout mLogin;
    @BindView(R.id.mine_order)
    LinearLayout mMineOrder;
    @BindView(R.id.mine_daren)
    LinearLayout mMineDaren;
    @BindView(R.id.mine_order_daren_number)
    View mGiftPackage;
    @BindView(R.id.mine_header_unlogin)
    LinearLayout mMineHeaderUnLogin;
    @BindView(R.id.mine_header_login)
    LinearLayout mMineHeaderLogin;
    @BindView(R.id.tv_attention_number)
    TextView mMineAttentionNumber;
    @BindView(R.id.tv_fans_number)
    TextView mMineFansNumber;
    @BindView(R.id.tv_zan_number)
    TextView mMineZanNumber;
    @BindView(R.id.mine_edit_data)
    RelativeLayout mMineEditData;
    @BindView(R.id.mine_header_url)
    AppCompatImageView mMineHeaderUrl;
    @BindView(R.id.mine_wallet)
    RelativeLayout mWalletArea;
    @BindView(R.id.tv_toolbar_no)
    TextView mTvToolbarNo;
    @BindView(R.id.ll_member)
    LinearLayout mLlMemeber;
    @BindView(R.id.ll_setting)
    LinearLayout mLlSetting;
    @BindView(R.id.iv_empty)
    AppCompatImageView mIvEmpty;
    @BindView(R.id.homepageTL)
    TabLayout tabLayout;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    @BindView(R.id.mine_filter)
    LinearLayout mMineFilter;
    /**
     * Captured from getContext in initInjector and used for intents, Glide loads and SPUtils
     * lookups.
     */
    private Context mContext;

    MineViewPagerAdapter mMineViewPagerAdapter;
    private Dialog bottomDialog;
    private Dialog posterDialog;
    /**
     * Image view of the latest poster dialog; sharePosterDialog reassigns it each time it builds
     * one, and onShareSuccess loads into it.
     */
    private AppCompatImageView mImage;
    private String mid = "";
    private String TAG = "MineFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * initView reads mContext and mPresenter set here, so this must run before initView.
     */
    @Override
    protected void initInjector() {
        mContext = getContext();
        mPresenter = new MinePresenter();
        mid = SPUtils.getUser(mContext).getMid();
    }

    @Override
    protected void initView(View view) {
        // getData runs first so the header and pager match the current login state before the
        // listeners below are wired.
        getData();
        mAppCompatImageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer opens from this icon only when App.isLogin reports a login; otherwise
                // the tap does nothing.
                if (App.isLogin(mContext)){
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
        mGiftPackage.setOnClickListener(this);
        mDrawerLayout.addDrawerListener(this);
        mLogin.setOnClickListener(this);
        mRegitered.setOnClickListener(this);
        mMineOrder.setOnClickListener(this);
        mMineDaren.setOnClickListener(this);
        mIvToolBarRight.setOnClickListener(this);
        mMineEditData.setOnClickListener(this);
        mWalletArea.setOnClickListener(this);
        mLlMemeber.setOnClickListener(this);
        mLlSetting.setOnClickListener(this);
    }

    /**
     * An empty or null token selects the logged-out layout: login header and empty image, with no
     * pager, filter or share icon. Otherwise it shows the logged-in header, requests user info and
     * builds a fresh pager adapter and tab mediator.
     */
    private void getData() {
        if (TextUtils.isEmpty(SPUtils.getUser(mContext).getToken())) {
            mMineHeaderUnLogin.setVisibility(View.VISIBLE);
            mMineHeaderLogin.setVisibility(View.GONE);
            mIvToolBarRight.setVisibility(View.GONE);
            mMineFilter.setVisibility(View.GONE);
            viewPager2.setVisibility(View.GONE);
            mIvEmpty.setVisibility(View.VISIBLE);
        } else {
            mMineHeaderUnLogin.setVisibility(View.GONE);
            mMineHeaderLogin.setVisibility(View.VISIBLE);
            mIvToolBarRight.setVisibility(View.GONE);
            // The same stored mid fills both arguments; the header text and counts are filled
            // later in onSuccess, not here.
            mPresenter.getUserInfo(SPUtils.getUser(mContext).getMid(), SPUtils.getUser(mContext).getMid());
            mMineViewPagerAdapter = new MineViewPagerAdapter(getActivity(),SPUtils.getUser(mContext).getMid());
            // A limit of item count minus one keeps every other page alive: with 4 pages the limit
            // is 3. ViewPager2 rejects a limit of 0, so the adapter must report at least two
            // items.
            viewPager2.setOffscreenPageLimit(mMineViewPagerAdapter.getItemCount()-1);
            viewPager2.setAdapter(mMineViewPagerAdapter);

            // Positions 0 to 3 get fixed labels; a tab at any later position is left without text.
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
                if (position == 0) {
                    tab.setText("笔记");
                } else if (position == 1) {
                    tab.setText("大人小店");
                }else if (position == 2) {
                    tab.setText("赞过");
                } else if (position == 3) {
                    tab.setText("直播");
                }
            });
            tabLayoutMediator.attach();
            tabLayout.addOnTabSelectedListener(this);
            // getTabAt(0) expects the mediator to have created at least one tab; with none it
            // returns null.
            tabLayout.getTabAt(0).select();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Walks TabLayout's view tree: child 0 is the tab strip, its child at the tab position is
        // the tab view, and that view's child 1 is cast to TextView, so this depends on
        // TabLayout's internal child order.
        TextView title = (TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
        changeTabSelect(title);
        title.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView title = (TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
        changeTabNormal(title);
        title.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    /**
     * 渐变，缩放
     *
     * @param textView
     */
    private void changeTabNormal(TextView textView) {

        //y轴缩小
        final ObjectAnimator anim = ObjectAnimator.ofFloat(textView, "scaleY", 1.1F, 1F).setDuration(200);
        // The listener maps scale to alpha as 1 - (1 - v) * 5: v = 1.1 gives 1.5, v = 1.0 gives
        // 1.0, and it copies the scale onto X as well.
        anim.start();
        anim.addUpdateListener(animation -> {
            Float cVal = (Float) animation.getAnimatedValue();
            textView.setAlpha(1F - (1F - cVal) * 5);
            textView.setScaleX(cVal);
            textView.setScaleY(cVal);
        });
    }

    /**
     * Grows the label from 1.0 to 1.1 over 200 ms; alpha follows 0.5 + (v - 1) * 5, so v = 1.0
     * gives 0.5, v = 1.05 gives 0.75 and v = 1.1 gives 1.0.
     */
    private void changeTabSelect(final TextView textView) {
        //y轴放大
        final ObjectAnimator anim = ObjectAnimator.ofFloat(textView, "scaleY", 1F, 1.1F).setDuration(200);
        anim.start();
        anim.addUpdateListener(animation -> {
            Float cVal = (Float) animation.getAnimatedValue();
            textView.setAlpha(0.5F + (cVal - 1F) * 5);
            textView.setScaleX(cVal);
            textView.setScaleY(cVal);
        });
    }

    @Override
    public void onClick(View v) {
        // Routes each registered view by id; most cases start an activity with mContext, while the
        // wallet goes through WalletActivity.open.
        switch (v.getId()) {
            case R.id.mine_login_button:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.mine_registered:
                startActivity(new Intent(mContext, RegisteredActivity.class));
                break;
            case R.id.mine_order:
                Intent intent = new Intent(mContext, MineOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_daren:
                // Same order screen as mine_order but with the int extra type = 1; plain
                // mine_order sends no type extra.
                intent = new Intent(mContext, MineOrderActivity.class).putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.iv_toolbar_right:
                shareDialog();
                break;
            case R.id.mine_edit_data:
                intent = new Intent(mContext, MineEditActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_wallet:
                WalletActivity.open(getContext());
                break;
            // The gift package entry falls through to the member screen, the same as ll_member.
            case R.id.mine_order_daren_number:
            case R.id.ll_member:
                intent = new Intent(mContext, MemberActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_setting:
                intent = new Intent(mContext, MineSettingctivity.class);
                startActivity(intent);
                // The drawer is closed as the settings screen starts, so returning here does not
                // show it still open.
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
        }
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onSuccessNoData() {

    }

    /**
     * Set by onShareSuccess and read by both WeChat buttons in the poster dialog; null until a
     * share reply has arrived.
     */
    private String posterUrl;

    @Override
    public void onSuccess(MineUserInfoBean.DataBean data) {
        // Fills the logged-in header from the user-info reply, then reveals the filter and pager
        // and hides the empty image, undoing the logged-out state getData sets.
        mTvToolbarTitle.setText(data.getNickname());
        mTvToolbarNo.setText("ID:" + data.getId_no());
        // The avatar is cropped to a circle and requested at 20 dp converted to pixels by
        // ScreenUtil.
        Glide.with(mContext).load(data.getHeader_url()).
                apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .override(ScreenUtil.dp2px(mContext, 20f)
                ).into(mMineHeaderUrl);
        // Prefixing "" yields a CharSequence, so a numeric count such as 12 shows as "12" instead
        // of being taken by setText as a string resource id.
        mMineAttentionNumber.setText("" + data.getRelation_num());
        mMineFansNumber.setText("" + data.getFans_num());
        mMineZanNumber.setText("" + data.getZan_num());
        mMineFilter.setVisibility(View.VISIBLE);
        viewPager2.setVisibility(View.VISIBLE);
        mIvEmpty.setVisibility(View.GONE);
        LogUtil.Log(TAG, "" + data.getRelation_num());
    }

    @Override
    public void onShareSuccess(String img) {
        // Kept for the WeChat buttons, which share the same URL that is loaded into mImage.
        posterUrl = img;
        Glide.with(mContext).load(img).into(mImage);
    }

    @Override
    public void onFollowSuccess() {

    }

    /**
     * Runs on the main thread, so views are touched directly. login and logout rerun getData and
     * clear the title and ID, which the logged-out branch leaves as they were; refresh and
     * tab_refresh only refetch user info; other text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Message mes) {
        if (mes.getMessage().equals("login") || mes.getMessage().equals("logout")) {
            getData();
            mTvToolbarTitle.setText("");
            mTvToolbarNo.setText("");
        } else {
            if (mes.getMessage().equals("refresh") || mes.getMessage().equals("tab_refresh")) {
                LogUtil.Log(TAG, mes.getMessage());
                mPresenter.getUserInfo(SPUtils.getUser(mContext).getMid(), SPUtils.getUser(mContext).getMid());
            }
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Unlocked while open so a swipe can shut it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Locked closed after each close, so a swipe cannot open it; the left toolbar icon still
        // can, since openDrawer is a programmatic call.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Builds a new bottom dialog each call, replacing bottomDialog; the poster option requests the
     * share image, opens the poster dialog and then cancels this one.
     */
    public void shareDialog() {
        bottomDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_mine_share_poster, null);

        contentView.findViewById(R.id.ll_share_poster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getShare(SPUtils.getUser(mContext).getMid(), SPUtils.getUser(mContext).getMid());
                sharePosterDialog();
                bottomDialog.cancel();
            }
        });

        contentView.findViewById(R.id.ll_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });


        //将布局设置给Dialog
        bottomDialog.setContentView(contentView);
        // This read must follow setContentView: the view was inflated without a parent, so it has
        // no layout params until the dialog attaches it.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        //获得window窗口的属性
        Window window = bottomDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Widening both the content view and the window makes the dialog span the screen;
        // Gravity.BOTTOM then pins it to the lower edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();

    }

    /**
     * Builds a new poster dialog each call and points mImage at its image view, so a later
     * onShareSuccess fills this dialog's image.
     */
    public void sharePosterDialog() {
        posterDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_mine_share, null);

        mImage = contentView.findViewById(R.id.iv_share_poster);
        contentView.findViewById(R.id.ll_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever posterUrl holds at click time to a WeChat chat; it is null if no
                // share reply has arrived yet.
                WxUtils.shareImageToWx(posterUrl, SendMessageToWX.Req.WXSceneSession);
            }
        });

        contentView.findViewById(R.id.ll_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                posterDialog.cancel();
            }
        });

        contentView.findViewById(R.id.ll_share_friend_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the chat button but targets the WeChat timeline scene.
                WxUtils.shareImageToWx(posterUrl, SendMessageToWX.Req.WXSceneTimeline);
            }
        });


        //将布局设置给Dialog
        posterDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        //获得window窗口的属性
        Window window = posterDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        posterDialog.getWindow().setGravity(Gravity.BOTTOM);
        posterDialog.show();

    }
}
