/*
 * Loads and saves the profile shown on a MineEditContract view. getUserInfo fetches the profile
 * for mid as seen by visitors_mid and passes the data to onSuccess. getSave sends the edited
 * fields and passes the server's message text to onSuccessData, while getUpLoad sends a new header
 * URL. A non-200 code goes to onError with the server message, and a thrown error goes to onError
 * with the shared localized failure string.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.bean.BaseBean;
import com.selnelor.bean.LiveVideoListBean;
import com.selnelor.contract.MineEditContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.ui.mine.fragment.bean.MineUserInfoBean;
import com.selnelor.utils.utils.LogUtil;

import java.util.Map;

public class MineEditPresenter extends BasePresenter<MineEditContract.View> implements MineEditContract.Presenter {



    /**
     * Both ids are sent. Code 200 delivers getData() to onSuccess, and any other code forwards
     * getMsg() to onError.
     */
    @Override
    public void getUserInfo(String mid,String visitors_mid) {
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
     * All seven values go out in one request, each under a key that matches its parameter name;
     * sex and show_service are sent as ints.
     */
    @Override
    public void getSave(String mid, String headerurl,String nickname,int sex,String birthday,int show_service,String content) {
        Map<String, Object> map= new ArrayMap<>();
        map.put("mid",mid);
        map.put("headerurl",headerurl);
        map.put("nickname",nickname);
        map.put("sex",sex);
        map.put("birthday",birthday);
        map.put("show_service",show_service);
        map.put("content",content);
        RetrofitManager.createApi2().getModify(map).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(response->{
                    LogUtil.Log("response","responsedddd ="+"");
                    if (response.getCode()==200){
                        LogUtil.Log("response",response.getMsg());
                        // On success the view receives the server's message text, not a data
                        // object.
                        mView.onSuccessData(response.getMsg());
                    }else {
                        mView.onError(response.getMsg());
                    }

                },throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));

    }

    /**
     * The view hears back only on failure: a non-200 code forwards getMsg() to onError.
     */
    @Override
    public void getUpLoad(String mid, String headerurl) {
        Map<String, Object> map= new ArrayMap<>();
        map.put("mid",mid);
        map.put("headerurl",headerurl);
        RetrofitManager.createApi2().getUpLoad(map).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(response->{
                    LogUtil.Log("response","responsedddd ="+"");
                    if (response.getCode()!=200){
                        mView.onError(response.getMsg());
                    }

                },throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));

    }
}
