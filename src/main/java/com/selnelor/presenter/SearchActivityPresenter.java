/*
 * Fetches hot search recommendations for the search screen with a single request that takes an
 * empty string argument. The whole response goes to setRecommendList when Util.isRequestSuccess
 * accepts it. Rejections and thrown errors both go to onError.
 */
package com.selnelor.presenter;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.SearchActivityContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.Util;

public class SearchActivityPresenter extends BasePresenter<SearchActivityContract.View> implements SearchActivityContract.Presenter {

    @Override
    public void getRecommendList() {
        RetrofitManager.createApi2().getSearchHotRecommendList("")
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    // Success is decided by the shared helper, which looks at both the response
                    // and its code, rather than by comparing the code with 200.
                    if (Util.getInstance().isRequestSuccess(res, res.getCode())) {
                        mView.setRecommendList(res);
                    } else {
                        mView.onError(res.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }
}
