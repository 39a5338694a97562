/*
 * Supplies the live list screen with a banner, the current live rooms and a paged list of past
 * lives. Each method posts a map through the second API client. Banner failures go to showSuccess
 * or showFail, while the room and replay lists report both server and stream failures through
 * onError. Empty room and replay results get their own callbacks instead of an empty list.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.bean.LiveBannerBean;
import com.selnelor.bean.LiveDataBean;
import com.selnelor.bean.LiveRoomBean;
import com.selnelor.contract.LiveListContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.Util;

public class LiveListPresenter extends BasePresenter<LiveListContract.View> implements LiveListContract.Presenter {
    @Override
    public void getLiveBanner() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The banner is always requested with id 0.
        map.put("id",0);

        RetrofitManager.createApi2()
                .getLiveBanner(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean->{
                    if(Util.getInstance().isRequestSuccess(bean,bean.getCode())){
                        mView.refreshLiveBanner(bean.getData());
                    }else{
                        mView.showSuccess(bean.getMsg());
                    }
                },throwable -> mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    @Override
    public void getLiveRoomList(String mid) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid",mid);

        RetrofitManager.createApi2()
                .getLiveRoomList(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean->{
                    if(Util.getInstance().isRequestSuccess(bean,bean.getCode())){
                        // A successful response with no rooms calls refreshLiveRoomNotData instead
                        // of passing an empty list.
                        if(bean.getData().size()>0){
                            mView.refreshLiveRoomList(bean.getData());
                        }else{
                            mView.refreshLiveRoomNotData();
                        }
                    }else{
                        mView.onError(bean.getMsg());
                    }
                },throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    @Override
    public void getLiveBackList(int page, int pageSize, String mid) {
        // Unlike the home feeds, page and page size come from the caller, and the end of data is
        // signalled only by an empty page.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid",mid);
        map.put("page",page);
        map.put("pageSize",pageSize);

        RetrofitManager.createApi2()
                .getLiveBackList(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean->{
                    if(Util.getInstance().isRequestSuccess(bean,bean.getCode())){
                        int dataSize = bean.getData().size();
                        // For example, with pageSize 10 a page of 3 items still goes to
                        // loadMoreLiveBackList; only a page of 0 items calls loadMoreNotData.
                        if(dataSize>0){
                            mView.loadMoreLiveBackList(bean.getData());
                        }else{
                            mView.loadMoreNotData();
                        }
                    }else{
                        mView.onError(bean.getMsg());
                    }
                },throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));

    }




}
