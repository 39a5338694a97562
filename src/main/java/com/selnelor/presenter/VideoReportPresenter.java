/*
 * Loads the list of report content for videos and sends a report naming a reported member and a
 * creator member. Both methods send an ArrayMap through RetrofitManager.createApi2() and apply the
 * shared scheduler and the view's bindToLife transformers. A reply that passes isRequestSuccess
 * triggers one view callback, and a thrown error shows a generic failure string from resources. A
 * reply that fails the success check calls nothing on the view.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.VideoReportContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.Util;

public class VideoReportPresenter extends BasePresenter<VideoReportContract.View> implements VideoReportContract.Presenter {

    public VideoReportPresenter() {
    }

    @Override
    public void getReportList() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("id", 0);
        RetrofitManager.createApi2().getVideoReport(arrayMap)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(baseBean -> {
                    if (Util.getInstance().isRequestSuccess(baseBean, baseBean.getCode())) {
                        // The view receives only the content of data, not the whole reply.
                        mView.refreshVideoReport(baseBean.getData().getContent());
                    }
                }, throwable -> {
                    mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void publishReport(String reportedMid, String creatorMid, String reason) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // The map keys are snake_case while the parameters are camelCase, and only the key strings
        // are sent, so a rename of the parameters does not change the request.
        arrayMap.put("reported_mid", reportedMid);
        arrayMap.put("creator_mid", creatorMid);
        arrayMap.put("reason", reason);
        RetrofitManager.createApi2().publishReport(arrayMap)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(baseBean -> {
                    if (Util.getInstance().isRequestSuccess(baseBean, baseBean.getCode())) {
                        mView.reportSuccess();
                    }
                }, throwable -> {
                    mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }
}
