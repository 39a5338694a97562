/*
 * Fetches the default search word for the given index and returns it to the view together with
 * that index, so the view can tell which request a reply answers.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.HomepageHostContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.Util;

public class HomepageHostPresenter extends BasePresenter<HomepageHostContract.View> implements HomepageHostContract.Presenter {

    @Override
    public void getDefaultSearchWord(int index) {

        ArrayMap<String, Object> map = new ArrayMap<>();
        // The server type is one more than the index: index 0 sends type 1 and index 2 sends type
        // 3. The original index, not the type, is handed back to setDefaultSearchWord.
        map.put("type", index + 1);
        RetrofitManager.createApi2().getDefaultSearchWord(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(homepageSearchWordBean -> {
                    if (Util.getInstance().isRequestSuccess(homepageSearchWordBean, homepageSearchWordBean.getCode())) {
                        mView.setDefaultSearchWord(homepageSearchWordBean, index);
                    } else {
                        mView.onError(homepageSearchWordBean.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }
}
