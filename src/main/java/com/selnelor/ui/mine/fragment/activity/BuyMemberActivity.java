/*
 * Shows a membership purchase screen and starts payment for it. The toolbar title comes from the
 * "title" intent extra, and a fixed banner URL is loaded into `advImage`. `buyDialog` shows a
 * bottom dialog built from the `SkuInfoitemBean` passed as "skuInfo". Its confirm button asks
 * `MemberPresenter` for a card order using the stored "mid" and the "id" extra. When the presenter
 * reports `onOrderSuccess`, the order data is handed to `WxUtils.wxpay`.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selnelor.GoPayBean;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.contract.MemberContract;
import com.selnelor.presenter.MemberPresenter;
import com.selnelor.ui.mine.fragment.bean.SkuInfoitemBean;
import com.selnelor.ui.mine.fragment.bean.SpreeItemBean;
import com.selnelor.utils.imageLoader.GlideUtils;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.ScreenUtil;
import com.selnelor.utils.utils.WxUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BuyMemberActivity extends BaseMVPActivity<MemberPresenter> implements MemberContract.View, View.OnClickListener {

    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mAppCompatImageViewLeft;
    @BindView(R.id.wv)
    WebView mWebView;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rl_buy)
    RelativeLayout mRlBuy;
    @BindView(R.id.image_adv)
    ImageView advImage;

    private String TAG = "BuyMemberActivity";

    /**
     * Holds the dialog most recently built by `buyDialog()`, so its close and confirm listeners
     * can dismiss it. Each call replaces the reference with a new dialog.
     */
    private Dialog buyDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_member;
    }

    @Override
    protected void initInjector() {
        // The presenter is created here, before the presenter calls made from the dialog's confirm
        // button.
        mPresenter = new MemberPresenter();
    }

    @Override
    protected void initView() {

        // The title is whatever the caller put under "title"; if that extra is absent,
        // `getStringExtra` returns null and the TextView shows empty text.
        mTvToolbarTitle.setText(getIntent().getStringExtra("title"));
        mAppCompatImageViewLeft.setImageResource(R.mipmap.ic_back_);
        mAppCompatImageViewLeft.setOnClickListener(this);

        String url = "https://images.example/member/banner.png";

        // Loads the banner through the app's `GlideUtils` wrapper, bound to this activity, into
        // the image bound from `image_adv`.
        GlideUtils.getInstance().with(BuyMemberActivity.this).displayImage(url, advImage);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSuccess(ArrayList<SpreeItemBean> dataBeans) {

    }

    @Override
    public void onOrderSuccess(GoPayBean.DataBean data) {
        // The order payload from the presenter goes straight to `WxUtils.wxpay`, which receives
        // the whole `GoPayBean.DataBean`.
        WxUtils.wxpay(data);
    }

    // 将body内容包装成完整的html
    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width without zoom. The img rule caps
        // images at 100% of that width with automatic height, so wide pictures shrink instead of
        // scrolling sideways.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    public void onClick(View v) {
        // Toolbar back ends the activity; `rl_buy` opens the purchase dialog.
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_buy:
                buyDialog();
                break;
        }
    }

    public void buyDialog() {

        // The caller supplies the SKU as a Serializable under "skuInfo"; its name, image and mall
        // price fill the dialog.
        SkuInfoitemBean skuInfo = (SkuInfoitemBean) getIntent().getSerializableExtra("skuInfo");

        buyDialog = new Dialog(this, R.style.AlertDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_buy_member, null);

        TextView mTitle = contentView.findViewById(R.id.tv_name);
        mTitle.setText(skuInfo.getName());

        // Corner radius is 5 dp converted to pixels, with a margin of 0 on all four corners. For
        // example, on a screen with density 3 this rounds by about 15 px.
        Glide.with(this).load(skuInfo.getImage())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtil.dp2px(this, 5), 0, RoundedCornersTransformation.CornerType.ALL))).into((AppCompatImageView) contentView.findViewById(R.id.iv_photo));

        TextView mPrice = contentView.findViewById(R.id.tv_price);
        mPrice.setText(skuInfo.getMallPrice());

        contentView.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
            }
        });

        // Confirming closes the dialog first and then requests the order. Appending "" turns both
        // arguments into Strings. The stored "mid" defaults to "", and a missing "id" extra
        // becomes the text "null".
        contentView.findViewById(R.id.ll_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
                mPresenter.getBuyCardOrder(SPUtils.getParam(BuyMemberActivity.this, "mid", "") + "", getIntent().getStringExtra("id") + "");
            }
        });

        //将布局设置给Dialog
        buyDialog.setContentView(contentView);
        // This must follow `setContentView`, because the inflated view has no layout params until
        // the dialog attaches it. Its width is then set to the full screen width in pixels.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // The window is also widened to MATCH_PARENT and pinned to the bottom edge, so the dialog
        // spans the screen width like a bottom sheet.
        WindowManager.LayoutParams attributes = buyDialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        buyDialog.getWindow().setAttributes(attributes);
        buyDialog.getWindow().setGravity(Gravity.BOTTOM);
        buyDialog.show();
    }
}
