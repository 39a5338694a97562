/*
 * Connects MineEncourageInfoActivity to its layout by finding each view by id under a root view
 * and storing it in the activity's fields. The back icon, withdraw row and frozen row get click
 * listeners that forward to onBindClick. unbind undoes all of this and may run only once per
 * binder.
 */
package com.selnelor.ui.mine.wallet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnelor.R;
import com.selnelor.widget.CircularProgressView;

public class MineEncourageInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null, which marks the binder
   * as used.
   */
  private MineEncourageInfoActivity target;

  /**
   * The clickable views are held here because the withdraw and frozen rows have no activity field,
   * yet unbind still has to detach their listeners.
   */
  private View imgBackClick;
  private View llWithdrawClick;
  private View llFrozenClick;

  @UiThread
  public MineEncourageInfoActivity_ViewBinding(MineEncourageInfoActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineEncourageInfoActivity_ViewBinding(final MineEncourageInfoActivity target,
      View source) {
    this.target = target;

    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitleBar'", TextView.class);
    // One lookup serves both the field and the click binding. The description string appears in
    // the exception thrown when the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mImgBack' and method 'onBindClick'");
    target.mImgBack = Utils.castView(view, R.id.iv_toolbar_left, "field 'mImgBack'", AppCompatImageView.class);
    imgBackClick = view;
    // DebouncingOnClickListener drops a tap that lands while an earlier tap is still being
    // handled, so a quick double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mWithdrawText = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mWithdrawText'", TextView.class);
    target.mFrozenMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money, "field 'mFrozenMoneyText'", TextView.class);
    target.mText1Text = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'mText1Text'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceText'", TextView.class);
    target.mRateText = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mRateText'", TextView.class);
    target.mText2Text = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'mText2Text'", TextView.class);
    target.mCurrentCountText = Utils.findRequiredViewAsType(source, R.id.tv_current_count, "field 'mCurrentCountText'", TextView.class);
    target.mTargetText = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'mTargetText'", TextView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.pb_money, "field 'mProgressView'", CircularProgressView.class);
    // The withdraw row is bound only for clicks; it is stored in llWithdrawClick and not in any
    // activity field.
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "method 'onBindClick'");
    llWithdrawClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_frozen, "method 'onBindClick'");
    llFrozenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEncourageInfoActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBar = null;
    target.mImgBack = null;
    target.mWithdrawText = null;
    target.mFrozenMoneyText = null;
    target.mText1Text = null;
    target.mPriceText = null;
    target.mRateText = null;
    target.mText2Text = null;
    target.mCurrentCountText = null;
    target.mTargetText = null;
    target.mProgressView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer hold a reference to it.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    llWithdrawClick.setOnClickListener(null);
    llWithdrawClick = null;
    llFrozenClick.setOnClickListener(null);
    llFrozenClick = null;
  }
}
