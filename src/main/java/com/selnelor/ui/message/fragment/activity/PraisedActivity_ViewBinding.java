/*
 * Looks up the four views that PraisedActivity marks with @BindView and stores them in its fields,
 * then clears those fields again on unbind. A binding keeps its target until unbind runs, and it
 * can be unbound only once.
 */
package com.selnelor.ui.message.fragment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class PraisedActivity_ViewBinding implements Unbinder {
  private PraisedActivity target;

  public PraisedActivity_ViewBinding(PraisedActivity target) {
    // With no root view given, lookups start from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PraisedActivity_ViewBinding(PraisedActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not in the view tree or the
    // view found has a different type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_message_praised_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_praised_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mAppCompatImageViewLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mAppCompatImageViewLeft'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PraisedActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvToolbarTitle = null;
    target.mAppCompatImageViewLeft = null;
  }
}
