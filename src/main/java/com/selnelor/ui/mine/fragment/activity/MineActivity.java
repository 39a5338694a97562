/*
 * Shows a user's profile page: header data from the presenter, a three-tab pager of that user's
 * content, a follow toggle, and a poster that can be shared to WeChat. `initInjector` must set
 * `mContext` and `mPresenter` before `initView`, which reads the target user's mid from the launch
 * intent and requests the profile. The presenter answers through the `MineContract.View`
 * callbacks: `onSuccess` fills the header and stores `shownMid`, `onFollowSuccess` re-fetches, and
 * `onShareSuccess` stores the poster URL and shows it. Sharing takes two dialogs in sequence, and
 * the upload runs on a worker thread that reads `posterUrl` and `posterDialog` from the activity.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.contract.MineContract;
import com.selnelor.presenter.MinePresenter;
import com.selnelor.ui.mine.fragment.adapter.MineActivityViewPagerAdapter;
import com.selnelor.ui.mine.fragment.bean.MineUserInfoBean;
import com.selnelor.utils.utils.LogUtil;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.ScreenUtil;
import com.selnelor.utils.utils.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.net.URL;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MineActivity extends BaseMVPActivity<MinePresenter> implements MineContract.View, TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * Set in `initInjector` and then used by every presenter call, Glide load and dialog in this
     * class as their context.
     */
    private static Context mContext;

    private String token = "";
    /**
     * Mid returned by the profile request; it stays null until `onSuccess` runs, so a follow click
     * before then sends null.
     */
    private String shownMid;
    /**
     * Mid of the profile being viewed, taken from the launch intent extra that `getJump` puts in.
     */
    private String visitorsMid;
    private String TAG = "MineActivity";
    /**
     * Stays null until `onShareSuccess` runs; `share` reads it on its worker thread.
     */
    private String posterUrl; // 海报地址

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle; // 标题
    @BindView(R.id.iv_toolbar_right)
    AppCompatImageView mIvToolBarRight; // 右上角分享
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mAppCompatImageViewLeft; // 返回
    @BindView(R.id.homepageTL)
    TabLayout tabLayout; // TabLayout
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2; // 页面滑动
    @BindView(R.id.mine_header_url)
    AppCompatImageView mMineHeaderUrl; // 头像
    @BindView(R.id.tv_toolbar_no)
    TextView mTvToolbarNo; // ID
    @BindView(R.id.mine_header_login)
    LinearLayout mMineHeaderLogin; // 登录未登录
    @BindView(R.id.mine_attention)
    RelativeLayout mMineAttention; // 关注
    @BindView(R.id.mine_already_attention)
    RelativeLayout mMineAlreadyAttention; // 已关注
    @BindView(R.id.tv_attention_number)
    TextView mMineAttentionNumber; // 关注数量
    @BindView(R.id.tv_fans_number)
    TextView mMineFansNumber; // 粉丝数量
    @BindView(R.id.tv_zan_number)
    TextView mMineZanNumber; // 赞数量

    private Dialog bottomDialog; // 屏幕底部分享弹出框
    private Dialog posterDialog; // 海报
    /**
     * Poster image view inside `posterDialog`; it is assigned only when `sharePosterDialog` builds
     * that dialog, and `onShareSuccess` loads into it, so that dialog must exist before the poster
     * reply arrives.
     */
    private AppCompatImageView mImage; // 图片

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initInjector() {
        mContext = this;
        mPresenter = new MinePresenter();
        // Appending "" turns whatever `getParam` returns into a String; a missing key yields the
        // "" default.
        token = SPUtils.getParam(mContext, "token", "") + "";
    }

    @Override
    protected void initView() {

        // Read before `getData` and the adapter are created, because both pass this mid on.
        visitorsMid = getIntent().getStringExtra("visitorsMid");
        // 获取数据
        getData();

        mAppCompatImageViewLeft.setImageResource(R.mipmap.ic_back_);
        mAppCompatImageViewLeft.setOnClickListener(this);

        // 设置适配器
        viewPager2.setAdapter(new MineActivityViewPagerAdapter(this, visitorsMid));
        // TabLayout + ViewPager2 进行关联，
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            // 关联后修改Tab的Text
            if (position == 0) {
                tab.setText("笔记");
            } else if (position == 1) {
                tab.setText("大人小店");
            } else if (position == 2) {
                tab.setText("赞过");
            }
        });
        // 要执行这一句才是真正将两者绑定起来
        tabLayoutMediator.attach();
        // Tab选中状态的监听
        tabLayout.addOnTabSelectedListener(this);
        // The listener is added before this call, so a selection triggered here reaches
        // `onTabSelected`.
        tabLayout.getTabAt(0).select();


        mIvToolBarRight.setOnClickListener(this);
        mMineAttention.setOnClickListener(this);
        mMineAlreadyAttention.setOnClickListener(this);


    }

    private void getData() {
        // Sends the viewed user's mid together with the stored mid of the current user; the reply
        // arrives in `onSuccess`.
        mPresenter.getUserInfo(visitorsMid, SPUtils.getParam(mContext, "mid", "") + "");
    }

    /**
     * 选中Tab
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // 通过Tab控制字体对象
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        // Depends on TabLayout's own view tree: its first child holds one view per tab in position
        // order, and the title `TextView` is child 1 of each. If that layout changes, these casts
        // fail.
        LinearLayout child = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
        // 获取指定Tab，通过child，下标1
        TextView title = (TextView) child.getChildAt(1);
        changeTabSelect(title);
        // 放大字体加粗
        title.setTypeface(Typeface.DEFAULT_BOLD);
    }


    /**
     * 未选中Tab
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // 通过Tab控制字体对象
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        // Finds the title view in the same way as `onTabSelected`, so it depends on the same view
        // tree.
        LinearLayout child = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
        // 获取指定Tab
        TextView title = (TextView) child.getChildAt(1);
        changeTabNormal(title);
        // 还原字体加粗
        title.setTypeface(Typeface.DEFAULT);
    }

    /**
     * 再次选择Tab
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * 缩小Tab
     */
    private void changeTabNormal(TextView view) {
        // 选中状态 -> 未选
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "scaleY", 1.1F, 1F).setDuration(200);
        // The listener is added after `start`, but update callbacks come on later animation
        // frames, so it still receives them.
        anim.start();
        anim.addUpdateListener(valueAnimator -> {

            float cVal = (float) valueAnimator.getAnimatedValue();
            // The listener drives `scaleX` and `scaleY` together so the text shrinks evenly. Alpha
            // follows cVal: 1.1 gives 1.5, 1.05 gives 1.25, and 1.0 ends at 1.
            view.setAlpha(1 - (1 - cVal) * 5);
            view.setScaleX(cVal);
            view.setScaleY(cVal);
        });

    }

    /**
     * 放大Tab
     */
    private void changeTabSelect(TextView view) {
        // 未选 -> 选中
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 1.1F).setDuration(200);
        anim.start();
        anim.addUpdateListener(valueAnimator -> {

            float cVal = (float) valueAnimator.getAnimatedValue();
            // 透明度 0.5 -> 1
            view.setAlpha(0.5F + 5 * (cVal - 1));
            view.setScaleX(cVal);
            view.setScaleY(cVal);
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_toolbar_right:
                // 分享
                shareDialog();
                break;
            case R.id.mine_attention: // 关注
            case R.id.mine_already_attention: // 关注
                // Both follow buttons send the same request. The new follow state is not set here;
                // it comes from the re-fetch in `onFollowSuccess`.
                mPresenter.getFollow(SPUtils.getParam(mContext, "mid", "") + "", shownMid);
                break;
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSuccessNoData() {

    }

    @Override
    public void onSuccess(MineUserInfoBean.DataBean data) {
        // Kept for later follow requests.
        shownMid = data.getMid();

        // 标题
        mTvToolbarTitle.setText(data.getNickname());

        // ID
        mTvToolbarNo.setText("ID:" + data.getId_no());

        Glide.with(mContext)
                .load(data.getHeader_url()) // 加载地址
                // 人物图像截取圆形
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .override(ScreenUtil.dp2px(mContext, 20)) // 设置宽高
                .into(mMineHeaderUrl);

        // 关注数量
        mMineAttentionNumber.setText(data.getRelation_num() + "");

        // 粉丝数量
        mMineFansNumber.setText(data.getFans_num() + "");

        // 获赞数量
        mMineZanNumber.setText(data.getZan_num() + "");

        // Exactly one of the two follow buttons is visible. Only 1 counts as following; any other
        // value shows the follow button.
        if (data.getIs_follow() == 1) {
            // 已关注
            LogUtil.Log(TAG, data.getIs_follow() + "");

            mMineAttention.setVisibility(View.GONE);
            mMineAlreadyAttention.setVisibility(View.VISIBLE);
        } else {
            LogUtil.Log(TAG, data.getIs_follow() + "");

            mMineAttention.setVisibility(View.VISIBLE);
            mMineAlreadyAttention.setVisibility(View.GONE);
        }

    }

    @Override
    public void onShareSuccess(String img) {
        posterUrl = img;
        Glide.with(mContext).load(img).into(mImage);
    }

    @Override
    public void onFollowSuccess() {
        // 获取数据
        getData();
    }

    /**
     * 分享弹出框
     */
    public void shareDialog() {
        // 底部弹出框
        bottomDialog = new Dialog(mContext, R.style.AlertDialogStyle);

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_mine_share_poster, null);

        contentView.findViewById(R.id.ll_share_poster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取海报
                mPresenter.getShare(SPUtils.getParam(mContext, "mid", "") + "", visitorsMid);
                // The poster request is sent before the poster dialog is built, so `mImage` may
                // still be null when `onShareSuccess` runs only if the reply arrives before this
                // line.
                sharePosterDialog();
                bottomDialog.cancel();
            }
        });

        contentView.findViewById(R.id.ll_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏
                bottomDialog.cancel();
            }
        });

        bottomDialog.setContentView(contentView);
        // Read only after `setContentView`, which attaches the view and gives it layout params.
        // Inflating with a null parent leaves them unset.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // 设置弹出框宽度
        ViewGroup.LayoutParams params = bottomDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomDialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        // 设置弹出框的对齐方式
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }

    /**
     * 分享海报弹出框
     */
    public void sharePosterDialog() {
        // 底部弹出框
        posterDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        // Builds a new dialog and a new `mImage` on every call, replacing the references from any
        // earlier poster dialog.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_mine_share, null);

        mImage = contentView.findViewById(R.id.iv_share_poster);

        // 微信好友
        contentView.findViewById(R.id.ll_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneSession);
            }
        });
        // 取消
        contentView.findViewById(R.id.ll_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                posterDialog.cancel();
            }
        });
        // 朋友圈
        contentView.findViewById(R.id.ll_share_friend_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneTimeline);
            }
        });

        posterDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // 设置弹出框宽度
        ViewGroup.LayoutParams params = posterDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        posterDialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        // 设置弹出框的对齐方式
        posterDialog.getWindow().setGravity(Gravity.BOTTOM);
        posterDialog.show();
    }


    /**
     * 分享到微信好友，朋友圈接口
     *
     * @param scene 0 微信好友，1 朋友圈
     */
    public void share(final int scene) {
        // 微信开放平台的appid
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The image is downloaded with a blocking stream, so the work runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If the poster has not arrived yet this is null. `new URL(null)` then throws
                // `MalformedURLException`, which is an `IOException`, so it lands in the catch
                // below.
                String url = posterUrl;
                WXMediaMessage msg = new WXMediaMessage();
                // 初始化一个WXImageObject
                WXImageObject imgObject = new WXImageObject();
                try {
                    // 将指定URL的图片转换成bitmap对象
                    Bitmap bmp = BitmapFactory.decodeStream(new URL(url).openStream());
                    // Data that is not an image decodes to null: sent with no media object, as a failed download is.
                    if (bmp == null) {
                        throw new IOException("not an image: " + url);
                    }
                    // 将bitmap缩放成750 * 1334像素
                    imgObject.imageData = Util.bmpToByteArray(Bitmap.createScaledBitmap(bmp, 750, 1334, false), true);

                    msg.mediaObject = imgObject;

                    // The scaled copy has already been encoded to bytes, so the source bitmap is
                    // no longer needed.
                    bmp.recycle();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Runs even after a caught failure, so the request then carries a message with no
                // media object.
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = scene;

                api.sendReq(req);

                // The dialog is dismissed whether or not `sendReq` succeeded.
                posterDialog.dismiss();
            }
        }).start();

    }

    /**
     * 生成唯一标志
     */
    private String buildTransaction(final String type) {
        // Produces "img" followed by the current epoch milliseconds; a null type gives the digits
        // alone. Two calls within the same millisecond return equal values.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Static launcher; the extra key must match the one `initView` reads.
     */
    public static void getJump(Context context, String visitorsMid) {
        Intent intent = new Intent(context, MineActivity.class);
        intent.putExtra("visitorsMid", visitorsMid);
        context.startActivity(intent);
    }
}
