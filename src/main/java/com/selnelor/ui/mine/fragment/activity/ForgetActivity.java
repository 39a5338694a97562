/*
 * Runs the password-reset screen. A code request validates the phone, starts a 60-second countdown
 * on the code button and calls `getSendCode`. A reset checks that phone, code and both password
 * fields are filled and that the passwords match, then calls `getChange`. `onSuccessNoData`
 * confirms the reset and closes the screen, and `codeError` shows the server's message. Every
 * `is_anchor` callback stores the flag in SPUtils as a string.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.response.ResponsePermission;
import com.selnelor.contract.RegisterContract;
import com.selnelor.presenter.RegisterPresenter;
import com.selnelor.ui.mine.fragment.bean.SendCodeBean;
import com.selnelor.ui.mine.fragment.bean.WxLoginBean;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.widget.PasswordView;

public class ForgetActivity extends BaseMVPActivity<RegisterPresenter> implements RegisterContract.View, View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_password)
    PasswordView mEtPassword;
    @BindView(R.id.et_password_repeat)
    PasswordView mEtPasswordRepeat;
    @BindView(R.id.register_code)
    AppCompatTextView mRegisterCode;

    /**
     * The countdown most recently started by `countDown()`; `onDestroy` cancels it.
     */
    private CountDownTimer timer;

    /**
     * Set to this activity in `initInjector` and used as the context for toasts and SPUtils.
     */
    private ForgetActivity mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_forget;
    }

    @Override
    protected void initInjector() {
        mContext = this;
        mPresenter = new RegisterPresenter();
    }

    @Override
    protected void initView() {
        mEtPassword.setHint(R.string.password_hint);
        mEtPasswordRepeat.setHint(R.string.password_hint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops `onTick` and `onFinish` from writing to the code button after the
        // activity is destroyed; null means no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_close:
                finish();
                break;
            case R.id.forget_login_button:
                // The checks run in order: phone, code, password, repeat, then match. The first
                // one that fails shows its toast and returns, so nothing is sent.
                if (TextUtils.isEmpty(mEtPhone.getText())) {
                    ToastUtils.show(mContext, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(mEtCode.getText())) {
                    ToastUtils.show(mContext, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(mEtPassword.getText())) {
                    ToastUtils.show(mContext, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(mEtPasswordRepeat.getText())) {
                    ToastUtils.show(mContext, "请再一次输入密码");
                    return;
                }
                if (!mEtPasswordRepeat.getText().equals(mEtPassword.getText())) {
                    ToastUtils.show(mContext, "两次输入的密码不一致");
                    return;
                }
                // Only the first password field is sent; the repeat field exists only for the
                // match check above.
                mPresenter.getChange(mEtPhone.getText().toString(), mEtCode.getText().toString(),mEtPassword.getText().toString());
                break;
            case R.id.register_code:
                if (TextUtils.isEmpty(mEtPhone.getText())) {
                    ToastUtils.show(mContext, "请输入手机号");
                    return;
                } else {
                    // The countdown starts before the request is made and runs whatever the server
                    // answers.
                    countDown();
                    mPresenter.getSendCode(mEtPhone.getText().toString());
                }
                break;
        }
    }

    private void countDown() {
        // Runs 60 000 ms with a tick every 1 000 ms. Integer division truncates, so a tick with 42
        // 500 ms left shows "(42)s后重新发送".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRegisterCode.setText("(" + (millisUntilFinished / 1000) + ")s后重新发送");
            }

            @Override
            public void onFinish() {
                // When the 60 seconds end, the button shows its original send-code text again.
                mRegisterCode.setText("发送验证码");
            }
        }.start();
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSuccessNoData() {
        // Reaching this callback means the reset call succeeded; the screen shows a toast and
        // closes.
        ToastUtils.show(mContext, "重置密码成功");
        finish();
    }

    @Override
    public void onSuccess(SendCodeBean.DataBean data) {
        // Appending "" stores `is_anchor` as a String, matching the other `is_anchor` writes in
        // this class.
        SPUtils.putParam(mContext, "is_anchor", data.getIs_anchor() + "");
    }

    @Override
    public void onWechatLoginSuccess(WxLoginBean bean) {

    }

    @Override
    public void codeError(String error) {
        ToastUtils.show(mContext, error);
    }

    @Override
    public void onSuccessIsAnchor(ResponsePermission response) {
        SPUtils.putParam(mContext, "is_anchor", response.getData().getIs_anchor() + "");
    }

    @Override
    public void onSuccessIsAnchor(SendCodeBean response) {
        SPUtils.putParam(mContext, "is_anchor", response.getData().getIs_anchor() + "");
    }

    @Override
    public void onVerifyCode(String hasMember) {

    }
}
