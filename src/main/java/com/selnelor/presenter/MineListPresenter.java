/*
 * Feeds a MineListContract view with a user's counts and a paged product list. getUserCount sends
 * mid, routes code 200 data to onSuccess and sends the message for other codes to onError.
 * getProductList sends a fixed page size of 10 along with the bearer header from Util, and it
 * judges success through Util.isRequestSuccess rather than a raw 200 check. Page 1 goes to
 * setFirstData and later pages to onLoadMoreSuccess, and in both cases a page shorter than
 * pageSize ends load-more.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.bean.HomepageItemBean;
import com.selnelor.contract.MineListContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.ui.mine.fragment.bean.MineUserCountBean;
import com.selnelor.utils.utils.LogUtil;
import com.selnelor.utils.utils.Util;

import java.util.Map;

public class MineListPresenter extends BasePresenter<MineListContract.View> implements MineListContract.Presenter {
    @Override
    public void getUserCount(String mid) {
        Map<String, Object> map= new ArrayMap<>();
        map.put("mid",mid);
        RetrofitManager.createApi2().getUserCount(map).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(response->{
                    LogUtil.Log("responsecount","responsedddd ="+"");
                    if (response.getCode()==200){
                        mView.onSuccess(response.getData());
                    }else {
                     mView.onError(response.getMsg());
                    }

                },throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));

    }

    @Override
    public void getProductList(int page,String type,String mid,String auth_mid,int like) {

        // pageSize is sent to the server and also used below as the end-of-list threshold, so one
        // change keeps both in step.
        int pageSize = 10;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("product_type", type);
        params.put("mid", mid);
        params.put("auth_mid", auth_mid);
        params.put("page", page);
        params.put("pageSize", pageSize);
        // order_by and event_type are fixed for this screen, while is_like carries the caller's
        // like flag.
        params.put("order_by", "all");
        params.put("event_type", "leaderHome");
        params.put("is_like", like);
        RetrofitManager.createApi2().getProductList(Util.getBearerHeader(), params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    if (Util.getInstance().isRequestSuccess(res,res.getCode())) {
                        // Unlike the message lists, a short first page also calls onLoadMoreEnd.
                        // For example, 4 items on page 1 give setFirstData then onLoadMoreEnd,
                        // while 10 items leave load-more open.
                        if (page == 1) {
                            mView.setFirstData(res.getData());
                            if (res.getData().size() < pageSize) {
                                mView.onLoadMoreEnd();
                            }
                        } else {
                            mView.onLoadMoreSuccess(res.getData());
                            if (res.getData().size() < pageSize) {
                                mView.onLoadMoreEnd();
                            } else {
                                mView.onLoadMoreComplete();
                            }
                        }
                    } else {
                        if (page == 1) {
                            mView.onError(res.getMsg());
                        } else {
                            mView.onError(res.getMsg());
                        }
                    }

                }, throwable -> {
                    // The stack trace is printed before the view is told, so the cause stays in
                    // the log.
                    throwable.printStackTrace();
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }
}
