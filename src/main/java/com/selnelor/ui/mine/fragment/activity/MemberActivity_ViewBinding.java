/*
 * Connects the MemberActivity fields to their views through ButterKnife's
 * Utils.findRequiredViewAsType and disconnects them in unbind. It binds seven fields: the toolbar
 * title and both toolbar icons, the ViewPager2, the avatar, the name text and the buy container.
 * Build it only after the content view exists, and call unbind at most once, because the first
 * call clears the target.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // Searches the window's decor view, so the activity must have inflated its layout first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, and the quoted field name is
    // included in the error.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mAppCompatImageViewLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mAppCompatImageViewLeft'", AppCompatImageView.class);
    target.mIvToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'mIvToolBarRight'", AppCompatImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager2.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", AppCompatImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'mRlBuy'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind fails at the null check above.
    this.target = null;

    // Nulling each field releases the views, including the ViewPager2 that holds the package
    // adapter.
    target.mTvToolbarTitle = null;
    target.mAppCompatImageViewLeft = null;
    target.mIvToolBarRight = null;
    target.mViewPager = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mRlBuy = null;
  }
}
