/*
 * Connects AttentionActivity's four view fields to their views by id and clears them again. The
 * one-argument constructor uses the activity window's decor view as the search root; the
 * two-argument form takes any root. unbind may run once per binding.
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

public class AttentionActivity_ViewBinding implements Unbinder {
    private AttentionActivity target;

    public AttentionActivity_ViewBinding(AttentionActivity target) {
        // Searches the whole window, so the views must already be inflated, as they are after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public AttentionActivity_ViewBinding(AttentionActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // provide all four.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_message_praised_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_praised_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mAppCompatImageViewLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mAppCompatImageViewLeft'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        AttentionActivity target = this.target;
        // Guards against a second unbind; the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTvToolbarTitle = null;
        target.mAppCompatImageViewLeft = null;
    }
}
