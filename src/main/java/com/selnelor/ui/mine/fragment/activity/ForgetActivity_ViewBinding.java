/*
 * Fills the password reset screen's phone, code, new password and repeat password fields and its
 * send-code label from a view tree. Unbind nulls them again, so the activity stops holding its
 * views.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;
import com.selnelor.widget.PasswordView;

/**
 * Binds the password reset screen's phone, code and password fields and the send-code label.
 */
public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // The decor view holds the whole window, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(ForgetActivity target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // Both password fields must be PasswordView in the layout; a plain EditText there makes the
    // lookup throw.
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", PasswordView.class);
    target.mEtPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.et_password_repeat, "field 'mEtPasswordRepeat'", PasswordView.class);
    target.mRegisterCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'mRegisterCode'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // Throws on a second call because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mEtPasswordRepeat = null;
    target.mRegisterCode = null;
  }
}
