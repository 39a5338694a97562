/*
 * Connects the InviteActivity fields to their views through ButterKnife's
 * Utils.findRequiredViewAsType and disconnects them in unbind. The fields cover the toolbar title,
 * the left and right toolbar icons, the right toolbar text, the phone input and the next-step
 * container. Build it only after the activity's content view exists. Call unbind at most once,
 * because the target is cleared the first time.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // The search root is the window's decor view, so the activity's layout must already be
    // inflated or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, and the
    // quoted field name appears in that error.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mAppCompatImageViewLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mAppCompatImageViewLeft'", AppCompatImageView.class);
    target.mIvToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'mIvToolBarRight'", AppCompatImageView.class);
    target.mTvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", AppCompatTextView.class);
    target.mInvitePhone = Utils.findRequiredViewAsType(source, R.id.invite_phone, "field 'mInvitePhone'", EditText.class);
    target.mNextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'mNextStep'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the IllegalStateException above.
    this.target = null;

    // Dropping these references stops the activity from holding its views after the binding is
    // released.
    target.mTvToolbarTitle = null;
    target.mAppCompatImageViewLeft = null;
    target.mIvToolBarRight = null;
    target.mTvToolbarRight = null;
    target.mInvitePhone = null;
    target.mNextStep = null;
  }
}
