/*
 * Loads one page of videos for the given mid and pk and turns the reply into view calls.
 * getVideoList sends the three values as a request map, then routes the answer by page: page 1
 * goes to the refresh callbacks and any later page goes to the load-more callbacks, each with its
 * own no-data case when the list is empty. A thrown error shows a generic failure string from
 * resources, and a reply that fails the success check passes its msg to showSuccess.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.VideoPlayContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.Util;

public class VideoPlayPresenter extends BasePresenter<VideoPlayContract.View> implements VideoPlayContract.Presenter {

    public VideoPlayPresenter() {
    }

    @Override
    public void getVideoList(String mid, String pk, final int page) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", mid);
        map.put("pk", pk);
        map.put("page", page);
        RetrofitManager.createApi2().getVideoList(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean -> {
                    if (Util.getInstance().isRequestSuccess(bean, bean.getCode())) {
                        int len = bean.getData().size();
                        // page is final so the lambda can read it. For example, page 1 with 0
                        // items calls refreshNotData, page 3 with 0 items calls loadMoreNotData,
                        // and page 3 with 10 items calls loadMoreVideoList.
                        if (page == 1) {
                            if (len > 0) {
                                mView.refreshVideoList(bean.getData());
                            } else {
                                mView.refreshNotData();
                            }
                        } else {
                            if (len > 0) {
                                mView.loadMoreVideoList(bean.getData());
                            } else {
                                mView.loadMoreNotData();
                            }
                        }
                    } else {
                        mView.showSuccess(bean.getMsg());
                    }
                }, throwable -> {
                    mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }
}
