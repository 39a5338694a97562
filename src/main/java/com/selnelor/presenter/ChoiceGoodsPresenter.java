/*
 * Loads one page of a member's product list for a product type and like flag, and feeds it to the
 * view's paged list callbacks. The request carries Util's bearer header plus fixed order_by "all"
 * and event_type "leaderHome". Page 1 replaces the list through setFirstData, while later pages
 * are appended through onLoadMoreSuccess.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.ChoiceGoodsContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.Util;

public class ChoiceGoodsPresenter extends BasePresenter<ChoiceGoodsContract.View> implements ChoiceGoodsContract.Presenter {

    @Override
    public void getProductList(int page, String type, String mid, String auth_mid,int like) {
        // A page shorter than pageSize marks the end of the data. For example, page 1 with 7 items
        // calls setFirstData then onLoadMoreEnd, while page 3 with 10 items calls
        // onLoadMoreSuccess then onLoadMoreComplete.
        final int pageSize = 10;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("product_type", type);
        params.put("mid", mid);
        params.put("auth_mid", auth_mid);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("order_by", "all");
        params.put("event_type", "leaderHome");
        params.put("is_like", like);

        RetrofitManager.createApi2().getProductList(Util.getBearerHeader(), params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    // getData() is sized without a null check, so an accepted reply must carry a
                    // list.
                    if (Util.getInstance().isRequestSuccess(res, res.getCode())) {
                        // A full first page gets no onLoadMoreComplete call, only setFirstData.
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
                    // The stack trace is printed before the view shows the generic failure string.
                    throwable.printStackTrace();
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });

    }
}
