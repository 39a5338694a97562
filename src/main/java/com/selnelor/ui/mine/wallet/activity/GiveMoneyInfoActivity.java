/*
 * Shows a wallet withdrawal screen: it loads the user's account totals, lets the user bind a
 * WeChat account and requests a withdrawal of a typed amount. On start, the member id is read from
 * the stored user, and one WalletViewModel request fills the header, rate, bind button, amount and
 * mark. The bind button starts a WeChat login, and the login code arrives as an EventBus event
 * that is sent on as a bind request. Any bind response reloads the account data. A withdrawal
 * response shows its message and closes the screen.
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
import com.selnelor.ui.mine.wallet.bean.GiveMoneyInfoBean;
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
 * @description: 发糖包界面
 */
public class GiveMoneyInfoActivity extends BaseMVPActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitleBar;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mImgBack;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvTitleRight;
    @BindView(R.id.base_layout_toolbar)
    View mBarView;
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

    /**
     * Member id of the stored user, set in initView and passed with every view-model request here.
     */
    private String mId;

    private WalletViewModel  mViewModel;
    /**
     * Latest WeChat login code from handleEvent, kept only to be sent in the bind request.
     */
    private String         mCode;
    /**
     * Last non-empty account data; it is replaced only when a response carries data.
     */
    private GiveMoneyInfoBean.DataBean mData;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_give_info;
    }


    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // Registration lets the WeChat login result come back to handleEvent; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        mId = SPUtils.getUser(App.getInstance()).getMid();
        mTvTitleBar.setText(R.string.title_live_crash);
        mTvTitleRight.setText(R.string.live_cash_sub_title);
        mTvTitleBar.setTextColor(getResources().getColor(R.color.white));
        mTvTitleRight.setTextColor(getResources().getColor(R.color.white));
        mTvTitleRight.setVisibility(View.VISIBLE);
        mBarView.setBackgroundColor(getResources().getColor(R.color.bg_crash_header));
        mImgBack.setImageResource(R.mipmap.ic_back_white);
        // The rate line stays blank until the first response formats it.
        mTvPercent.setText("");

        MoneyEditUtils.afterDotTwo(mEtPrice);
        // Must run before loadData, which calls mViewModel; in the reverse order loadData would
        // hit a null view model.
        initViewModel();
        loadData();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        // A response with empty data changes nothing, so the header keeps its last values.
        mViewModel.getGiveMoneyInfoLiveData().observe(this, new Observer<GiveMoneyInfoBean>() {
            @Override
            public void onChanged(GiveMoneyInfoBean result) {
                if (!EmptyUtil.isEmpty(result.getData())) {
                    mData = result.getData();
                    mTvSumHeader.setText(String.valueOf(mData.getAccount()));
                    mTvToday.setText(String.valueOf(mData.getToday_account()));
                    mTvMonth.setText(String.valueOf(mData.getMonth_account()));
                    mTvPercent.setText(String.format(getResources().getString(R.string.live_cash_percent), mData.getRate()));
                    if(mData.getIs_bind() == 0) { //已经绑定1，未绑定 0
                        mBtnBind.setVisibility(View.VISIBLE);
                    } else {
                        mBtnBind.setVisibility(View.GONE);
                    }
                    // Each response, including the reload after binding, overwrites whatever the
                    // user typed with the cash_account value.
                    mEtPrice.setText(String.valueOf(mData.getCash_account()));
                    mTvMark.setText(mData.getTitle());
                }
            }
        });
        // The bind result is not checked; any response reloads the data, so a successful bind
        // hides the bind button through the is_bind flag.
        mViewModel.getWxBindInfoLiveData().observe(this, new Observer<WxBindBean>() {
            @Override
            public void onChanged(WxBindBean wxBindBean) {
                loadData();
            }
        });

        // Shows the server message and closes the screen whatever the outcome of the withdrawal.
        mViewModel.getWithdrawLiveData().observe(this, new Observer<SimpleResultBean>() {
            @Override
            public void onChanged(SimpleResultBean simpleResultBean) {
                ToastUtil.showShort(simpleResultBean.getMsg());
                finish();
            }
        });

    }


    public void loadData() {
        mViewModel.getGiveMoneyInfo(mId);
    }


    /**
     * Delivered on the main thread, so the request starts from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(LoginActivity.WxLoginEvent event) {
        mCode = event.getCode();
        mViewModel.getWxBindInfo(mId, mCode);
    }


    @OnClick({R.id.iv_toolbar_left ,R.id.tv_toolbar_right, R.id.btn_sure, R.id.btn_bind_wx})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.btn_bind_wx:
                // The login result comes back later as a WxLoginEvent to handleEvent, not as a
                // return value.
                WxUtils.wxLogin();
                break;
            case R.id.tv_toolbar_right:
                GiveMoneyListActivity.open(this);
                break;
            case R.id.btn_sure:
                // Checks run in order: blank input, then a parse, then zero, and each failure
                // shows its own hint and sends nothing.
                String payMoney = mEtPrice.getText().toString().trim();
                if(EmptyUtil.isEmpty(payMoney)) {
                    ToastUtil.showShort(R.string.cash_out_price_hint);
                    return;
                }
                BigDecimal  amount;
                try{
                    amount = new BigDecimal(payMoney);
                    // compareTo ignores scale, so "0", "0.0" and "0.00" all count as zero here,
                    // where equals would treat "0.00" as different from BigDecimal.ZERO.
                    if (amount.compareTo(BigDecimal.ZERO) == 0) {
                        ToastUtil.showShort(R.string.cash_out_price_hint1);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShort(R.string.cash_out_price_error);
                    return;
                }
                // toString keeps the typed scale, so "12.50" is sent as "12.50".
                mViewModel.getWithdraw(mId, amount.toString(), WalletViewModel.TYPE_WITHDRAW_14);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no later login event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Starts the screen with no extras or flags; the member id comes from the stored user, not
     * from the intent.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, GiveMoneyInfoActivity.class);
        context.startActivity(intent);
    }


}
