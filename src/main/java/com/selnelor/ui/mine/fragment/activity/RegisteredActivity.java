/*
 * Phone registration screen driven by RegisterPresenter: the user requests an SMS code, which
 * starts a 60-second countdown on the code button, then submits the phone, the code and a password
 * typed twice. Submit checks the fields in order and toasts the first problem. On success the
 * returned session is stored in SPUtils, a "login" Message is posted on EventBus, InviteActivity
 * opens and this screen closes. The EventBus registration lasts from onCreate to onDestroy so a
 * "finish" Message can close the screen, and onDestroy also cancels the timer.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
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
import com.selnelor.ui.mine.fragment.fragment.Message;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.widget.PasswordView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisteredActivity extends BaseMVPActivity<RegisterPresenter> implements RegisterContract.View, View.OnClickListener {
    /**
     * Set in initInjector and used as the Context for toasts, SPUtils and Intents.
     */
    private RegisteredActivity mContext;
    @BindView(R.id.register_close)
    AppCompatImageView mRegisterClose;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.register_code)
    AppCompatTextView mRegisterCode;
    @BindView(R.id.et_password)
    PasswordView mEtPassword;
    @BindView(R.id.et_password_repeat)
    PasswordView mEtPasswordRepeat;
    /**
     * Null until the first code request; onDestroy checks it before cancelling.
     */
    private CountDownTimer timer;


    @Subscribe
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered ahead of the base onCreate, so "finish" Messages reach handleEvent from the
        // start.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_registered;
    }

    @Override
    protected void initInjector() {
        mContext = this;
        // The presenter is created here, before any click can call it.
        mPresenter = new RegisterPresenter();
    }

    @Override
    protected void initView() {

        mEtPassword.setHint(R.string.password_hint);
        mEtPasswordRepeat.setHint(R.string.password_hint);

        mRegisterClose.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            // Stops ticks from updating the code button after the screen is destroyed.
            timer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_close:
                finish();
                break;
            case R.id.register_code:
                if (TextUtils.isEmpty(mEtPhone.getText())) {
                    ToastUtils.show(mContext, "请输入手机号码");
                } else {
                    // The countdown starts whatever the outcome of the send; codeError only shows
                    // a toast and leaves the countdown running.
                    countDown();
                    mPresenter.getSendCode(mEtPhone.getText().toString());
                }
                break;
            // The first failing check wins: empty phone, code, password or repeat, then a mismatch
            // between the two passwords.
            case R.id.register_button:
                if (TextUtils.isEmpty(mEtPhone.getText())) {
                    ToastUtils.show(mContext, "请输入手机号码");
                } else if (TextUtils.isEmpty(mEtCode.getText())) {
                    ToastUtils.show(mContext, "请输入验证码");
                } else if (TextUtils.isEmpty(mEtPassword.getText())) {
                    ToastUtils.show(mContext, "请输入密码");
                } else if (TextUtils.isEmpty(mEtPasswordRepeat.getText())) {
                    ToastUtils.show(mContext, "请再一次输入密码");
                } else if (!mEtPasswordRepeat.getText().equals(mEtPassword.getText())) {
                    ToastUtils.show(mContext, "两次输入的密码不一致");
                } else {
                    // Sends the phone, the password and the code as strings, with an empty string
                    // as the last argument, where MobileBindActivity passes its openId.
                    mPresenter.getRegister(mEtPhone.getText().toString(), mEtPassword.getText().toString(), mEtCode.getText().toString(), "");
                }

                break;
            // The "type" extra tells AgreementPolicyActivity which text to show.
            case R.id.agreement:
                Intent agreementIntent = new Intent(mContext, AgreementPolicyActivity.class);
                agreementIntent.putExtra("type", "agreement");
                startActivity(agreementIntent);
                break;
            case R.id.policy:
                Intent policyIntent = new Intent(mContext, AgreementPolicyActivity.class);
                policyIntent.putExtra("type", "policy");
                startActivity(policyIntent);
                break;
        }
    }

    @Override
    public void onError(String error) {
        ToastUtils.show(mContext, error);
    }

    @Override
    public void onSuccessNoData() {

    }

    @Override
    public void onSuccess(SendCodeBean.DataBean data) {
        ToastUtils.show(mContext, "注册成功");
        SPUtils.putParam(mContext, "mid", "" + data.getMid());
        SPUtils.putParam(mContext, "token", data.getToken());
        SPUtils.putParam(mContext, "nickname", data.getNickname());
        SPUtils.putParam(mContext, "headerurl", data.getHeaderurl());
        SPUtils.putParam(mContext, "is_anchor", "" + data.getIs_anchor());
        // The session is saved: the Mine, Message and feed pages show the user as after a log in.
        EventBus.getDefault().post(new Message("login"));
        // InviteActivity follows registration, and finish removes this screen from the back stack.
        startActivity(new Intent(mContext, InviteActivity.class));
        finish();
    }

    @Override
    public void onWechatLoginSuccess(WxLoginBean bean) {

    }

    @Override
    public void codeError(String error) {
        ToastUtils.show(mContext, error);
    }

    @Override
    public void onVerifyCode(String hasMember) {

    }

    @Override
    public void onSuccessIsAnchor(ResponsePermission response) {
        SPUtils.putParam(mContext, "is_anchor", "" + response.getData().getIs_anchor());
    }

    @Override
    public void onSuccessIsAnchor(SendCodeBean response) {
        SPUtils.putParam(mContext, "is_anchor", "" + response.getData().getIs_anchor());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Message event) {
        if (TextUtils.equals(event.getMessage(), "finish")) {
            finish();
        }
    }

    private void countDown() {
        // Runs for 60 s with 1 s ticks. The label shows the remaining milliseconds divided by
        // 1000, so 15 300 ms shows 15, and onFinish puts the send-code label back.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRegisterCode.setText("(" + millisUntilFinished / 1000 + ")s后重新发送");
            }

            @Override
            public void onFinish() {
                mRegisterCode.setText("发送验证码");
            }
        }.start();
    }
}
