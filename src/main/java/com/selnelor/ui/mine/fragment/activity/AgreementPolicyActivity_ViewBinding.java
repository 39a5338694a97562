/*
 * Fills AgreementPolicyActivity's three annotated view fields from a view tree and nulls them
 * again on unbind. Each lookup throws if the id is missing from the layout or the view has another
 * type, so a layout change must keep these ids and types.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

/**
 * Binds the toolbar and the text view of AgreementPolicyActivity.
 */
public class AgreementPolicyActivity_ViewBinding implements Unbinder {
  private AgreementPolicyActivity target;

  @UiThread
  public AgreementPolicyActivity_ViewBinding(AgreementPolicyActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementPolicyActivity_ViewBinding(AgreementPolicyActivity target, View source) {
    this.target = target;

    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", AppCompatImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementPolicyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.mTvContent = null;
  }
}
