/*
 * Connects CommentActivity's four view fields to their views by id and clears them again. The
 * one-argument constructor searches the activity window's decor view; the two-argument form takes
 * any root. unbind may run once per binding.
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

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    public CommentActivity_ViewBinding(CommentActivity target) {
        // The views must already be inflated in the window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CommentActivity_ViewBinding(CommentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_message_praised_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_praised_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mAppCompatImageViewLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mAppCompatImageViewLeft'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // A second unbind throws, because the first has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTvToolbarTitle = null;
        target.mAppCompatImageViewLeft = null;
    }
}
