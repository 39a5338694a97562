/*
 * Shows the user's encouragement totals, lets the user bind WeChat, and sends a withdrawal of the
 * typed amount, all through WalletViewModel. initView registers with EventBus, colours the toolbar
 * and header, prepares the amount field and asks for the cash info. Its observer fills the texts
 * and shows the bind button. A bind goes out to the WeChat login, returns here as a WxLoginEvent
 * with a code, is passed to the bind call, and the bind answer reloads the info. A withdraw answer
 * shows its message and closes the screen. The registration in initView is paired with the
 * unregister in onDestroy.
 */
package com.selnelor.ui.mine.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.selnelor.ui.mine.wallet.bean.EncourageCashInfoBean;
import com.selnelor.ui.mine.wallet.bean.SimpleResultBean;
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
 * 激励提现: the withdrawable encouragement (type 1 of the encourage cash info) with today's and
 * this month's amounts, binding WeChat when not yet bound, and the withdrawal (type 16). The
 * toolbar's right button opens the withdrawal records.
 */
public class EncourageCashActivity extends BaseMVPActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitleBar;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mImgBack;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvTitleRight;
    @BindView(R.id.base_layout_toolbar)
    View mBarView;
    @BindView(R.id.ll_header)
    LinearLayout mLlHeader;
    @BindView(R.id.tv_sum_header)
    TextView mTvSumHeader;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_percent)
    TextView mTvPercent;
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
     * The signed-in user's id. It is read once in initView and sent with every request.
     */
    private String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_encourage_cash;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // Receives the WeChat log in code when the user binds WeChat from here.
        EventBus.getDefault().register(this);
        mId = SPUtils.getUser(App.getInstance()).getMid();
        mTvTitleBar.setText(R.string.s2_title_encourage_cash);
        mTvTitleRight.setText(R.string.s2_title_cash_record);
        mTvTitleBar.setTextColor(getResources().getColor(R.color.white));
        mTvTitleRight.setTextColor(getResources().getColor(R.color.white));
        mBarView.setBackgroundColor(getResources().getColor(R.color.bg_crash_header));
        mLlHeader.setBackgroundColor(getResources().getColor(R.color.bg_crash_header));
        mImgBack.setImageResource(R.mipmap.ic_back_white);
        MoneyEditUtils.afterDotTwo(mEtPrice);
        // initViewModel must run before loadData, which calls through mViewModel.
        initViewModel();
        loadData();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        mViewModel.getEncourageCashInfoLiveData().observe(this, new Observer<EncourageCashInfoBean>() {
            @Override
            public void onChanged(EncourageCashInfoBean result) {
                // With no data the texts keep what they showed before, such as the layout's
                // defaults on the first load.
                if (!EmptyUtil.isEmpty(result.getData())) {
                    EncourageCashInfoBean.DataBean data = result.getData();
                    mTvSumHeader.setText(data.getEncourage_total());
                    mTvToday.setText(data.getToday_total());
                    mTvMonth.setText(data.getMonth_total());
                    mTvPercent.setText(data.getProfit_desc());
                    mTvMark.setText(data.getCash_desc());
                    // 0 = WeChat not bound yet, so the bind button shows.
                    mBtnBind.setVisibility(data.getIs_bind() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        // Any bind answer, whatever it says, reloads the info, so is_bind and the button's
        // visibility are refreshed.
        mViewModel.getWxBindInfoLiveData().observe(this, new Observer<WxBindBean>() {
            @Override
            public void onChanged(WxBindBean wxBindBean) {
                loadData();
            }
        });
        // Any withdraw answer shows its message and closes the screen, whether it reports success
        // or not.
        mViewModel.getWithdrawLiveData().observe(this, new Observer<SimpleResultBean>() {
            @Override
            public void onChanged(SimpleResultBean simpleResultBean) {
                ToastUtil.showShort(simpleResultBean.getMsg());
                finish();
            }
        });
    }

    private void loadData() {
        // This screen always asks for the encouragement kind of cash info.
        mViewModel.getEncourageCashInfo(mId, WalletViewModel.TYPE_ENCOURAGE_CASH);
    }

    /**
     * The event arrives on the main thread. Any WxLoginEvent posted while this screen is
     * registered starts a bind with its code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(LoginActivity.WxLoginEvent event) {
        mViewModel.getWxBindInfo(mId, event.getCode());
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
            case R.id.btn_bind_wx:
                // This only starts the WeChat login. The code comes back through handleEvent.
                WxUtils.wxLogin();
                break;
            case R.id.btn_sure:
                // The text is trimmed, so input made only of spaces counts as empty.
                String price = mEtPrice.getText().toString().trim();
                if (EmptyUtil.isEmpty(price)) {
                    ToastUtil.showShort(R.string.cash_out_price_hint);
                    return;
                }
                BigDecimal amount;
                try {
                    // BigDecimal keeps the typed digits exactly. For example, "12.50" stays 12.50
                    // instead of becoming a double.
                    amount = new BigDecimal(price);
                } catch (NumberFormatException e) {
                    ToastUtil.showShort(R.string.cash_out_price_error);
                    return;
                }
                // Zero and negative amounts stop here. For example, "0.00" compares equal to ZERO
                // even though its scale is different. No upper bound is checked here.
                if (amount.compareTo(BigDecimal.ZERO) <= 0) {
                    ToastUtil.showShort(R.string.cash_out_price_hint1);
                    return;
                }
                // Sends the parsed value's text. For example, "05" goes out as "5", and "1e2" goes
                // out as "1E+2".
                mViewModel.getWithdraw(mId, amount.toString(), WalletViewModel.TYPE_WITHDRAW_16);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super means no event reaches this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, EncourageCashActivity.class);
        context.startActivity(intent);
    }
}
