/*
 * Sends video publishing requests for a view. submitVideoList posts a whole PublishVideoBean, and
 * getUpLoadVideoList posts four string fields describing an uploaded video. Both use the same
 * chain: a request from createApi2, the scheduler and lifecycle transformers, then a code check.
 * In both methods every non-200 reply and every thrown error goes to onError, while successes go
 * to onSuccess or onVideoSuccess respectively.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.bean.PublishVideoBean;
import com.selnelor.contract.PublishVideoContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;

public class PublishVideoPresenter extends BasePresenter<PublishVideoContract.View> implements PublishVideoContract.Presenter {

    @Override
    public void submitVideoList(PublishVideoBean pushVideoBean) {
        RetrofitManager.createApi2()
                .publishVideoList(pushVideoBean)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    // On code 200 the whole response, not just its data, is handed to onSuccess.
                    if (res.getCode() == 200) {
                        mView.onSuccess(res);
                    } else {
                        mView.onError(res.getMsg());
                    }
                }, throwable -> {
                    // Failures go to onError, as in getUpLoadVideoList, which hides the loading view.
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });

    }

    @Override
    public void getUpLoadVideoList(String Title, String FileName, String CateId, String CoverURL) {
        // Keys are sent with exactly this capitalisation: Title, FileName, CateId, CoverURL. The
        // four arguments are stored as given, with no checks for null or empty values.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("Title", Title);
        map.put("FileName", FileName);
        map.put("CateId", CateId);
        map.put("CoverURL", CoverURL);
        RetrofitManager.createApi2()
                .sendUpLoadVideo(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    if (res.getCode() == 200) {
                        // This success callback differs from submitVideoList's, so the view can
                        // tell the two replies apart even though both share onError.
                        mView.onVideoSuccess(res);
                    } else {
                        mView.onError(res.getMsg());
                    }
                }, throwable -> {
                    // A thrown error gets a generic localized message rather than the server's
                    // text, because no response body exists.
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }


}
