/*
 * Loads pages of the list served by getMSList with Util's bearer header and feeds them to the
 * view's paged callbacks. Page 1 goes through setProductLis and later pages through
 * onLoadMoreSuccess. It uses androidx's ArrayMap, and its mid parameter is always the constant 0
 * rather than the stored user.
 */
package com.selnelor.presenter;

import androidx.collection.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.HomepageMSContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.Util;

public class HomepageMSPresenter extends BasePresenter<HomepageMSContract.View> implements HomepageMSContract.Presenter {


    @Override
    public void getMinSuList(int page) {
        // With pageSize 10, a reply with fewer than 10 items ends paging. Page 1 with 4 items
        // calls setProductLis then onLoadMoreEnd, while page 2 with 10 items calls
        // onLoadMoreSuccess then onLoadMoreComplete.
        final int pageSize = 10;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageSize", pageSize);
        params.put("mid", 0);
        params.put("page", page);


        RetrofitManager.createApi2().getMSList(Util.getBearerHeader(), params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    // getData() is sized without a null check, so an accepted reply must include a
                    // list.
                    if (Util.getInstance().isRequestSuccess(res, res.getCode())) {
                        // A full first page triggers neither onLoadMoreEnd nor onLoadMoreComplete,
                        // only setProductLis.
                        if (page == 1) {
                            mView.setProductLis(res.getData());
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
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));

                });
    }
}
