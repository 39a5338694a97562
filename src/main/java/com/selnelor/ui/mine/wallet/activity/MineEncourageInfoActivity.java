/*
 * Shows a member's new-user incentive summary: withdrawable and frozen amounts, two text lines, a
 * price, a rate with a circular progress view, and the current count against a target. initView
 * sets up the toolbar, creates WalletViewModel, observes its encourage-info LiveData, then
 * requests data for the member id stored in SPUtils. The observer hands any non-empty payload to
 * updateUi. The back icon closes the screen, and the withdraw and frozen rows each open their own
 * activity.
 */
package com.selnelor.ui.mine.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.ui.mine.wallet.bean.EncourageInfoBean;
import com.selnelor.ui.mine.wallet.viewmodel.WalletViewModel;
import com.selnelor.utils.EmptyUtil;
import com.selnelor.utils.utils.LogUtil;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.widget.CircularProgressView;

/**
 * 新人激励
 */
public class MineEncourageInfoActivity extends BaseMVPActivity {

    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mImgBack;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitleBar;

    @BindView(R.id.tv_withdraw)
    TextView mWithdrawText;//可提现金额
    @BindView(R.id.tv_frozen_money)
    TextView mFrozenMoneyText;//红包冻结金额

    @BindView(R.id.tv_text1)
    TextView mText1Text;
    @BindView(R.id.tv_price)
    TextView mPriceText;
    @BindView(R.id.tv_rate)
    TextView mRateText;
    @BindView(R.id.tv_text2)
    TextView mText2Text;
    @BindView(R.id.tv_current_count)
    TextView mCurrentCountText;
    @BindView(R.id.tv_target)
    TextView mTargetText;
    @BindView(R.id.pb_money)
    CircularProgressView mProgressView;


    private WalletViewModel mViewModel;
    private final String TAG = getClass().getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_encourage_info;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        mTvTitleBar.setText(R.string.title_encourage_info);
        mImgBack.setImageResource(R.mipmap.ic_back_);
        // initViewModel must run before loadData, because loadData calls through mViewModel and
        // the observer has to be attached for the reply to reach updateUi.
        initViewModel();
        loadData();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        mViewModel.getEncourageInfoLiveData().observe(this, new Observer<EncourageInfoBean>() {
            @Override
            public void onChanged(EncourageInfoBean result) {
                // An empty payload is ignored, so the screen keeps whatever it showed before.
                if (!EmptyUtil.isEmpty(result.getData())) {
                    LogUtil.Log(TAG, "result: " + result.toString());
                    updateUi(result.getData());
                }
            }
        });
    }


    @OnClick({R.id.iv_toolbar_left, R.id.ll_frozen, R.id.ll_withdraw})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.ll_withdraw:
                //提现
                EncourageCashActivity.open(this);
                break;
            case R.id.ll_frozen:
                //红包冻结明细
                EncourageFrozenInfoActivity.open(this);
                break;
        }
    }


    public void loadData() {
        // The result is not returned here; it arrives later through the LiveData observed in
        // initViewModel.
        String mid = SPUtils.getUser(App.getInstance()).getMid();
        mViewModel.getMyEncourageInfo(mid);
    }

    private void updateUi(EncourageInfoBean.DataBean result){
        try {
            // Strips the percent sign and parses the rest as an integer, so "45%" gives 45.
            // Parsing runs first, so a value such as "12.5%" throws and jumps to the catch, and
            // none of the text fields below are updated.
            int progress = Integer.parseInt(result.getRate().replace("%",""));
            mProgressView.setProgress(progress, 500L);
            // String.valueOf makes sure setText gets text, because an int passed directly would be
            // looked up as a string resource id.
            mWithdrawText.setText(String.valueOf(result.getWithdraw_money()));
            mFrozenMoneyText.setText(String.valueOf(result.getCurrent_frozen()));
            mText1Text.setText(result.getText1());
            mPriceText.setText(result.getPrice());
            mRateText.setText(result.getRate());
            mText2Text.setText(result.getText2());
            mCurrentCountText.setText(String.valueOf(result.getEncourage_count()));
            mTargetText.setText(String.valueOf(result.getTarget()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * No extras are passed; the screen loads everything itself from the stored member id.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, MineEncourageInfoActivity.class);
        context.startActivity(intent);
    }
}
