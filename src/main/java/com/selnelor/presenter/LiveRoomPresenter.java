/*
 * Drives the live room screen: product list, following the host, likes, the first-encourage
 * description, sending encouragement, the gift list with balance, sending gifts and fetching share
 * data. Every method follows the same shape. It builds a map of ids, calls the second API client,
 * composes the schedulers and the view's bindToLife, and routes a successful response to a
 * specific view callback. A response not judged successful passes its server message to
 * showSuccess, and a stream error passes a generic resource string to showFail. No state is kept
 * between calls.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.bean.BaseBean;
import com.selnelor.bean.FirstEncourage;
import com.selnelor.bean.FollowUserBean;
import com.selnelor.bean.LiveGiftBean;
import com.selnelor.bean.LiveLikeBean;
import com.selnelor.bean.LiveProductBean;
import com.selnelor.bean.ShareBean;
import com.selnelor.contract.LiveRoomContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.Util;

public class LiveRoomPresenter extends BasePresenter<LiveRoomContract.View> implements LiveRoomContract.Presenter {

    @Override
    public void getLiveProductList() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Requested with id 0, the same as on the replay screen.
        map.put("id",0);

        RetrofitManager.createApi2()
                .getLiveProductList(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean->{
                    if(Util.getInstance().isRequestSuccess(bean,bean.getCode())){
                        // Empty lists call noLiveProductList, so refreshLiveProductList only
                        // receives a list with at least one item.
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
                    // The follow code is a string and is parsed to int before the success check; a
                    // non-numeric code makes parseInt throw.
                    if(Util.getInstance().isRequestSuccess(bean, Integer.parseInt(bean.getCode()))){
                        // Only the status field of the follow result is passed on.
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
                        // The view is given the like count the server returns, not a value counted
                        // locally.
                        mView.refreshLiveLike(bean.getData().getZan_num());
                    }else{
                        mView.showSuccess(bean.getMsg());
                    }
                },throwable->mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    @Override
    public void getFirstEncourage() {

        // Takes no parameters, and the whole response bean is handed to getFirstEncourageSuccess.
        RetrofitManager.createApi2()
                .getEncourageDesc()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean->{
                    if(Util.getInstance().isRequestSuccess(bean,bean.getCode())){
                        mView.getFirstEncourageSuccess(bean);
                    }else{
                        mView.showSuccess(bean.getMsg());
                    }
                },throwable->mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    @Override
    public void sendEncourage(String mid,String live_user) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The viewer's member id and the live user are both sent; on success the full bean goes to
        // sendEncourageSuccess.
        map.put("mid",mid);
        map.put("live_user",live_user);

        RetrofitManager.createApi2()
                .sendEncourage(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean->{
                    if(Util.getInstance().isRequestSuccess(bean,bean.getCode())){
                        mView.sendEncourageSuccess(bean);
                    }else{
                        mView.showSuccess(bean.getMsg());
                    }
                },throwable->mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));

    }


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
                        // Same gift and balance handling as the gift panel presenter, with the
                        // balance converted by String.valueOf.
                        mView.refreshLiveGift(bean.getData(),String.valueOf(bean.getBalance()));
                    }else{
                        mView.showSuccess(bean.getMsg());
                    }
                },throwable -> mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    @Override
    public void sendGifts(String id,String mid,String get_mid,String live_id) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // All four values are sent as strings under id, mid, get_mid and live_id, through the
        // getGiftsList client call.
        map.put("id",id);
        map.put("mid",mid);
        map.put("get_mid",get_mid);
        map.put("live_id",live_id);

        RetrofitManager.createApi2()
                .getGiftsList(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean->{
                    if(Util.getInstance().isRequestSuccess(bean,bean.getCode())){
                        // No response data is passed on; the view only learns that sending
                        // succeeded.
                        mView.sendGiftsSuccess();
                    }else{
                        mView.showSuccess(bean.getMsg());
                    }
                },throwable -> mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    @Override
    public void getLiveRoomShare(String mid,String live_id) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", mid);
        // The live id is sent under the key id, next to the member id.
        map.put("id", live_id);

        RetrofitManager.createApi2()
                .getLiveRoomShare(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean->{
                    if(Util.getInstance().isRequestSuccess(bean,bean.getCode())){
                        // The whole share bean goes to the view.
                        mView.getLiveRoomShareSuccess(bean);
                    }else{
                        mView.showSuccess(bean.getMsg());
                    }
                },throwable -> mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }


}
