package com.selnelor.base;

/**
 * Holds the view a presenter reports to, between attach and detach.
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {

    /**
     * mView is null outside attach and detach. Check it before use in late callbacks.
     */
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
