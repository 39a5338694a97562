/*
 * Connects the LoginActivity fields to their views through ButterKnife's
 * Utils.findRequiredViewAsType and disconnects them in unbind. It binds six fields: the register
 * and forget links, the close icon, the phone input, the password view and the WeChat icon. No
 * click listeners are set here, since LoginActivity.initView sets them. Build it only after the
 * content view exists, and call unbind at most once.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;
import com.selnelor.widget.PasswordView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class. For example,
    // et_password must be a PasswordView.
    target.mLoginRegister = Utils.findRequiredViewAsType(source, R.id.login_register, "field 'mLoginRegister'", AppCompatTextView.class);
    target.mLoginForget = Utils.findRequiredViewAsType(source, R.id.login_forget, "field 'mLoginForget'", AppCompatTextView.class);
    target.mRegisterClose = Utils.findRequiredViewAsType(source, R.id.register_close, "field 'mRegisterClose'", AppCompatImageView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", PasswordView.class);
    target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running again.
    this.target = null;

    // Releasing the view references lets the views be collected after the activity ends.
    target.mLoginRegister = null;
    target.mLoginForget = null;
    target.mRegisterClose = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.iv_wx = null;
  }
}
