/*
 * Shows the signed-in user's frozen encouragement totals. initView reads the member id from
 * SPUtils and styles the toolbar white on the header colour. It then registers an observer on
 * WalletViewModel's encourage-cash-info LiveData and requests that info. initViewModel must run
 * before loadData, because loadData uses mViewModel. When a result with non-empty data arrives,
 * five text views are filled from the bean and the bean is kept in mData. The right toolbar button
 * opens the record list with type 2, and the cash and convert buttons only show a toast.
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
import com.selnelor.ui.mine.wallet.bean.EncourageCashInfoBean;
import com.selnelor.ui.mine.wallet.viewmodel.WalletViewModel;
import com.selnelor.utils.EmptyUtil;
import com.selnelor.utils.ToastUtil;
import com.selnelor.utils.utils.SPUtils;

public class EncourageFrozenInfoActivity extends BaseMVPActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView              mTvTitleBar;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView    mImgBack;
    @BindView(R.id.tv_toolbar_right)
    TextView              mTvTitleRight;
    @BindView(R.id.base_layout_toolbar)
    View                  mBarView;
    @BindView(R.id.tv_sum_header)
    TextView              mTvSumHeader;
    @BindView(R.id.tv_frozen)
    TextView              mTvFrozen;
    @BindView(R.id.tv_over)
    TextView              mTvOver;
    @BindView(R.id.tv_percent)
    TextView              mTvPercent;
    @BindView(R.id.tv_mark)
    TextView              mTvMark;

    private WalletViewModel mViewModel;
    /**
     * Holds the last non-empty payload; it is replaced on each such result and left unchanged when
     * data is empty.
     */
    private EncourageCashInfoBean.DataBean mData;
    private String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_encourage_frozen_info;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // The member id is read once here and reused for every request this screen makes.
        mId = SPUtils.getUser(App.getInstance()).getMid();
        mTvTitleBar.setText(R.string.title_encourage_frozen_info);
        mTvTitleRight.setText(R.string.title_encourage_frozen_right);
        mTvTitleBar.setTextColor(getResources().getColor(R.color.white));
        mTvTitleRight.setTextColor(getResources().getColor(R.color.white));
        mTvTitleRight.setVisibility(View.VISIBLE);
        mBarView.setBackgroundColor(getResources().getColor(R.color.bg_crash_header));
        mImgBack.setImageResource(R.mipmap.ic_back_white);
        // Blanked before any data arrives, so the percent line stays empty until a result with
        // data supplies the profit description.
        mTvPercent.setText("");
        initViewModel();
        loadData();
    }

    private void initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, and observe(this,
        // ...) ties delivery to this activity's lifecycle.
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        mViewModel.getEncourageCashInfoLiveData().observe(this, new Observer<EncourageCashInfoBean>() {
            @Override
            public void onChanged(EncourageCashInfoBean result) {
                // When data is empty, the views keep their previous values or the state set in
                // initView.
                if (!EmptyUtil.isEmpty(result.getData())) {
                    mData = result.getData();
                    mTvSumHeader.setText(mData.getEncourage_total());
                    mTvFrozen.setText(mData.getFrozen_total());
                    mTvOver.setText(mData.getInvalid_total());
                    mTvPercent.setText(mData.getProfit_desc());
                    mTvMark.setText(mData.getCash_desc());
                }
            }
        });
    }

    public void loadData() {
        // TYPE_ENCOURAGE_FROZEN (2) selects the record kind that the toolbar's right button opens in
        // EncourageRecordActivity.
        mViewModel.getEncourageCashInfo(mId, WalletViewModel.TYPE_ENCOURAGE_FROZEN);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right, R.id.btn_to_cash, R.id.btn_convert})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_toolbar_right:
                // EncourageRecordActivity treats any type other than 1 as the second kind, so it
                // shows the second record title for this 2.
                EncourageRecordActivity.open(this, 2);
                break;
            case R.id.btn_to_cash:
            // Both buttons fall through to one branch that only shows a toast; no request is made.
            case R.id.btn_convert:
                ToastUtil.showShort(R.string.toast_doing);
                break;
        }
    }

    /**
     * No extras are passed; the screen gets its id from the stored user and its figures from the
     * view model.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, EncourageFrozenInfoActivity.class);
        context.startActivity(intent);
    }
}
