/*
 * Binds EncourageFrozenInfoActivity's annotated fields to views in its layout and routes clicks
 * from four views to its onBindClick, following ButterKnife's Unbinder contract. The constructor
 * looks up each required view and casts it where the field has a specific type. It keeps the four
 * clickable views in fields so that unbind can detach their listeners later. unbind nulls the
 * activity's view fields and removes those listeners, and it may succeed only once.
 */
package com.selnelor.ui.mine.wallet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnelor.R;

public class EncourageFrozenInfoActivity_ViewBinding implements Unbinder {
    private EncourageFrozenInfoActivity target;

    private View toolbarLeftView;
    private View toolbarRightView;
    private View convertView;
    private View toCashView;

    public EncourageFrozenInfoActivity_ViewBinding(EncourageFrozenInfoActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public EncourageFrozenInfoActivity_ViewBinding(final EncourageFrozenInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitleBar'", TextView.class);
        // One lookup serves both the field and the click handler, and the description names both
        // so a missing view reports which bindings needed it.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mImgBack' and method 'onBindClick'");
        target.mImgBack = Utils.castView(view, R.id.iv_toolbar_left, "field 'mImgBack'", AppCompatImageView.class);
        toolbarLeftView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it is re-enabled on the
        // main thread, so a quick double tap calls onBindClick once.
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
        // mBarView is declared as a plain View, so no cast is needed.
        target.mBarView = Utils.findRequiredView(source, R.id.base_layout_toolbar, "field 'mBarView'");
        target.mTvSumHeader = Utils.findRequiredViewAsType(source, R.id.tv_sum_header, "field 'mTvSumHeader'", TextView.class);
        target.mTvFrozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'mTvFrozen'", TextView.class);
        target.mTvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'mTvOver'", TextView.class);
        target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
        target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'", TextView.class);
        // btn_convert and btn_to_cash have no field; they are looked up only to attach the click
        // handler and are kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_convert, "method 'onBindClick'");
        convertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_to_cash, "method 'onBindClick'");
        toCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EncourageFrozenInfoActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above.
        this.target = null;

        target.mTvTitleBar = null;
        target.mImgBack = null;
        target.mTvTitleRight = null;
        target.mBarView = null;
        target.mTvSumHeader = null;
        target.mTvFrozen = null;
        target.mTvOver = null;
        target.mTvPercent = null;
        target.mTvMark = null;

        // Removing the listeners drops the anonymous classes that still reference the activity
        // through target.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        convertView.setOnClickListener(null);
        convertView = null;
        toCashView.setOnClickListener(null);
        toCashView = null;
    }
}
