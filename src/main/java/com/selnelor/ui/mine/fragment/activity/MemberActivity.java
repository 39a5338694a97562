/*
 * Shows the packages the user can buy, with the stored avatar and nickname at the top. initView
 * asks MemberPresenter.getSpree for the packages. onSuccess keeps the list in arrayData and shows
 * it in a ViewPager2 through MineMemberPagerAdapter. The buy button reads arrayData at the pager's
 * current position and opens BuyMemberActivity with that package and its first SKU. A tap before
 * any list arrives does nothing.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selnelor.GoPayBean;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.contract.MemberContract;
import com.selnelor.presenter.MemberPresenter;
import com.selnelor.ui.mine.fragment.adapter.MineMemberPagerAdapter;
import com.selnelor.ui.mine.fragment.bean.SkuInfoitemBean;
import com.selnelor.ui.mine.fragment.bean.SpreeItemBean;
import com.selnelor.utils.utils.LogUtil;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MemberActivity extends BaseMVPActivity<MemberPresenter> implements MemberContract.View,
        View.OnClickListener {
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mAppCompatImageViewLeft;
    @BindView(R.id.iv_toolbar_right)
    AppCompatImageView mIvToolBarRight;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.viewpager)
    ViewPager2 mViewPager;
    /**
     * Rebuilt on each onSuccess around the same list that is stored in arrayData.
     */
    private MineMemberPagerAdapter mMineMemberPagerAdapter;
    @BindView(R.id.iv_head)
    AppCompatImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Holds the packages from the latest onSuccess in pager order, and is null until then. The
     * click handler indexes it by pager position.
     */
    private ArrayList<SpreeItemBean> arrayData;
    @BindView(R.id.rl_buy)
    RelativeLayout mRlBuy;

    private String TAG = MemberActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    protected void initInjector() {
        mPresenter = new MemberPresenter();
    }

    @Override
    protected void initView() {
        // The request uses mPresenter, so initInjector must have created it before initView runs.
        getData();
        mTvToolbarTitle.setText("大人礼包");
        mAppCompatImageViewLeft.setImageResource(R.mipmap.ic_back_);
        mAppCompatImageViewLeft.setOnClickListener(this);
        // Concatenating with "" turns the stored SPUtils value into a String. The avatar is
        // cropped to a circle and sized to 20dp.
        Glide.with(this).load("" + SPUtils.getParam(this, "headerurl", ""))
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .override(ScreenUtil.dp2px(this, 20)).into(mIvHead);
        mTvName.setText("" + SPUtils.getParam(this, "nickname", ""));
        mRlBuy.setOnClickListener(this);
    }

    private void getData() {
        mPresenter.getSpree();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_buy:
                // package list not loaded yet
                if (arrayData == null || arrayData.isEmpty()) {
                    break;
                }
                // Logs the current page index and the first package's content.
                LogUtil.Log(TAG, mViewPager.getCurrentItem() + "");
                LogUtil.Log(TAG, arrayData.get(0).getContent());
                // Buys the package of the pager page shown and its first SKU; an empty SKU list
                // throws here.
                ArrayList<SkuInfoitemBean> data = arrayData.get(mViewPager.getCurrentItem()).getSkuInfo();
                Intent intent = new Intent(this, BuyMemberActivity.class);
                // Every extra comes from the page currently shown. id and price are sent as
                // strings, so a price of 99 becomes "99".
                intent.putExtra("id", arrayData.get(mViewPager.getCurrentItem()).getId() + "");
                intent.putExtra("content", arrayData.get(mViewPager.getCurrentItem()).getContent());
                intent.putExtra("price", arrayData.get(mViewPager.getCurrentItem()).getSell_price() + "");
                intent.putExtra("title", arrayData.get(mViewPager.getCurrentItem()).getPackageTypeword());
                // Only the first SKU of the chosen package is passed on.
                intent.putExtra("skuInfo", data.get(0));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSuccess(ArrayList<SpreeItemBean> data) {
        // The pager and arrayData take the same list, which keeps pager positions valid as indexes
        // in onClick.
        arrayData = data;
        mMineMemberPagerAdapter = new MineMemberPagerAdapter(this, data);
        mViewPager.setAdapter(mMineMemberPagerAdapter);
    }

    @Override
    public void onOrderSuccess(GoPayBean.DataBean data) {

    }
}
