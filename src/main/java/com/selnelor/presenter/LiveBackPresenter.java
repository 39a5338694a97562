/*
 * Backs the live replay screen with three requests: the live product list, following a user and
 * liking a live entry. Each method builds a small map and calls the second API client. The parsed
 * data goes to the view on success. When the request is not judged successful, the server message
 * goes to showSuccess. When the stream errors, a generic resource string goes to showFail.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.bean.FollowUserBean;
import com.selnelor.bean.LiveLikeBean;
import com.selnelor.bean.LiveProductBean;
import com.selnelor.contract.LiveBackContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.Util;

public class LiveBackPresenter extends BasePresenter<LiveBackContract.View> implements LiveBackContract.Presenter {

    @Override
    public void getLiveProductList() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The product list is always requested with id 0.
        map.put("id",0);

        RetrofitManager.createApi2()
                .getLiveProductList(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean->{
                    if(Util.getInstance().isRequestSuccess(bean,bean.getCode())){
                        // An empty list calls noLiveProductList instead of passing an empty list
                        // to refreshLiveProductList.
                        if(bean.getData().size()>0){
                            mView.refreshLiveProductList(bean.getData());
                        }else{
                            mView.noLiveProductList();
                        }
                    }else{
                        mView.showSuccess(bean.getMsg());
                    }
                },throwable -> mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }


    @Override
    public void followUser(String mid, String follow_mid) {
        ArrayMap<String, Object> map = new ArrayMap<>();

        map.put("mid",mid);
        map.put("follow_mid",follow_mid);

        RetrofitManager.createApi2()
                .toFollow(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean->{
                    // The follow response carries its code as a string, so it is parsed to int
                    // before the success check; a non-numeric code makes parseInt throw inside the
                    // success handler.
                    if(Util.getInstance().isRequestSuccess(bean, Integer.parseInt(bean.getCode()))){
                        // Only the returned follow status reaches the view.
                        mView.refreshFollow(bean.getData().getStatus());
                    }else{
                        mView.showSuccess(bean.getMsg());
                    }
                },throwable -> mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    @Override
    public void liveLike(int id) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id",id);

        RetrofitManager.createApi2()
                .liveLike(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean->{
                    if(Util.getInstance().isRequestSuccess(bean,bean.getCode())){
                        // Passes on the like count returned by the server rather than a locally
                        // incremented value.
                        mView.refreshLiveLike(bean.getData().getZan_num());
                    }else{
                        mView.showSuccess(bean.getMsg());
                    }
                },throwable->mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }
}
