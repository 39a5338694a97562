/*
 * Pages through the order gift activity list for the view. The two-argument getOrderActivityHeader
 * sends the token and request bean, and the page in that bean decides how a successful result is
 * delivered. Page "1" refreshes the list, and any other page appends to it. Each branch has its
 * own empty-result callback so the view can show an empty state or stop loading more.
 */
package com.selnelor.presenter;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.bean.request.RequestOrderBean;
import com.selnelor.contract.AllOderActivityContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.Util;

public class AllOderActivityPresenter extends BasePresenter<AllOderActivityContract.View>
        implements AllOderActivityContract.Presenter {



    @Override
    public void getOrderActivityHeader(RequestOrderBean requestOrderBean) {

    }

    /**
     * Overload that performs the request; it needs the token passed alongside the request bean.
     */
    public void getOrderActivityHeader(String token, RequestOrderBean requestOrderBean) {
        RetrofitManager.createApi2().getOrderGiftActivity(token,requestOrderBean)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean -> {
                    if (Util.getInstance().isRequestSuccess(bean, bean.getCode())) {
                        // On a successful code, getData() must be non-null, since its size is read
                        // without a check.
                        int dataSize=bean.getData().size();
                        // Page is compared as the string "1", so page "1" with 0 items calls
                        // refreshNotData, and page "3" with 0 items calls loadMoreNotData;
                        // getPage() must not be null.
                        if (  requestOrderBean.getPage().equals("1")) {
                            if (dataSize > 0) {
                                mView.refreshList(bean);
                            } else {
                                mView.refreshNotData();
                            }
                        } else {
                            if (dataSize > 0) {
                                mView.loadMoreList(bean);
                            } else {
                                mView.loadMoreNotData();
                            }
                        }

                    } else {
                        mView.onError(bean.getMsg());
                    }
                }, throwable -> {
                    // The stack trace is printed before the generic failure text is shown.
                    throwable.printStackTrace();
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });

    }
}
