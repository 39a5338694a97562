/*
 * Fills the activity's five view fields from its window, wires the back arrow to onBindClick, and
 * undoes both on unbind. The one-argument constructor binds against the decor view, so
 * setContentView must have run first. The clicked view is kept here so unbind can remove its
 * listener.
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
 * Binds the record list views of CashRecordListActivity and sends the back click to onBindClick.
 */
public class CashRecordListActivity_ViewBinding implements Unbinder {
  private CashRecordListActivity target;

  /**
   * Kept only so unbind can detach the listener set in the constructor.
   */
  private View imgBackClick;

  @UiThread
  public CashRecordListActivity_ViewBinding(CashRecordListActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashRecordListActivity_ViewBinding(final CashRecordListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitleBar'", TextView.class);
    // The back arrow is looked up once and serves as both the field and the click target, so the
    // error message names both.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mImgBack' and method 'onBindClick'");
    target.mImgBack = Utils.castView(view, R.id.iv_toolbar_left, "field 'mImgBack'", AppCompatImageView.class);
    imgBackClick = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // calls onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRecordListActivity target = this.target;
    // Throws on a second call, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBar = null;
    target.mImgBack = null;
    target.mRecyclerView = null;
    target.mTvEmpty = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener frees the view from the anonymous listener, which holds the activity.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
  }
}
