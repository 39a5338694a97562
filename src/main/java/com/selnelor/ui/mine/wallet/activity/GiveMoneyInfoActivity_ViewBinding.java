/*
 * Binds the views of GiveMoneyInfoActivity and wires its clicks, in the form ButterKnife uses for
 * a generated binding. The constructor looks up each view by id and stores it in the activity's
 * fields. The back button, the title's right text, the bind button and the confirm button each get
 * a listener that calls onBindClick, and that method tells them apart by view id. unbind clears
 * the activity's fields and removes those four listeners. unbind may run only once.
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

public class GiveMoneyInfoActivity_ViewBinding implements Unbinder {
  private GiveMoneyInfoActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after it has
   * cleared the activity's fields.
   */
  private View toolbarLeftView;

  private View toolbarRightView;

  private View bindWxView;

  private View sureView;

  public GiveMoneyInfoActivity_ViewBinding(GiveMoneyInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public GiveMoneyInfoActivity_ViewBinding(final GiveMoneyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type, so layout and field types must stay in step.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mImgBack' and method 'onBindClick'");
    target.mImgBack = Utils.castView(view, R.id.iv_toolbar_left, "field 'mImgBack'", AppCompatImageView.class);
    toolbarLeftView = view;
    // DebouncingOnClickListener drops quick repeat taps, which limits a double tap on confirm to
    // one withdrawal call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvTitleRight' and method 'onBindClick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvTitleRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mBarView = Utils.findRequiredView(source, R.id.base_layout_toolbar, "field 'mBarView'");
    target.mTvSumHeader = Utils.findRequiredViewAsType(source, R.id.tv_sum_header, "field 'mTvSumHeader'", TextView.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_wx, "field 'mBtnBind' and method 'onBindClick'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind_wx, "field 'mBtnBind'", TextView.class);
    bindWxView = view;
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
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiveMoneyInfoActivity target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBar = null;
    target.mImgBack = null;
    target.mTvTitleRight = null;
    target.mBarView = null;
    target.mTvSumHeader = null;
    target.mTvToday = null;
    target.mTvMonth = null;
    target.mTvPercent = null;
    target.mBtnBind = null;
    target.mEtPrice = null;
    target.mTvMark = null;
    target.mBtnSure = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    bindWxView.setOnClickListener(null);
    bindWxView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
