/*
 * Backs the video player screen with four server calls: a paged video list, a Zan request, a share
 * request and a live-room list. Each method builds an ArrayMap of parameters and sends it through
 * the api from RetrofitManager.createApi2(). It then applies the shared scheduler transformer and
 * the view's bindToLife transformer, and hands the reply to one view callback. A reply that fails
 * isRequestSuccess passes its msg to the view, and a thrown error sends a generic failure string
 * from resources. getVideoList is the only method that takes mid from the stored user instead of
 * from an argument.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.VideoPlayerActivityContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.Util;

public class VideoPlayerActivityPresenter extends BasePresenter<VideoPlayerActivityContract.View> implements VideoPlayerActivityContract.Presenter {

    public VideoPlayerActivityPresenter() {
    }

    @Override
    public void getVideoList(String pk, int page) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The mid is read from the stored user at call time, so a request made after the stored
        // user changes uses the new value.
        map.put("mid", SPUtils.getUser(App.getInstance()).getMid());
        map.put("pk", pk);
        map.put("page", page);
        RetrofitManager.createApi2().getVideoList(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(videoPlayBean -> {
                    if (Util.getInstance().isRequestSuccess(videoPlayBean, videoPlayBean.getCode())) {
                        // The whole bean is passed on without checking the list size, so an empty
                        // page also reaches setVideoList.
                        mView.setVideoList(videoPlayBean);
                    } else {
                        mView.onError(videoPlayBean.getMsg());
                    }
                }, throwable -> {
                    // Here a thrown error goes to onError, the same callback as a rejected reply;
                    // the other three methods use showFail for thrown errors.
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void clickZan(String mid, int dynamicId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", mid);
        map.put("dynamicId", dynamicId);
        RetrofitManager.createApi2().clickZan(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean -> {
                    if (Util.getInstance().isRequestSuccess(bean, bean.getCode())) {
                        // Only the count and the flag from the reply are forwarded, so the view
                        // shows the values the server returned after the call.
                        mView.refreshZan(bean.getData().getZan_num(), bean.getData().getIs_zan());
                    } else {
                        mView.onError(bean.getMsg());
                    }
                }, throwable -> {
                    mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void videoShare(String mid, int pk) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", mid);
        map.put("pk", pk);
        RetrofitManager.createApi2().videoShare(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean -> {
                    if (Util.getInstance().isRequestSuccess(bean, bean.getCode())) {
                        // Only the img field of the reply is passed on.
                        mView.getVideoShareImg(bean.getImg());
                    } else {
                        mView.onError(bean.getMsg());
                    }
                }, throwable -> {
                    mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void getLiveRoomList(String mid) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", mid);
        RetrofitManager.createApi2().getLiveRoomList(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean -> {
                    if (Util.getInstance().isRequestSuccess(bean, bean.getCode())) {
                        // An empty list is reported through LiveRoomNotData instead of a
                        // LiveRoomList call with no items.
                        if (bean.getData().size() > 0) {
                            mView.LiveRoomList(bean.getData());
                        } else {
                            mView.LiveRoomNotData();
                        }
                    } else {
                        mView.showSuccess(bean.getMsg());
                    }
                }, throwable -> {
                    mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }
}
