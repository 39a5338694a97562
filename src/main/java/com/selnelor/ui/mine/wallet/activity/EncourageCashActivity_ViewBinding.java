/*
 * Looks up thirteen views of EncourageCashActivity and stores each in the activity's fields. Four
 * of them (back, records, bind and confirm) call onBindClick through one shared listener. Those
 * four are also kept in this object so that unbind can detach the listener. Construction must
 * follow setContentView. unbind clears every field and can be called only once.
 */
package com.selnelor.ui.mine.wallet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnelor.R;

/**
 * Binds the views of EncourageCashActivity and routes clicks on back, records, bind and confirm
 * to onBindClick.
 */
public class EncourageCashActivity_ViewBinding implements Unbinder {
  private EncourageCashActivity target;

  /**
   * The four clickable views, kept only so unbind can remove their listeners.
   */
  private View imgBackClick;
  private View tvTitleRightClick;
  private View btnBindWxClick;
  private View btnSureClick;

  @UiThread
  public EncourageCashActivity_ViewBinding(EncourageCashActivity target) {
    // Binds against the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EncourageCashActivity_ViewBinding(final EncourageCashActivity target, View source) {
    this.target = target;

    // One listener serves all four views, and onBindClick tells them apart by view id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    };
    View view;
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitleBar'", TextView.class);
    // findRequiredView followed by castView: the view is needed untyped for the listener and typed
    // for the field. A view of the wrong type throws in castView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mImgBack' and method 'onBindClick'");
    target.mImgBack = Utils.castView(view, R.id.iv_toolbar_left, "field 'mImgBack'", AppCompatImageView.class);
    imgBackClick = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvTitleRight' and method 'onBindClick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvTitleRight'", TextView.class);
    tvTitleRightClick = view;
    view.setOnClickListener(click);
    // Bound as a plain View, since the activity only sets its background colour.
    target.mBarView = Utils.findRequiredView(source, R.id.base_layout_toolbar, "field 'mBarView'");
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    target.mTvSumHeader = Utils.findRequiredViewAsType(source, R.id.tv_sum_header, "field 'mTvSumHeader'", TextView.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    // The bind button gets the listener whether or not it is shown. The activity sets it to GONE
    // once WeChat is bound.
    view = Utils.findRequiredView(source, R.id.btn_bind_wx, "field 'mBtnBind' and method 'onBindClick'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind_wx, "field 'mBtnBind'", TextView.class);
    btnBindWxClick = view;
    view.setOnClickListener(click);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'", TextView.class);
    // The confirm button triggers the amount checks and the withdraw request in onBindClick.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onBindClick'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    btnSureClick = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    EncourageCashActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBar = null;
    target.mImgBack = null;
    target.mTvTitleRight = null;
    target.mBarView = null;
    target.mLlHeader = null;
    target.mTvSumHeader = null;
    target.mTvToday = null;
    target.mTvMonth = null;
    target.mTvPercent = null;
    target.mBtnBind = null;
    target.mEtPrice = null;
    target.mTvMark = null;
    target.mBtnSure = null;

    // Each stored view drops the shared listener, which holds the activity.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    tvTitleRightClick.setOnClickListener(null);
    tvTitleRightClick = null;
    btnBindWxClick.setOnClickListener(null);
    btnBindWxClick = null;
    btnSureClick.setOnClickListener(null);
    btnSureClick = null;
  }
}
