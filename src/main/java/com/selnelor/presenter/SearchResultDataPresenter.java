/*
 * Loads paged search results for the current member and feeds them to a list that supports loading
 * more pages. Each call sends fixed filter values together with the page number, sort order and
 * search text. The size of the returned page then decides whether the view should stop paging.
 */
package com.selnelor.presenter;

import androidx.collection.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.SearchResultDataContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.Util;

public class SearchResultDataPresenter extends BasePresenter<SearchResultDataContract.View> implements SearchResultDataContract.Presenter {

    /**
     * Read once when the presenter is created, so every search sends the member id that was stored
     * at that moment.
     */
    private String mid = SPUtils.getUser(App.getInstance()).getMid();

    @Override
    public void getSearchData(int page, String order_by, String content) {

        // A fixed page size of 10 is sent to the server and also serves as the end-of-data
        // threshold below.
        int pageSize = 10;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("product_type", "3,4,5");
        params.put("mid", mid);
        params.put("auth_mid", "");
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("order_by", order_by);
        params.put("event_type", "home");
        //0全部  1关注
        params.put("is_like", 0);
        params.put("content", content);

        RetrofitManager.createApi2().getSearchResultData(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    if (Util.getInstance().isRequestSuccess(res, res.getCode())) {
                        // Page 1 replaces the list. If fewer than 10 items come back, say 7,
                        // onLoadMoreEnd tells the view there is nothing more. A full first page of
                        // 10 triggers neither onLoadMoreEnd nor onLoadMoreComplete.
                        if (page == 1) {
                            mView.setProductLis(res.getData());
                            if (res.getData().size() < pageSize) {
                                mView.onLoadMoreEnd();
                            }
                        } else {
                            // Later pages append to the list. Exactly 10 items calls
                            // onLoadMoreComplete so another page can be requested, while 0 to 9
                            // items call onLoadMoreEnd.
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
