/*
 * Fetches the gift list and the member's balance for the live gift panel. The view receives the
 * gifts together with the balance as text. A non-success response sends the server message to
 * showSuccess, and a stream error sends a generic resource string to showFail.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.bean.LiveGiftBean;
import com.selnelor.contract.LiveGiftContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.Util;

public class LiveGiftPresenter extends BasePresenter<LiveGiftContract.View> implements LiveGiftContract.Presenter {

    @Override
    public void getGiftList(String mid) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid",mid);

        RetrofitManager.createApi2()
                .getGiftsList(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean->{
                    if(Util.getInstance().isRequestSuccess(bean,bean.getCode())){
                        // The balance is turned into text with String.valueOf, so a balance of 25
                        // arrives as "25".
                        mView.refreshLiveGift(bean.getData(),String.valueOf(bean.getBalance()));
                    }else{
                        mView.showSuccess(bean.getMsg());
                    }
                },throwable -> mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

}
