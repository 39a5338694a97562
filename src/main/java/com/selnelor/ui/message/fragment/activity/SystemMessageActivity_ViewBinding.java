/*
 * Finds SystemMessageActivity's four @BindView views by id and writes them into its fields; unbind
 * clears them again. Each binding serves one activity and can be unbound only once.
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

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    // Without a given root, views are found from the window's decor view, so the content view must
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
    this.target = target;

    // These are the like-list layout's ids, matching the layout the activity inflates. A missing
    // id or a view of the wrong type throws an exception naming the field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_message_praised_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_praised_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mAppCompatImageViewLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mAppCompatImageViewLeft'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SystemMessageActivity target = this.target;
    // Calling unbind a second time throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity no longer holds these views after unbind.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvToolbarTitle = null;
    target.mAppCompatImageViewLeft = null;
  }
}
