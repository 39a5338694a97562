/*
 * Loads two paged feeds for the home screen, a product list and a followed-content list, and
 * reports each page to the view. Both methods build a parameter map and call the second API client
 * with a bearer header. The response handler then separates the first page, which replaces the
 * list, from later pages, which are appended. A page shorter than the fixed size of 10 tells the
 * view there is nothing more to load, and a stream error shows a generic string from resources.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.bean.HomepageItemBean;
import com.selnelor.contract.HomepageContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.Util;

public class HomepagePresenter extends BasePresenter<HomepageContract.View> implements HomepageContract.Presenter {

    /**
     * Read once when the presenter is built, but both request methods look the member id up again
     * from SPUtils on each call.
     */
    private String mid;

    public HomepagePresenter() {
        mid = SPUtils.getUser(App.getInstance()).getMid();
    }

    @Override
    public void getProductList(final int page, String type) {
        // Also the end-of-list threshold: a response with fewer items than this is treated as the
        // last page.
        final int pageSize = 10;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("product_type", "3,4,5");
        // The member id is read at call time, so a user change after construction is picked up
        // here.
        params.put("mid", SPUtils.getUser(App.getInstance()).getMid());
        params.put("auth_mid", "");
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("order_by", "");
        params.put("event_type", "home");
        params.put("is_like", 0);
        RetrofitManager.createApi2()
                .getProductList(Util.getBearerHeader(), params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    // Success is judged by Util's isRequestSuccess on the response and its code.
                    if (Util.getInstance().isRequestSuccess(res,res.getCode())) {
                        // Page 1 replaces the list. For example, 7 items calls setProductLis and
                        // then onLoadMoreEnd, while 10 items calls only setProductLis.
                        if (page == 1) {
                            mView.setProductLis(res.getData());
                            if(res.getData().size()<pageSize){
                                mView.onLoadMoreEnd();
                            }
                        } else {
                            // Later pages append. For example, page 3 with 10 items gets
                            // onLoadMoreComplete so more can load, while 4 items gets
                            // onLoadMoreEnd.
                            mView.onLoadMoreSuccess(res.getData());
                            if(res.getData().size()<pageSize){
                                mView.onLoadMoreEnd();
                            }else{
                                mView.onLoadMoreComplete();
                            }

                        }
                    } else {
                        // The server message goes to onError in the same way on the first and on
                        // later pages.
                        if (page == 1) {
                            mView.onError(res.getMsg());
                        }else {
                            mView.onError(res.getMsg());
                        }

                    }
                }, throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    @Override
    public void getFocusContentList(int page) {
        // Not sent to the server here; it only sets the short-page threshold that ends load-more.
        final int pageSize = 10;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("mid", SPUtils.getUser(App.getInstance()).getMid());
        params.put("page", page);
        RetrofitManager.createApi2()
                .getFocusContentList(Util.getBearerHeader(), params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    if (Util.getInstance().isRequestSuccess(res,res.getCode())) {
                        // Same page handling as getProductList: page 1 goes to setProductLis and
                        // later pages go to onLoadMoreSuccess.
                        if (page == 1) {
                            mView.setProductLis(res.getData());
                            if(res.getData().size()<pageSize){
                                mView.onLoadMoreEnd();
                            }
                        } else {
                            mView.onLoadMoreSuccess(res.getData());

                            if(res.getData().size()<pageSize){
                                mView.onLoadMoreEnd();
                            }else{
                                mView.onLoadMoreComplete();
                            }
                        }
                    } else {
                        if (page == 1) {
                            mView.onError(res.getMsg());
                        }else {
                            mView.onError(res.getMsg());
                        }

                    }
                }, throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }
}
