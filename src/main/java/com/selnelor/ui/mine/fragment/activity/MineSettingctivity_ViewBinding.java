/*
 * Fills the five annotated fields of MineSettingctivity from a view tree and nulls them on unbind.
 * Each lookup throws if the id is missing or the view has another type. The authentication row is
 * not among them, because the activity finds that one itself.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

/**
 * Binds the toolbar, the agreement and policy rows and the log-out button of MineSettingctivity.
 */
public class MineSettingctivity_ViewBinding implements Unbinder {
  private MineSettingctivity target;

  @UiThread
  public MineSettingctivity_ViewBinding(MineSettingctivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingctivity_ViewBinding(MineSettingctivity target, View source) {
    this.target = target;

    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", AppCompatImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mRlAgreement = Utils.findRequiredViewAsType(source, R.id.rl_agreement, "field 'mRlAgreement'", RelativeLayout.class);
    target.mRlPolicy = Utils.findRequiredViewAsType(source, R.id.rl_policy, "field 'mRlPolicy'", RelativeLayout.class);
    target.mTvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingctivity target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.mRlAgreement = null;
    target.mRlPolicy = null;
    target.mTvLogout = null;
  }
}
