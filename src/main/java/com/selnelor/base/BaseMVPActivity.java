/*
 * Base activity for MVP screens. onCreate runs these steps in order: setContentView, view binding,
 * initInjector (where the subclass sets mPresenter), attaching the presenter, then initView.
 * initView can therefore use bound views and an attached presenter. onDestroy closes any loading
 * dialog, then detaches and unbinds. showLoading and hideLoading share one ProgressDialog created
 * on first use.
 */
package com.selnelor.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.selnelor.middle.MedialActivity;
import com.trello.rxlifecycle3.LifecycleTransformer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screen base: lays out {@link #getLayoutId()}, binds the views, lets the subclass make its
 * presenter and attaches it to the screen, then calls {@link #initView()}.
 * It does not register EventBus: the screens that listen register themselves.
 */
public abstract class BaseMVPActivity<P extends BaseContract.BasePresenter> extends MedialActivity
        implements BaseContract.BaseView {

    protected P mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog mLoading;

    protected abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract void initView();

    /**
     * The unchecked warning comes from calling attachView with this on the raw presenter type P.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initInjector();
        // A subclass that leaves mPresenter null in initInjector gets neither an attach nor a
        // detach.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
    }

    public void showLoading() {
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            // Not cancelable, so the back key cannot close it; only hideLoading does.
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
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFail(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Delegates to bindToLifecycle, inherited through MedialActivity; the returned transformer
        // ends a stream at the matching lifecycle end.
        return bindToLifecycle();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
