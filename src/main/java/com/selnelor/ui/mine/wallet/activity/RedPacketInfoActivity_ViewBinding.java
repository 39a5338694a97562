/*
 * Binds RedPacketInfoActivity's fields to views found by id under a root view. Clicks on the back
 * icon, the toolbar's right text, the bind button and the confirm button are routed to
 * onBindClick. Each clickable view is also kept in its own field, so unbind can detach its
 * listener after clearing the activity's fields. unbind may be called only once.
 */
package com.selnelor.ui.mine.wallet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnelor.R;

public class RedPacketInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to refuse a second call.
   */
  private RedPacketInfoActivity target;

  private View imgBackClick;
  private View tvTitleRightClick;
  private View btnBindWxClick;
  private View btnSureClick;

  @UiThread
  public RedPacketInfoActivity_ViewBinding(RedPacketInfoActivity target) {
    // Binding against the decor view searches the whole window, including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketInfoActivity_ViewBinding(final RedPacketInfoActivity target, View source) {
    this.target = target;

    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitleBar'", TextView.class);
    // findRequiredView throws IllegalStateException, quoting this text, when the id is absent from
    // the layout. castView throws when the view is of a different type.
    View view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mImgBack' and method 'onBindClick'");
    target.mImgBack = Utils.castView(view, R.id.iv_toolbar_left, "field 'mImgBack'", AppCompatImageView.class);
    imgBackClick = view;
    // Each listener is a DebouncingOnClickListener, which drops a tap that lands while an earlier
    // one is still being handled. This helps a fast double tap on the confirm button from sending
    // two withdraw requests.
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
    // The toolbar container is taken as a plain View because the activity only changes its
    // background color.
    target.mBarView = Utils.findRequiredView(source, R.id.base_layout_toolbar, "field 'mBarView'");
    target.mTvCrashPrice = Utils.findRequiredViewAsType(source, R.id.tv_crash_price, "field 'mTvCrashPrice'", TextView.class);
    target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_wx, "field 'mBtnBind' and method 'onBindClick'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind_wx, "field 'mBtnBind'", TextView.class);
    btnBindWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The amount field gets no click binding; the activity only prefills it and reads it.
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onBindClick'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    btnSureClick = view;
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
    RedPacketInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the check above fail on any later call.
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

    // Detaching the listeners removes the anonymous classes that capture the activity, so the
    // views no longer reach it after unbind.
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
