/*
 * Connects ApplyAuthActivity's annotated fields and its onClick method to the views of a layout.
 * The constructor looks up seven views by ID and stores them in the activity's fields. It then
 * looks up five clickable views, keeps each one in its own field, and gives each a listener that
 * forwards the tapped view to target.onClick, where the view's ID selects the action. unbind
 * reverses all of this: it clears the activity fields, removes every listener and drops the stored
 * views. It can run only once.
 */
package com.selnelor.ui.auth.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnelor.R;

public class ApplyAuthActivity_ViewBinding implements Unbinder {
  private ApplyAuthActivity target;

  private View view7f090365;

  private View view7f090673;

  private View view7f090325;

  private View view7f090324;

  private View view7f0906d0;

  @UiThread
  public ApplyAuthActivity_ViewBinding(ApplyAuthActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's layout must
    // already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAuthActivity_ViewBinding(final ApplyAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error when the ID is missing or the view has another
    // type. The quoted text is the description used in that error's message.
    target.mTvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolBarTitle'", AppCompatTextView.class);
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", AppCompatEditText.class);
    target.mEtIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'mEtIdNum'", AppCompatEditText.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", AppCompatEditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", AppCompatEditText.class);
    target.mIvIdPositive = Utils.findRequiredViewAsType(source, R.id.iv_id_positive, "field 'mIvIdPositive'", AppCompatImageView.class);
    target.mIvIdNegative = Utils.findRequiredViewAsType(source, R.id.iv_id_negative, "field 'mIvIdNegative'", AppCompatImageView.class);
    // One local variable is reused for each clickable view, so each view is copied into its own
    // field, where unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    view7f090365 = view;
    // DebouncingOnClickListener filters repeated taps that arrive in quick succession, so a fast
    // double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "method 'onClick'");
    view7f090673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera_id_positive, "method 'onClick'");
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera_id_negative, "method 'onClick'");
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f0906d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAuthActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolBarTitle = null;
    target.mEtRealName = null;
    target.mEtIdNum = null;
    target.mEtPhoneNum = null;
    target.mEtVerificationCode = null;
    target.mIvIdPositive = null;
    target.mIvIdNegative = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that point back to the activity.
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
    view7f090673.setOnClickListener(null);
    view7f090673 = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f0906d0.setOnClickListener(null);
    view7f0906d0 = null;
  }
}
