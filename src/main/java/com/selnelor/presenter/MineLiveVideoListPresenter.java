/*
 * Loads a paged live-back video list into a MineLiveVideoListContract view. getLiveBackList sends
 * live_mid, the page and the caller's pageSize, and checks the result with Util.isRequestSuccess.
 * It sends page 1 to refreshLiveVideoList and later pages to loadMoreLiveVideoList, and it reports
 * failures through onError.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.bean.LiveDataBean;
import com.selnelor.contract.MineLiveVideoListContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.Util;

import java.util.Map;

public class MineLiveVideoListPresenter extends BasePresenter<MineLiveVideoListContract.View> implements MineLiveVideoListContract.Presenter {

    /**
     * The end test compares against the caller's pageSize, so the same value belongs on every
     * page. With pageSize 20, a page of 15 items calls onLoadMoreEnd, and a later page of 20 calls
     * onLoadMoreComplete.
     */
    @Override
    public void getLiveBackList(int page, int pageSize, String live_mid) {
        Map<String, Object> map= new ArrayMap<>();
        map.put("live_mid",live_mid);
        map.put("page",page);
        map.put("pageSize",pageSize);
        RetrofitManager.createApi2().getLiveBackList(map).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res->{
                    if (Util.getInstance().isRequestSuccess(res,res.getCode())) {
                        // A short first page ends load-more right after the refresh, so the view
                        // never asks for page 2.
                        if (page == 1) {
                            mView.refreshLiveVideoList(res.getData());
                            if (res.getData().size() < pageSize) {
                                mView.onLoadMoreEnd();
                            }
                        } else {
                            mView.loadMoreLiveVideoList(res.getData());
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
                },throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }
}
