/*
 * ButterKnife Unbinder for StoreIncomeWithdrawActivity. It finds each bound view under the source
 * view, stores it in the activity's field, and routes clicks on the back, right toolbar, bind and
 * confirm views to onBindClick through debouncing listeners. It also keeps those four clickable
 * views so that unbind, after clearing the activity's fields, can still remove their listeners. A
 * given instance can be unbound only once.
 */
package com.selnelor.ui.mine.wallet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnelor.R;

public class StoreIncomeWithdrawActivity_ViewBinding implements Unbinder {
  private StoreIncomeWithdrawActivity target;

  private View mImgBackView;
  private View mTvTitleRightView;
  private View mBtnBindView;
  private View mBtnSureView;

  public StoreIncomeWithdrawActivity_ViewBinding(StoreIncomeWithdrawActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StoreIncomeWithdrawActivity_ViewBinding(final StoreIncomeWithdrawActivity target,
                                                 View source) {
    this.target = target;

    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitleBar'", TextView.class);
    View view;
    // Each clickable view is found untyped first, so the same reference can be cast into the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mImgBack' and method 'onBindClick'");
    target.mImgBack = Utils.castView(view, R.id.iv_toolbar_left, "field 'mImgBack'", AppCompatImageView.class);
    mImgBackView = view;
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
    // mBarView is a plain View, so it needs no cast.
    target.mBarView = Utils.findRequiredView(source, R.id.base_layout_toolbar, "field 'mBarView'");
    target.mTvCrashPrice = Utils.findRequiredViewAsType(source, R.id.tv_crash_price, "field 'mTvCrashPrice'", TextView.class);
    target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
    // Wired even while hidden; the activity only toggles this view's visibility.
    view = Utils.findRequiredView(source, R.id.btn_bind_wx, "field 'mBtnBind' and method 'onBindClick'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind_wx, "field 'mBtnBind'", TextView.class);
    mBtnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onBindClick'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    mBtnSureView = view;
    // Confirm clicks reach onBindClick's btn_sure branch, which validates the amount before any
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreIncomeWithdrawActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBar = null;
    target.mImgBack = null;
    target.mTvTitleRight = null;
    target.mBarView = null;
    target.mTvCrashPrice = null;
    target.mTvSumPrice = null;
    target.mBtnBind = null;
    target.mEtPrice = null;
    target.mTvMark = null;
    target.mBtnSure = null;

    // Uses the references kept here, because the activity's fields were already nulled above.
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;
    mTvTitleRightView.setOnClickListener(null);
    mTvTitleRightView = null;
    mBtnBindView.setOnClickListener(null);
    mBtnBindView = null;
    mBtnSureView.setOnClickListener(null);
    mBtnSureView = null;
  }
}
