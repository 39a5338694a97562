/*
 * Connects the dialog fragment to its layout. The constructor looks up each view by id, stores it
 * in the fragment's fields and sends clicks on the main button and the close icon to the
 * fragment's onClick. It does this through debouncing listeners, which ignore a second tap that
 * arrives before the first is handled. unbind undoes all of this and may run only once per
 * binding.
 */
package com.selnelor.ui.auth.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnelor.R;

public class AuthResultDialogFragment_ViewBinding implements Unbinder {
  private AuthResultDialogFragment target;

  private View tvBtnView;

  private View ivCloseView;

  public AuthResultDialogFragment_ViewBinding(final AuthResultDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, and the quoted text names the field in that
    // error.
    target.mIvAuthResult = Utils.findRequiredViewAsType(source, R.id.iv_auth_result, "field 'mIvAuthResult'", AppCompatImageView.class);
    target.mTvAuthTips = Utils.findRequiredViewAsType(source, R.id.tv_auth_tips, "field 'mTvAuthTips'", AppCompatTextView.class);
    target.mTvToExamine = Utils.findRequiredViewAsType(source, R.id.tv_to_examine, "field 'mTvToExamine'", AppCompatTextView.class);
    // The button is looked up once and used both as the mTvBtn field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn' and method 'onClick'");
    target.mTvBtn = Utils.castView(view, R.id.tv_btn, "field 'mTvBtn'", AppCompatTextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon has no field; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthResultDialogFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAuthResult = null;
    target.mTvAuthTips = null;
    target.mTvToExamine = null;
    target.mTvBtn = null;

    // Removing the listeners drops their captured reference to the fragment.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
