/*
 * Shows the user's red packet cash-out balance and lets them bind WeChat and ask for a withdrawal.
 * On start it registers with EventBus and loads the balance info through the shared view model.
 * The info observer fills in the amounts, shows or hides the bind button, and pre-fills the amount
 * and note. The bind button starts a WeChat login, and the login event that comes back sends its
 * code for binding. Any bind response then reloads the info. The confirm button checks the typed
 * amount before asking for a withdrawal, and the withdrawal response shows its message and closes
 * the screen.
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
 * 分享提现信息
 */
public class ShareCashInfoActivity extends BaseMVPActivity {
	@BindView(R.id.tv_toolbar_title)
	TextView mTvTitleBar;
	@BindView(R.id.iv_toolbar_left)
	AppCompatImageView mImgBack;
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

	private WalletViewModel mViewModel;
	private String mId;
	/**
	 * Most recent info payload; stays null until a response with non-empty data arrives.
	 */
	private RedPacketInfoBean.DataBean mData;
	/**
	 * Code from the most recent WeChat login event, sent with the bind request.
	 */
	private String mCode;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_share_cash_info;
	}

	@Override
	protected void initInjector() {

	}

	@Override
	protected void initView() {

		// Registered for the WeChat login event handled in handleEvent; onDestroy unregisters.
		EventBus.getDefault().register(this);

		mId = SPUtils.getUser(App.getInstance()).getMid();

		mTvTitleBar.setText(R.string.title_share_cash);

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
				// A response with empty data changes nothing on screen.
				if (!EmptyUtil.isEmpty(result.getData())) {
					mData = result.getData();
					mTvCrashPrice.setText(String.valueOf(mData.getAccount()));
					mTvSumPrice.setText(String.valueOf(mData.getTotal()));
					// An is_bind of 0 shows the bind button; any other value hides it.
					if (mData.getIs_bind() == 0) {
						mBtnBind.setVisibility(View.VISIBLE);
					} else {
						mBtnBind.setVisibility(View.GONE);
					}
					// Pre-fills the amount with the cash_account value, which the user may edit
					// before confirming.
					mEtPrice.setText(String.valueOf(mData.getCash_account()));
					mTvMark.setText(mData.getTitle());
				}
			}
		});

		mViewModel.getWxBindInfoLiveData().observe(this, new Observer<WxBindBean>() {
			@Override
			public void onChanged(WxBindBean result) {

				// Any bind response, whatever it holds, triggers a reload, so the bind button and
				// the amounts follow the server.
				loadData();
			}
		});

		mViewModel.getWithdrawLiveData().observe(this, new Observer<SimpleResultBean>() {
			@Override
			public void onChanged(SimpleResultBean result) {
				// Shows the server message and closes the screen for every withdrawal response,
				// whatever it holds.
				ToastUtil.showShort(result.getMsg());
				finish();
			}
		});

	}

	public void loadData() {
		mViewModel.getRedPacketInfo(mId);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEvent(LoginActivity.WxLoginEvent result) {

		mCode = result.getCode();
		mViewModel.getWxBindInfo(mId, mCode);
	}

	@OnClick({R.id.iv_toolbar_left, R.id.btn_bind_wx, R.id.btn_sure, R.id.tv_toolbar_right})
	public void onBindClick(View v) {
		switch (v.getId()) {
			case R.id.iv_toolbar_left:
				finish();
				break;
			case R.id.tv_toolbar_right:
				RedPacketLogActivity.open(this);
				break;

			case R.id.btn_bind_wx:
				WxUtils.wxLogin();
				break;
			case R.id.btn_sure:
				// Three checks run in order. An empty field shows the first hint. A value equal to
				// zero shows the second hint, and because compareTo ignores scale, "0.00" counts
				// as zero. Text that is not a number, such as "abc", throws and shows the error.
				String price = mEtPrice.getText().toString().trim();
				if (EmptyUtil.isEmpty(price)) {
					ToastUtil.showShort(R.string.cash_out_price_hint);
					return;
				}

				BigDecimal amount;
				try {
					amount = new BigDecimal(price);
					if (amount.compareTo(BigDecimal.ZERO) == 0) {
						ToastUtil.showShort(R.string.cash_out_price_hint1);
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.showShort(R.string.cash_out_price_error);
					return;
				}

				// The parsed value's text is sent rather than the raw input, so "05.50" goes out
				// as "5.50".
				mViewModel.getWithdraw(mId, amount.toString(), WalletViewModel.TYPE_WITHDRAW_15);
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Matches the register in initView and runs before super so no event arrives during
		// teardown.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public static void open(Context context) {
		Intent intent = new Intent(context, ShareCashInfoActivity.class);
		context.startActivity(intent);
	}
}
