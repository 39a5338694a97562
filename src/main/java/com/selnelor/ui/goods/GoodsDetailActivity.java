/*
 * Product purchase page. initView reads mall_id from the intent and asks the presenter for the
 * product detail, and for share data if the user is logged in. setBuyDetail fills the views and
 * keeps the price, first image, spec list and stock, which the spec dialog needs. The spec
 * dialog's callback stores count and selectSpec and sets isSelect. The buy button then requires
 * that choice and a login before opening order confirmation. Share sheets are built on first use
 * and reused afterwards. A "login" EventBus message fetches the share data again.
 */
package com.selnelor.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.ShareBean;
import com.selnelor.contract.GoodsContract;
import com.selnelor.presenter.GoodsDetailPresenter;
import com.selnelor.ui.goods.bean.GoodsDetailBean;
import com.selnelor.ui.homepage.fragment.OrderConfirmActivity;
import com.selnelor.ui.mine.fragment.fragment.Message;
import com.selnelor.utils.imageLoader.GlideUtils;
import com.selnelor.utils.utils.GlideImageLoader;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.WxUtils;
import com.selnelor.widget.CircleImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品购买详情页
 */
public class GoodsDetailActivity extends BaseMVPActivity<GoodsDetailPresenter> implements GoodsContract.View, View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_top_share)
    ImageView iv_top_share;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_banner_index)
    TextView tv_banner_index;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_now_price)
    TextView tv_now_price;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_desc)
    TextView tv_goods_desc;
    @BindView(R.id.tv_shipper)
    TextView tv_shipper;
    @BindView(R.id.tv_express)
    TextView tv_express;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.tv_express_count)
    TextView tv_express_count;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.wv)
    WebView webView;

    @BindView(R.id.tv_person_desc)
    TextView tv_person_desc;
    @BindView(R.id.tv_goods_spec)
    TextView tv_goods_spec;

    @BindView(R.id.tv_goods_count)
    TextView tv_goods_count;
    @BindView(R.id.iv_service)
    ImageView iv_service;

    /**
     * Service value from the detail, handed to GoodsServiceDialog.
     */
    private String mobile;
    /**
     * price, url, spec and stock stay unset until setBuyDetail runs, and they feed each new
     * GoodsCountDialog.
     */
    private String price;
    private String url;
    private ArrayList<String> spec;
    private int stock;
    /**
     * Filled only by the spec dialog callback; isSelect gates the buy button.
     */
    private int count;
    private String selectSpec;
    private boolean isSelect;

    /**
     * Product key for every presenter request and for the mini-program share path.
     */
    private String mall_id;

    private BottomSheetDialog shareDialog;
    private BottomSheetDialog sharePosterDialog;
    /**
     * Empty until the presenter replies, so the session share button does nothing before then.
     */
    private String shareImgUrl = "";//分享图片
    private String shareWord = "";//标题文案
    private String sharePosterUrl = "";//海报url

    /**
     * The extra key must match the one read in initView.
     */
    public static void startActivity(Activity activity, String mall_id) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("mall_id", mall_id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initInjector() {
        mPresenter = new GoodsDetailPresenter();
    }

    @Override
    protected void initView() {

        tv_buy.setOnClickListener(this);
        iv_service.setOnClickListener(this);
        iv_top_share.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        back.setOnClickListener(this);
        findViewById(R.id.rl_goods_spec).setOnClickListener(this);

        mall_id = getIntent().getStringExtra("mall_id");

        // The detail is requested whatever the login state, using the stored user's mid.
        mPresenter.getBuyDetail(SPUtils.getUser(App.getInstance()).getMid(), mall_id);

        // Share data is fetched here only for a logged-in user; otherwise onLoginMessge fetches it
        // after login.
        if(SPUtils.getUser(this).getIsLogIn(this,false)){
            mPresenter.getShareImgUrl(mall_id);
            mPresenter.getSharePosterUrl(mall_id);
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rl_goods_spec:
                // A new dialog on each tap, so an earlier choice is not preselected; the choice
                // shown on this page stays until replaced.
                GoodsCountDialog goodsCountDialog = new GoodsCountDialog(this,spec,url,price,stock);
                goodsCountDialog.builder().setCancelable(true);
                goodsCountDialog.show();
                goodsCountDialog.setOnClickListener((count,spec)->{
                    this.count = count;
                    this.selectSpec = spec;
                    isSelect = true;
                    // For example, spec "Red" and count 2 show "Red*2".
                    tv_goods_spec.setText(spec+"*"+count);
                });
                break;
            case R.id.tv_buy:
                // Buying needs a spec chosen through the dialog on this page first.
                if(!isSelect){
                    ToastUtils.show(this,"请先选择规格");
                    return;
                }
                // Order confirmation opens only when the login check passes.
                if(SPUtils.getUser(this).getIsLogIn(this,true)){
                    OrderConfirmActivity.startOrderConfrimActivity(this,mall_id,count,selectSpec);
                }
                break;
            case R.id.iv_service:
                GoodsServiceDialog goodsServiceDialog = new GoodsServiceDialog(this);
                goodsServiceDialog.builder(mobile).setCancelable(true);
                goodsServiceDialog.show();
                break;
            // Both share icons fall through to the same handling.
            case R.id.iv_top_share:
            case R.id.iv_share:
                if(SPUtils.getUser(this).getIsLogIn(this,true)) {
                    showShareDialog();
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void setBuyDetail(GoodsDetailBean goodsDetailBean) {

        GlideUtils.getInstance().with(this).displayImage(goodsDetailBean.getData().getSupplier_info().getHeaderurl(), iv_head);

        // Images switch every 2000 ms.
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(goodsDetailBean.getData().getGoods_suggest_image());
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(position -> {
        });
        tv_person_name.setText(goodsDetailBean.getData().getSupplier_info().getNickname());
        // The follow button shows only when is_to_follow is "1"; is_follow "0" offers to follow
        // and any other value shows followed. INVISIBLE keeps its space.
        if (TextUtils.equals(goodsDetailBean.getData().getIs_to_follow(), "1")) {
            if (TextUtils.equals(goodsDetailBean.getData().getIs_follow(), "0")) {
                tv_follow.setText("＋关注");
            } else {
                tv_follow.setText("已关注");
            }
        } else {
            tv_follow.setVisibility(View.INVISIBLE);
        }
        tv_now_price.setText("¥" + goodsDetailBean.getData().getGoods_price_member());
        tv_old_price.setText("原价" + goodsDetailBean.getData().getGoods_price_orig());
        tv_goods_name.setText(goodsDetailBean.getData().getGoods_name());
        tv_goods_desc.setText(goodsDetailBean.getData().getGoods_inforid());
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setSupportZoom(false);
        // The product description arrives as an HTML string and is rendered with no base URL.
        webView.loadDataWithBaseURL(null, goodsDetailBean.getData().getGoods_content(), "text/html", "UTF-8", null);
        tv_shipper.setText(goodsDetailBean.getData().getGoods_supplier_name());
        tv_express.setText("运费：" + goodsDetailBean.getData().getGoods_freight());
        tv_supplier.setText(goodsDetailBean.getData().getGoods_supplier_name());
        tv_express_count.setText(goodsDetailBean.getData().getGoods_freight());

        mobile = goodsDetailBean.getData().getService();
        price = goodsDetailBean.getData().getGoods_price_member();
        // The first suggest image, when there is one.
        if(goodsDetailBean.getData().getGoods_suggest_image() != null && goodsDetailBean.getData().getGoods_suggest_image().size() > 0){
            url = goodsDetailBean.getData().getGoods_suggest_image().get(0);
        }

        // stock must be a decimal integer string; Integer.parseInt throws NumberFormatException
        // otherwise.
        spec = goodsDetailBean.getData().getGoods_spec();
        stock = Integer.parseInt(goodsDetailBean.getData().getGoods_stock());
        tv_goods_count.setText(String.valueOf(stock));


    }

    @Override
    public void setPosterUrl(ShareBean shareBean) {
        // Poster image for the poster share sheet.
        sharePosterUrl = shareBean.getImg();
    }

    @Override
    public void setShareImgUrl(ShareBean shareBean) {
        // Image and title for the mini-program share.
        shareImgUrl = shareBean.getImg();
        shareWord = shareBean.getWord();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(this, msg);
    }
    /**
     * Builds the share sheet once; later calls re-show the same instance.
     */
    private void showShareDialog() {
        if(shareDialog != null){
            shareDialog.show();
        }else {
            shareDialog = new BottomSheetDialog(this,R.style.BottomSheetDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.article_goods_detail_share, null);
            view.findViewById(R.id.cancelTv).setOnClickListener(v -> shareDialog.cancel());
            view.findViewById(R.id.shareSession).setOnClickListener(v -> {
                if(!TextUtils.isEmpty(shareImgUrl)){
                    // The share needs both loaded share data and a passing login check.
                    if(SPUtils.getUser(this).getIsLogIn(this,true)){
                        // The path carries the product id, the user's recode and mid as query
                        // parameters.
                        String path = "page/find/pages/buy/details/details?goodsId="+mall_id+"&reCode="+SPUtils.getUser(this).getRecode()+"&uid="+SPUtils.getUser(this).getMid();
                        WxUtils.shareToWxMiniProgram(shareImgUrl,shareWord,"",path);
                        shareDialog.cancel();
                    }
                }
            });
            // Opens the poster sheet and closes this one.
            view.findViewById(R.id.sharePoster).setOnClickListener(v -> {
                showSharePosterDialog();
                shareDialog.cancel();

            });
            view.findViewById(R.id.setJurisdiction);
            view.findViewById(R.id.deleteArticle);
            shareDialog.setContentView(view);
            shareDialog.show();

        }
    }
    /**
     * 分享海报提示框
     */
    private void showSharePosterDialog() {
        if(sharePosterDialog != null){
            sharePosterDialog.show();
        }else {
            sharePosterDialog = new BottomSheetDialog(this,R.style.BottomSheetDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.article_detail_share_poster, null);
            ImageView sharePoster = view.findViewById(R.id.share_poster);
            Glide.with(this).load(sharePosterUrl).into(sharePoster);
            view.findViewById(R.id.cancelTv).setOnClickListener(v -> sharePosterDialog.cancel());
            view.findViewById(R.id.shareSession).setOnClickListener(v -> {
                if(SPUtils.getUser(this).getIsLogIn(this,true)){
                    // WXSceneSession sends to a chat, and WXSceneTimeline below posts to Moments.
                    WxUtils.shareImageToWx(sharePosterUrl,SendMessageToWX.Req.WXSceneSession);
                    sharePosterDialog.cancel();
                }
            });
            view.findViewById(R.id.shareTimeline).setOnClickListener(v -> {
                if(SPUtils.getUser(this).getIsLogIn(this,true)){
                    WxUtils.shareImageToWx(sharePosterUrl,SendMessageToWX.Req.WXSceneTimeline);
                    sharePosterDialog.cancel();
                }
            });
            sharePosterDialog.setContentView(view);
            sharePosterDialog.show();
        }
    }

    /**
     * onStart can run many times; the isRegistered check matters because EventBus throws when a
     * subscriber registers twice.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Registered until destroyed, so a login message posted while the login screen covers
        // this one still arrives.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration made in onStart.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the presenter calls start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginMessge(Message message) {
        if (message.getMessage().equals("login")) {
            mPresenter.getSharePosterUrl(mall_id);
            mPresenter.getShareImgUrl(mall_id);
        }
    }
}
