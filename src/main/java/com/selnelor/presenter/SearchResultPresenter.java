/*
 * Searches for users matching the content for the current member. The whole response goes to
 * setUserList when Util.isRequestSuccess accepts it; otherwise the server message, or a generic
 * string on a thrown error, goes to onError.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;
import android.util.Log;

import com.google.gson.Gson;
import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.SearchResultContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.Util;

public class SearchResultPresenter extends BasePresenter<SearchResultContract.View> implements SearchResultContract.Presenter {


    /**
     * Cached when the presenter is constructed, from the stored user.
     */
    private String mid = SPUtils.getUser(App.getInstance()).getMid();

    @Override
    public void getSearchResult(String content) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("content", content);
        map.put("mid", mid);
        RetrofitManager.createApi2().getSearchResult(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    // Logs the entire response as JSON under the setUserList tag before any check,
                    // so rejected replies are logged as well.
                    Log.e("setUserList", new Gson().toJson(res));
                    if (Util.getInstance().isRequestSuccess(res, res.getCode())) {
                        mView.setUserList(res);
                    } else {
                        mView.onError(res.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }
}
