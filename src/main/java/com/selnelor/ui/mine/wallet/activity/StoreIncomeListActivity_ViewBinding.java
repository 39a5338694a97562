/*
 * ButterKnife Unbinder for StoreIncomeListActivity. The constructor looks up each bound view under
 * the source view, assigns it to the activity's field, and routes clicks on the back and right
 * toolbar views to onBindClick through debouncing listeners. It keeps those two clickable views so
 * unbind can detach their listeners, and unbind nulls every field it set.
 */
package com.selnelor.ui.mine.wallet.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnelor.R;

public class StoreIncomeListActivity_ViewBinding implements Unbinder {
  private StoreIncomeListActivity target;

  private View mImgBackView;
  private View mTvTitleRightView;

  public StoreIncomeListActivity_ViewBinding(StoreIncomeListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StoreIncomeListActivity_ViewBinding(final StoreIncomeListActivity target, View source) {
    this.target = target;

    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitleBar'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent; the description names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mImgBack' and method 'onBindClick'");
    target.mImgBack = Utils.castView(view, R.id.iv_toolbar_left, "field 'mImgBack'", AppCompatImageView.class);
    mImgBackView = view;
    // Forwards the click to onBindClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvTitleRight' and method 'onBindClick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvTitleRight'", TextView.class);
    mTvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mTypeGroup = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mTypeGroup'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreIncomeListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBar = null;
    target.mImgBack = null;
    target.mTvTitleRight = null;
    target.mTypeGroup = null;
    target.mRecyclerView = null;
    target.mTvEmpty = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are removed through the references kept here, since the activity's fields were
    // nulled just above.
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;
    mTvTitleRightView.setOnClickListener(null);
    mTvTitleRightView = null;
  }
}
