/*
 * Lets a member cash out a red-packet balance. initView registers with EventBus, styles the
 * toolbar, sets three LiveData observers on WalletViewModel and requests the balance. The info
 * observer fills in the balance, the total, a prefilled amount and a note, and shows the WeChat
 * bind button only while is_bind is 0. The bind button starts a WeChat login, and handleEvent
 * receives its code and submits it for binding. The bind reply triggers loadData again. The
 * confirm button checks the typed amount and sends a withdraw request; the reply shows its message
 * and closes the screen.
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
import com.selnelor.ui.mine.wallet.bean.RedPacketInfoBean;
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
 * 红包提现
 */
public class RedPacketInfoActivity extends BaseMVPActivity {
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mImgBack;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitleBar;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvTitleRight;
    @BindView(R.id.base_layout_toolbar)
    View mBarView;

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

    /**
     * Read once in initView and reused for the info, bind and withdraw requests.
     */
    private String mId;
    private String mCode;
    /**
     * Latest info payload, replaced on each non-empty reply.
     */
    private RedPacketInfoBean.DataBean mData;

    private WalletViewModel mViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_info;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // Registers for the WeChat login result posted by LoginActivity; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mId = SPUtils.getUser(App.getInstance()).getMid();
        mTvTitleBar.setText(R.string.title_redPacket_crash);
        mTvTitleRight.setText(R.string.redPacket_crash_detail);
        mTvTitleBar.setTextColor(getResources().getColor(R.color.white));
        mTvTitleRight.setTextColor(getResources().getColor(R.color.white));
        mTvTitleRight.setVisibility(View.VISIBLE);
        mBarView.setBackgroundColor(getResources().getColor(R.color.bg_crash_header));
        mImgBack.setImageResource(R.mipmap.ic_back_white);
        MoneyEditUtils.afterDotTwo(mEtPrice);
        initViewModel();
        loadData();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        mViewModel.getRedPacketInfoLiveData().observe(this, new Observer<RedPacketInfoBean>() {
            @Override
            public void onChanged(RedPacketInfoBean result) {
                if (!EmptyUtil.isEmpty(result.getData())) {
                    mData = result.getData();
                    mTvCrashPrice.setText(String.valueOf(mData.getAccount()));
                    mTvSumPrice.setText(String.valueOf(mData.getTotal()));
                    // Only exactly 0 shows the bind button; any other value hides it.
                    if (mData.getIs_bind() == 0) {
                        mBtnBind.setVisibility(View.VISIBLE);
                    } else {
                        mBtnBind.setVisibility(View.GONE);
                    }
                    // Prefills the amount with the cash amount from the reply, so the member can
                    // confirm without typing.
                    mEtPrice.setText(String.valueOf(mData.getCash_account()));
                    mTvMark.setText(mData.getTitle());
                }
            }
        });
        mViewModel.getWxBindInfoLiveData().observe(this, new Observer<WxBindBean>() {
            @Override
            public void onChanged(WxBindBean wxBindBean) {
               // Whatever the bind reply holds, the info is fetched again so the balance and bind
               // button match the server.
               loadData();
            }
        });
        mViewModel.getWithdrawLiveData().observe(this, new Observer<SimpleResultBean>() {
            @Override
            public void onChanged(SimpleResultBean simpleResultBean) {
                // Closes the screen after the toast whatever the message says.
                ToastUtil.showShort(simpleResultBean.getMsg());
                finish();
            }
        });
    }


    public void loadData() {
        mViewModel.getRedPacketInfo(mId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(LoginActivity.WxLoginEvent event) {
        mCode = event.getCode();
        mViewModel.getWxBindInfo(mId,mCode);
    }


    @OnClick({R.id.iv_toolbar_left, R.id.btn_bind_wx, R.id.btn_sure,R.id.tv_toolbar_right})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.btn_bind_wx:
                WxUtils.wxLogin();
                break;
            case R.id.tv_toolbar_right:
                RedPacketLogActivity.open(this);
                break;
            case R.id.btn_sure:
                //提现
                String price = mEtPrice.getText().toString().trim();
                // The input is trimmed first, so spaces alone count as empty.
                if (EmptyUtil.isEmpty(price)) {
                    ToastUtil.showShort(R.string.cash_out_price_hint);
                    return;
                }
                BigDecimal amount;
                try {
                    amount = new BigDecimal(price);
                    // compareTo ignores scale, so "0", "0.0" and "0.00" are all rejected; an
                    // equals check would let "0.00" through.
                    if (amount.compareTo(BigDecimal.ZERO) == 0) {
                        ToastUtil.showShort(R.string.cash_out_price_hint1);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShort(R.string.cash_out_price_error);
                    return;
                }
                // Sends the parsed value's string form, so input "01.50" goes out as "1.50".
                mViewModel.getWithdraw(mId, amount.toString(), WalletViewModel.TYPE_WITHDRAW_15);
                break;
        }
    }



    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from keeping a reference to the finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, RedPacketInfoActivity.class);
        context.startActivity(intent);
    }
}
