package com.selnelor.base;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * The view and presenter contracts every screen contract extends.
 */
public interface BaseContract {

    /**
     * Both methods take the text to show to the user.
     */
    interface BaseView {
        void showSuccess(String message);

        void showFail(String message);

        /**
         * Ends a request when the screen that made it goes away.
         */
        <T> LifecycleTransformer<T> bindToLife();
    }

    /**
     * A presenter may call its view only between attachView and detachView.
     */
    interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }
}
