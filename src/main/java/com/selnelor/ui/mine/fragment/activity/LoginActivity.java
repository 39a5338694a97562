/*
 * Handles login by phone and password, or through WeChat. The login button checks both fields and
 * calls RegisterPresenter.getLogin. The WeChat icon calls WxUtils.wxLogin, and a WxLoginEvent
 * received on the EventBus is passed on to presenter.wechatLogin. The presenter's replies arrive
 * through the RegisterContract.View callbacks. On success the session fields are saved with
 * SPUtils, a Message("login") is posted on the EventBus and the screen finishes. The activity is
 * subscribed to the EventBus from onCreate until onDestroy.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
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
import com.selnelor.utils.utils.LogUtil;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.WxUtils;
import com.selnelor.widget.PasswordView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMVPActivity<RegisterPresenter> implements RegisterContract.View, View.OnClickListener {
    @BindView(R.id.login_register)
    AppCompatTextView mLoginRegister;
    @BindView(R.id.login_forget)
    AppCompatTextView mLoginForget;
    @BindView(R.id.register_close)
    AppCompatImageView mRegisterClose;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    PasswordView mEtPassword;
    @BindView(R.id.iv_wx)
    AppCompatImageView iv_wx;


    /**
     * Set in initInjector and used as the Context for intents and SPUtils writes.
     */
    private LoginActivity mContext;
    private String TAG = LoginActivity.class.getSimpleName();

    @Override
    @Subscribe
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration lasts until onDestroy, and both handleEvent methods receive their events on
        // the main thread.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    @Subscribe
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_login;
    }

    @Override
    protected void initInjector() {
        // Every presenter call in this class, from clicks and from EventBus events, relies on the
        // instance created here.
        this.mContext = this;
        mPresenter = new RegisterPresenter();
    }

    @Override
    protected void initView() {
        mLoginRegister.setOnClickListener(this);
        mLoginForget.setOnClickListener(this);
        mRegisterClose.setOnClickListener(this);
        iv_wx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The policy, agreement and login_button views call this through android:onClick in
            // the layout; initView sets the listener of the others.
            case R.id.login_forget:
                startActivity(new Intent(mContext, ForgetActivity.class));
                break;
            case R.id.login_register:
                startActivity(new Intent(mContext, RegisteredActivity.class));
                break;
            case R.id.register_close:
                finish();
                break;
            case R.id.iv_wx:
                WxUtils.wxLogin();
                break;
            case R.id.policy:
            case R.id.agreement:
                Intent intent = new Intent(mContext, AgreementPolicyActivity.class);
                // Puts "agreement" in the "type" extra for the agreement view and "policy" for the
                // policy view.
                intent.putExtra("type", v.getId() == R.id.agreement ? "agreement" : "policy");
                startActivity(intent);
                break;
            case R.id.login_button:
                // An empty field shows a toast and stops before any request. Only emptiness is
                // checked, so a value made only of spaces still goes through.
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    ToastUtils.show(this, "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mEtPassword.getText())) {
                    ToastUtils.show(this, "请输入密码");
                    return;
                }
                // The phone text and the PasswordView text are passed untrimmed.
                mPresenter.getLogin(mEtPhone.getText().toString(), mEtPassword.getText());
                break;
        }
    }

    @Override
    public void onError(String error) {
        ToastUtils.show(this, error);
    }

    @Override
    public void onSuccessNoData() {

    }

    @Override
    public void onSuccess(SendCodeBean.DataBean data) {
        // mid and is_anchor are stored as strings by appending "", so a mid of 42 is saved as
        // "42".
        SPUtils.putParam(mContext, "mid", data.getMid() + "");
        SPUtils.putParam(mContext, "token", data.getToken());
        SPUtils.putParam(mContext, "nickname", data.getNickname());
        SPUtils.putParam(mContext, "headerurl", data.getHeaderurl());
        SPUtils.putParam(mContext, "record", data.getRecord());
        SPUtils.putParam(mContext, "is_anchor", data.getIs_anchor() + "");
        // The session is saved before this post, so subscribers that read SPUtils on "login" see
        // the new values.
        EventBus.getDefault().post(new Message("login"));
        finish();
    }

    @Override
    public void onWechatLoginSuccess(WxLoginBean bean) {
        // Only status "1" saves the session, posts "login" and finishes. This branch stores no
        // is_anchor, unlike onSuccess. Any other status shows a toast and opens MobileBindActivity
        // with the openId, and this activity stays open.
        if (TextUtils.equals(bean.getData().getStatus(), "1")) {
            SPUtils.putParam(mContext, "mid", bean.getData().getMid() + "");
            SPUtils.putParam(mContext, "token", bean.getData().getToken());
            SPUtils.putParam(mContext, "nickname", bean.getData().getNickname());
            SPUtils.putParam(mContext, "headerurl", bean.getData().getHeaderurl());
            SPUtils.putParam(mContext, "record", bean.getData().getRecord());
            EventBus.getDefault().post(new Message("login"));
            finish();
        } else {
            ToastUtils.show(this, "登录成功，请绑定手机号");
            MobileBindActivity.startActivity(this, bean.getData().getOpenId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WxLoginEvent event) {
        // Forwards the app id and code carried by the event unchanged.
        mPresenter.wechatLogin(event.getAppId(), event.getCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Message event) {
        // Another screen can close this one by posting Message("finish"). Other messages are
        // ignored, including the "login" message this class posts itself.
        if (TextUtils.equals(event.getMessage(), "finish")) finish();
    }

    @Override
    public void codeError(String error) {
        LogUtil.Log("=====error", error);
        ToastUtils.show(this, error);
    }

    @Override
    public void onSuccessIsAnchor(ResponsePermission response) {
        // Both overloads store is_anchor as a string, each read from its own response type.
        SPUtils.putParam(mContext, "is_anchor", response.getData().getIs_anchor() + "");
    }

    @Override
    public void onSuccessIsAnchor(SendCodeBean response) {
        SPUtils.putParam(mContext, "is_anchor", response.getData().getIs_anchor() + "");
    }

    @Override
    public void onVerifyCode(String hasMember) {

    }

    /**
     * Carries the app id and code that handleEvent(WxLoginEvent) hands to the presenter.
     */
    public static class WxLoginEvent {
        private String appId;
        private String code;

        public WxLoginEvent(String appId, String code) {
            this.appId = appId;
            this.code = code;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

    }

}
