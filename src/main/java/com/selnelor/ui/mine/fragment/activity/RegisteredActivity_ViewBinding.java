/*
 * Fills the registration screen's close button, phone and code fields, send-code label and both
 * password fields from a view tree. Unbind clears them again. A lookup throws when its id is
 * absent or the view has another type.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;
import com.selnelor.widget.PasswordView;

/**
 * Binds the registration screen's close button, phone, code and password fields.
 */
public class RegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private RegisteredActivity target;

  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // Takes the whole window as the root, so the layout must be set before this constructor is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  public RegisteredActivity_ViewBinding(RegisteredActivity target, View source) {
    this.target = target;

    // The same ids and types as MobileBindActivity_ViewBinding.
    target.mRegisterClose = Utils.findRequiredViewAsType(source, R.id.register_close, "field 'mRegisterClose'", AppCompatImageView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mRegisterCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'mRegisterCode'", AppCompatTextView.class);
    // Both password views must be PasswordView, or the lookup throws.
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", PasswordView.class);
    target.mEtPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.et_password_repeat, "field 'mEtPasswordRepeat'", PasswordView.class);
  }

  @Override
  public void unbind() {
    RegisteredActivity target = this.target;
    // Calling unbind again throws, since the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterClose = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mRegisterCode = null;
    target.mEtPassword = null;
    target.mEtPasswordRepeat = null;
  }
}
