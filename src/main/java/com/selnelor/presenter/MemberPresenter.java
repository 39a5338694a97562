/*
 * Loads the data for getSpree through the getOnline call and creates card purchase orders for the
 * membership screen. Unlike the other presenters, success here is a direct check that the response
 * code equals 200. Both server failures and stream errors go to onError, the latter with a generic
 * resource string.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.GoPayBean;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.MemberContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.ui.mine.fragment.bean.SpreeBean;
import com.selnelor.utils.utils.LogUtil;

import java.util.Map;

public class MemberPresenter extends BasePresenter<MemberContract.View> implements MemberContract.Presenter {


    @Override
    public void getSpree() {
       Map<String, Object> map = new ArrayMap<>();
        map.put("mid", "mid");
        RetrofitManager.createApi2()
                .getOnline(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(response -> {
                    LogUtil.Log("response","responsedddd =");

                    // Any code other than 200, such as 201, counts as a failure and shows the
                    // server message.
                    if (response.getCode() == 200) {
                        mView.onSuccess(response.getData() );
                    } else{
                        mView.onError(response.getMsg());
                    }
                }, throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    @Override
    public void getBuyCardOrder( String mid,String package_id) {
        LogUtil.Log("response","responsedddd =");
       Map<String, Object> map = new ArrayMap<>();
        map.put("mid", mid);
        // The chosen package id is sent together with the member id to create the order.
        map.put("package_id", package_id);
        RetrofitManager.createApi2()
                .getBuyCardOrder(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(response -> {
                    LogUtil.Log("response","responsedddd =");

                    if (response.getCode() == 200) {
                        // The order data goes to onOrderSuccess, a callback separate from the
                        // onSuccess used by getSpree.
                        mView.onOrderSuccess(response.getData() );
                    } else{
                        mView.onError(response.getMsg());
                    }
                }, throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }
}
