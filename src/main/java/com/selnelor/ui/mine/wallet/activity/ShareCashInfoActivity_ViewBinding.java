/*
 * Binds ShareCashInfoActivity's views in the Butter Knife manner. It finds ten required views by
 * id in the decor view or a given root and assigns them to the annotated fields. It also routes
 * taps on four of them (back icon, right toolbar text, bind button and confirm button) to the same
 * onBindClick, which tells them apart by id. unbind nulls every field and detaches the four
 * listeners.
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

public class ShareCashInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  private ShareCashInfoActivity target;

  /**
   * Views holding click listeners, kept so unbind can detach each one.
   */
  private View imgBackView;
  private View tvTitleRightView;
  private View btnBindWxView;
  private View btnSureView;

  public ShareCashInfoActivity_ViewBinding(ShareCashInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShareCashInfoActivity_ViewBinding(final ShareCashInfoActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws with this description if the layout has no view with this id.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mImgBack' and method 'onBindClick'");
    target.mImgBack = Utils.castView(view, R.id.iv_toolbar_left, "field 'mImgBack'", AppCompatImageView.class);
    imgBackView = view;
    // The debouncing listener drops a repeat click while one is being handled, so a double tap on
    // back runs onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvTitleRight' and method 'onBindClick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    // The field's type is View, so the plain lookup needs no cast.
    target.mBarView = Utils.findRequiredView(source, R.id.base_layout_toolbar, "field 'mBarView'");
    target.mTvCrashPrice = Utils.findRequiredViewAsType(source, R.id.tv_crash_price, "field 'mTvCrashPrice'", TextView.class);
    target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
    // This view is both stored as a field and given a listener, so the description names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.btn_bind_wx, "field 'mBtnBind' and method 'onBindClick'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind_wx, "field 'mBtnBind'", TextView.class);
    btnBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'", TextView.class);
    // The confirm button also gets a debouncing listener, which keeps a double tap from sending
    // two withdrawal requests.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onBindClick'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShareCashInfoActivity target = this.target;
    // Calling unbind twice throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected along with the layout once the activity is
    // done.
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

    // Each anonymous listener holds the activity, so detaching all four stops the views from
    // keeping it alive.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    btnBindWxView.setOnClickListener(null);
    btnBindWxView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
