/*
 * The View has callbacks for a first page (refreshList, refreshNotData), for later pages
 * (loadMoreList, loadMoreNotData) and for a header. The Presenter declares only
 * getOrderActivityHeader.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.request.RequestOrderBean;
import com.selnelor.bean.response.ResponseOrderBean;

/**
 * Pairs an order list page with its presenter, which pages the user's orders.
 */
public class AllOderActivityContract {
    public interface View extends BaseContract.BaseView {
        void refreshList(ResponseOrderBean bean);
        void refreshNotData();
        void loadMoreList(ResponseOrderBean bean);
        void loadMoreNotData();
        /**
         * Takes the same ResponseOrderBean as the list callbacks.
         */
        void showOrderActivityHeader(ResponseOrderBean bean);
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<AllOderActivityContract.View> {
        void getOrderActivityHeader(RequestOrderBean requestOrderBean);
    }
}
