/*
 * Base for MVP pages on MiddleLazyFragment. The fragment joins EventBus in onCreate and leaves it
 * in onDestroy. Each view created in onCreateView is inflated, bound, given a presenter through
 * initInjector, attached, and passed to initView. onDestroyView reverses those steps after closing
 * the loading dialog. Because the EventBus registration outlives the view, an event can arrive
 * after onDestroyView, when the bound fields are already null.
 */
package com.selnelor.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnelor.middle.MiddleLazyFragment;
import com.trello.rxlifecycle3.LifecycleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Page base: inflates {@link #getLayoutId()}, binds the views, lets the subclass make its
 * presenter and attaches it, then calls {@link #initView(View)}. Pages that have
 * {@code @Subscribe} methods are registered on EventBus here, for as long as the page lives.
 */
public abstract class BaseMVPFragment<P extends BaseContract.BasePresenter> extends MiddleLazyFragment
        implements BaseContract.BaseView {

    protected P mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog mLoading;

    protected abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract void initView(View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids the EventBusException that EventBus throws when the same
        // object registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                // register scans the class for @Subscribe methods and throws when it finds none;
                // that exception is swallowed below.
                EventBus.getDefault().register(this);
            } catch (EventBusException noSubscriberMethods) {
                // a page without @Subscribe methods listens to nothing
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Unlike in BaseMVPActivity, initInjector runs once per created view, so a page whose view
        // is rebuilt calls it again before attaching.
        initInjector();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView(view);
        return view;
    }

    public void showLoading() {
        if (mLoading == null) {
            // Created on first use and reused afterwards; it takes the current Context, so call
            // this only while the fragment is attached.
            mLoading = new ProgressDialog(getContext());
            mLoading.setCancelable(false);
        }
        mLoading.show();
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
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
        return bindToLifecycle();
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
