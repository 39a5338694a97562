/*
 * Looks up each bound id under the given root view and stores the view in the matching
 * WalletActivity field. When an id is missing or the view has another type, it throws an exception
 * that names the field. The two toolbar views also get debouncing click listeners that forward to
 * onBindClick. These views are kept so that unbind can remove the listeners and null every field.
 */
package com.selnelor.ui.mine.wallet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnelor.R;

/**
 * Binds the views of WalletActivity and routes clicks on back and the records button to
 * onBindClick.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Kept only so unbind can detach the click listeners set on them.
   */
  private View imgBackClick;
  private View tvTitleRightClick;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mImgBack' and method 'onBindClick'");
    target.mImgBack = Utils.castView(view, R.id.iv_toolbar_left, "field 'mImgBack'", AppCompatImageView.class);
    imgBackClick = view;
    // The debouncing listener makes quick repeated taps reach onBindClick once, so a double tap on
    // back does not finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvTitleRight' and method 'onBindClick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvTitleRight'", TextView.class);
    tvTitleRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvWallet = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'mRvWallet'", RecyclerView.class);
    target.mTvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'mTvStoreTitle'", TextView.class);
    target.mRvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'mRvStore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBar = null;
    target.mImgBack = null;
    target.mTvTitleRight = null;
    target.mSwipeRefreshLayout = null;
    target.mRvWallet = null;
    target.mTvStoreTitle = null;
    target.mRvStore = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    tvTitleRightClick.setOnClickListener(null);
    tvTitleRightClick = null;
  }
}
