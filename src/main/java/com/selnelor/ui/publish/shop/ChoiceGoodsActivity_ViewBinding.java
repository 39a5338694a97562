/*
 * Looks up five views of ChoiceGoodsActivity by id and stores them in its fields; unbind() clears
 * them again. Binding must happen after the activity's layout is set, and each binding can be
 * unbound once.
 */
package com.selnelor.ui.publish.shop;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

/**
 * Binds the goods list, its refresh layout, the toolbar back icon and title, and the submit text
 * of ChoiceGoodsActivity.
 */
public class ChoiceGoodsActivity_ViewBinding implements Unbinder {
  private ChoiceGoodsActivity target;

  public ChoiceGoodsActivity_ViewBinding(ChoiceGoodsActivity target) {
    // Looks the views up in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceGoodsActivity_ViewBinding(ChoiceGoodsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not of the expected
    // class, naming the field in the message. A layout that drops one of these ids therefore fails
    // at bind time.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleView'", RecyclerView.class);
    target.mSpRefresh = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'mSpRefresh'", SwipeRefreshLayout.class);
    target.mAppCompatImageViewLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mAppCompatImageViewLeft'", AppCompatImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoiceGoodsActivity target = this.target;
    // target is cleared before the fields, so a second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.mRecycleView = null;
    target.mSpRefresh = null;
    target.mAppCompatImageViewLeft = null;
    target.mTvToolbarTitle = null;
    target.tv_submit = null;
  }
}
