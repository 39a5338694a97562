/*
 * Binds EncourageRecordActivity's annotated view fields to its layout and sends clicks on the two
 * toolbar views to its onBindClick, following ButterKnife's Unbinder contract. Only the back and
 * right toolbar views get listeners and are kept in fields. The list, the empty text and the
 * refresh layout are bound as fields only. unbind nulls every bound field and detaches both
 * listeners, and it may succeed only once.
 */
package com.selnelor.ui.mine.wallet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnelor.R;

public class EncourageRecordActivity_ViewBinding implements Unbinder {
    private EncourageRecordActivity target;

    /**
     * These two views are the only ones given listeners, so they are the only views unbind must
     * detach.
     */
    private View toolbarLeftView;
    private View toolbarRightView;

    public EncourageRecordActivity_ViewBinding(EncourageRecordActivity target) {
        // Looks up views under the window's decor view, so the layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public EncourageRecordActivity_ViewBinding(final EncourageRecordActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitleBar'", TextView.class);
        // A single lookup feeds both the mImgBack field and the click handler.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mImgBack' and method 'onBindClick'");
        target.mImgBack = Utils.castView(view, R.id.iv_toolbar_left, "field 'mImgBack'", AppCompatImageView.class);
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvTitleRight' and method 'onBindClick'");
        target.mTvTitleRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvTitleRight'", TextView.class);
        toolbarRightView = view;
        // The debouncing listener drops repeat clicks until the main thread re-enables it, so a
        // fast double tap opens one cash record screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // The list, the empty text and the refresh layout have no click binding, so no reference
        // is kept for unbind.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EncourageRecordActivity target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitleBar = null;
        target.mImgBack = null;
        target.mTvTitleRight = null;
        target.mRecyclerView = null;
        target.mTvEmpty = null;
        target.mSwipeRefreshLayout = null;

        // Detaching the listeners releases the anonymous classes that hold the activity.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
    }
}
