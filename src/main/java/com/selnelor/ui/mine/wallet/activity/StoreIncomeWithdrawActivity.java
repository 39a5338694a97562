/*
 * Shows the store income summary and lets the user withdraw an amount, or bind WeChat first.
 * loadData asks the view model for the summary, and its observer fills in the balance, total,
 * prefilled amount and note, showing the bind button only when is_bind is 0. Binding runs as a
 * WeChat login whose code comes back as an EventBus event; handleEvent passes that code to the
 * view model, and the bind response calls loadData to refresh the summary. The confirm button
 * checks the typed amount before requesting a withdrawal, and the withdraw response closes the
 * screen.
 */
package com.selnelor.ui.mine.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.ui.mine.fragment.activity.LoginActivity;
import com.selnelor.ui.mine.wallet.bean.SimpleResultBean;
import com.selnelor.ui.mine.wallet.bean.StoreIncomeInfoBean;
import com.selnelor.ui.mine.wallet.bean.WxBindBean;
import com.selnelor.ui.mine.wallet.viewmodel.WalletViewModel;
import com.selnelor.utils.EmptyUtil;
import com.selnelor.utils.MoneyEditUtils;
import com.selnelor.utils.ToastUtil;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.WxUtils;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 门店主页
 */

public class StoreIncomeWithdrawActivity extends BaseMVPActivity {

    @BindView(R.id.base_layout_toolbar)
    View mBarView;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitleBar;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mImgBack;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvTitleRight;

    @BindView(R.id.tv_crash_price)
    TextView mTvCrashPrice;
    @BindView(R.id.tv_sum_price)
    TextView mTvSumPrice;
    @BindView(R.id.btn_bind_wx)
    TextView mBtnBind;

    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.tv_mark)
    TextView mTvMark;

    @BindView(R.id.btn_sure)
    TextView mBtnSure;

    private WalletViewModel mViewModel;

    /**
     * Latest summary data, replaced on each non-empty response.
     */
    private StoreIncomeInfoBean.DataBean mData;

    /**
     * Member id, read once in initView and sent with every request.
     */
    private String mId;
    /**
     * Code from the latest WeChat login event.
     */
    private String mCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_info;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // Registered to receive the WeChat login code used for binding; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mId = SPUtils.getUser(App.getInstance()).getMid();

        mTvTitleBar.setText(R.string.title_store_main);

        mTvTitleRight.setText(R.string.redPacket_cash_out);
        mTvTitleBar.setTextColor(getResources().getColor(R.color.white));
        mTvTitleRight.setTextColor(getResources().getColor(R.color.white));
        mTvTitleRight.setVisibility(View.VISIBLE);

        mBarView.setBackgroundColor(getResources().getColor(R.color.bg_crash_header));
        mImgBack.setImageResource(R.mipmap.ic_back_white);

        MoneyEditUtils.afterDotTwo(mEtPrice);

        // initViewModel must come before loadData, because loadData uses mViewModel and
        // initViewModel is what assigns it.
        initViewModel();
        loadData();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        mViewModel.getStoreIncomeInfoLiveData().observe(this, new Observer<StoreIncomeInfoBean>() {
            @Override
            public void onChanged(StoreIncomeInfoBean result) {
                if (!EmptyUtil.isEmpty(result.getData())) {
                    mData = result.getData();

                    mTvCrashPrice.setText(String.valueOf(mData.getAccount()));
                    mTvSumPrice.setText(String.valueOf(mData.getTotal()));

                    // When is_bind is 0 the bind button shows; any other value hides it.
                    if (mData.getIs_bind() == 0) {
                        mBtnBind.setVisibility(View.VISIBLE);
                    } else {
                        mBtnBind.setVisibility(View.GONE);
                    }
                    // Prefills the amount with cash_account; the user can edit it before
                    // confirming.
                    mEtPrice.setText(String.valueOf(mData.getCash_account()));
                    mTvMark.setText(mData.getTitle());
                }
            }
        });
        mViewModel.getWxBindInfoLiveData().observe(this, new Observer<WxBindBean>() {
            @Override
            public void onChanged(WxBindBean wxBindBean) {
                // Reloads the summary after a bind response, so is_bind, and with it the bind
                // button, reflects the new state.
                loadData();
            }
        });
        mViewModel.getWithdrawLiveData().observe(this, new Observer<SimpleResultBean>() {
            @Override
            public void onChanged(SimpleResultBean simpleResultBean) {
                ToastUtil.showShort(simpleResultBean.getMsg());
                //发起提现无论成功与否都关闭当前页
                finish();
            }
        });
    }

    public void loadData() {
        mViewModel.getStoreIncomeInfo(mId);
    }

    /**
     * Delivered on the main thread, and only while the activity is registered, from initView until
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(LoginActivity.WxLoginEvent loginEvent) {
        mCode = loginEvent.getCode();
        mViewModel.getWxBindInfo(mId, mCode);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right, R.id.btn_bind_wx, R.id.btn_sure})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_toolbar_right:
                CashRecordListActivity.open(this);
                break;
            case R.id.btn_bind_wx://绑定微信
                // Starts the WeChat login; the resulting code comes back through handleEvent.
                WxUtils.wxLogin();
                break;
            case R.id.btn_sure:
                String price = mEtPrice.getText().toString().trim();
                if (EmptyUtil.isEmpty(price)) {
                    ToastUtil.showShort(R.string.cash_out_price_hint);
                    return;
                }
                //金额不能为0
                BigDecimal bigDecimal;
                // Text that BigDecimal cannot parse, such as ".", throws here and is caught to
                // show an error.
                try {
                    bigDecimal = new BigDecimal(price);
                    // compareTo ignores scale, so both 0 and 0.00 are rejected; equals would treat
                    // 0.00 as different from ZERO.
                    if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                        ToastUtil.showShort(R.string.cash_out_price_hint1);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShort(R.string.cash_out_price_error);
                    return;
                }
                // Sends the parsed value's string form with the TYPE_WITHDRAW_13 type; the
                // withdraw observer then shows the message and closes the screen.
                mViewModel.getWithdraw(mId, bigDecimal.toString(), WalletViewModel.TYPE_WITHDRAW_13);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView, so no login event arrives after teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Needs no extras, because the member id comes from the stored user.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, StoreIncomeWithdrawActivity.class);
        context.startActivity(intent);
    }
}
