/*
 * Serves a MineContract view with profile data, a share image and follow requests. Each method
 * builds its parameter map, calls one endpoint and subscribes through the scheduler and bindToLife
 * transformers. getUserInfo reports non-200 codes with the server message, while getShare and
 * getFollow call the view only on code 200. All three turn a thrown error into the shared
 * localized failure string.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.bean.ShareBean;
import com.selnelor.contract.MineContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.ui.mine.fragment.bean.MineUserInfoBean;
import com.selnelor.utils.utils.LogUtil;

import java.util.Map;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {



    /**
     * Same request as MineEditPresenter.getUserInfo: both ids are sent, the data goes to onSuccess
     * on code 200, and getMsg() goes to onError otherwise.
     */
    @Override
    public void getUserInfo(String mid, String visitors_mid) {
        Map<String, Object> map= new ArrayMap<>();
        map.put("mid",mid);
        map.put("visitors_mid",visitors_mid);
        RetrofitManager.createApi2().getUserInfo(map).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(response->{
                    LogUtil.Log("response","responsedddd ="+"");
                            if (response.getCode()==200){
                                mView.onSuccess(response.getData());
                            }else {
                                mView.onError(response.getMsg());
                            }

                },throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));

    }

    /**
     * code_type is fixed to app. On code 200, only the image from getImg() is passed to
     * onShareSuccess.
     */
    @Override
    public void getShare(String mid, String main_user) {
        Map<String, Object> map= new ArrayMap<>();
        map.put("mid",mid);
        map.put("main_user",main_user);
        map.put("code_type","app");
        RetrofitManager.createApi2().getMineShare(map).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(response->{
                    LogUtil.Log("responseshare","responsedddd ="+"");
                    if (response.getCode()==200){
                        mView.onShareSuccess(response.getImg());
                    }

                },throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));

    }

    /**
     * follow_mid is a String here, unlike the int in MessagePresenter.getFollow, and
     * onFollowSuccess carries no data.
     */
    @Override
    public void getFollow(String mid, String follow_mid) {
        Map<String, Object> map= new ArrayMap<>();
        map.put("mid",mid);
        map.put("follow_mid",follow_mid);
        RetrofitManager.createApi2().getFollow(map).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(response->{
                    LogUtil.Log("responseshare","responsedddd ="+"");
                    if (response.getCode()==200){
                        mView.onFollowSuccess();
                    }

                },throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));

    }
}
