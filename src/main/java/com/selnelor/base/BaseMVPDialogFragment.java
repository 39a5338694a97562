/*
 * Base for MVP dialog pages on RxDialogFragment. initInjector runs once per attach, in onAttach.
 * Each created view is then inflated, bound and attached to the presenter before initView(view)
 * runs. onDestroyView detaches the presenter and releases the bindings, so the presenter outlives
 * the view and is attached again on the next onCreateView. mContext keeps the Context given at
 * attach.
 */
package com.selnelor.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog page base, built like {@link BaseMVPFragment}: layout, bound views, presenter, initView.
 */
public abstract class BaseMVPDialogFragment<P extends BaseContract.BasePresenter> extends RxDialogFragment
        implements BaseContract.BaseView {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract void initView(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // Before onCreateDialog, which may use what initInjector sets up.
        initInjector();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Stays null if initInjector did not set it, and then there is no presenter to attach or
        // detach.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView(view);
        return view;
    }

    @Override
    public void showSuccess(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFail(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // RxDialogFragment supplies bindToLifecycle, whose transformer ends a stream when the
        // fragment reaches the lifecycle event that matches the one in which it was bound.
        return bindToLifecycle();
    }

    @Override
    public void onDestroyView() {
        // Detaching here rather than in onDestroy means the presenter holds no view reference
        // between the view's destruction and a new onCreateView.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
