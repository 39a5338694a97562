/*
 * Loads message-screen data from the backend and hands it to a MessageContract view. Each method
 * builds a parameter map, calls one endpoint on RetrofitManager.createApi2(), applies
 * RxSchedulers.applySchedulers() and then the view's bindToLife() transformer, and subscribes. The
 * paged list methods share one routine: page 1 replaces the list through setMessageList, and later
 * pages append through onLoadMoreSuccess and then call onLoadMoreEnd or onLoadMoreComplete
 * depending on whether fewer than 10 items came back. A thrown error becomes onError with the
 * shared localized failure string, and a non-200 code leads to no view call in any method here.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.MessageContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.ui.message.fragment.bean.AttentionStatusBean;
import com.selnelor.ui.message.fragment.bean.MessageInfoBean;
import com.selnelor.ui.message.fragment.bean.MessageListBean;
import com.selnelor.utils.utils.LogUtil;

import java.util.Map;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {


    /**
     * Requests one message by its id, sent under the key mid, and logs that id before the request
     * goes out.
     */
    @Override
    public void getMessageInfoData(String  mid) {
        LogUtil.Log("response","response ="+mid);

        // ArrayMap is Android's compact map; its entries become the request parameters that the
        // API method receives.
        Map<String, Object> map= new ArrayMap<>();
        map.put("mid",mid);
        // The scheduler transformer is applied before bindToLife, and nothing is requested until
        // subscribe runs.
        RetrofitManager.createApi2().getMsgInfo(map).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(response->{
                    LogUtil.Log("response","responsedddd ="+"");
                    if (response.getCode()==200){

                    }

                },throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    /**
     * Fetches one page of messages for send_id. For example, page 1 with 7 items calls only
     * setMessageList; page 3 with 7 items calls onLoadMoreSuccess and then onLoadMoreEnd; page 3
     * with 10 items calls onLoadMoreSuccess and then onLoadMoreComplete.
     */
    @Override
    public void getMessageListData(String send_id, int page) {
        Map<String, Object> map= new ArrayMap<>();
        map.put("send_id",send_id);
        map.put("page",page);
        RetrofitManager.createApi2().getMsgList(map).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(response->{
                    if (response.getCode()==200){
                        // Page 1 counts as a refresh, and the size check is skipped for it, so a
                        // short first page does not call onLoadMoreEnd.
                        if (page==1){
                            mView.setMessageList(response.getData());
                            // getData() must be non-null here, since size() is called on it for
                            // the log.
                            LogUtil.Log("response1","response"+response.getData().size());

                        }else {
                            mView.onLoadMoreSuccess(response.getData());
                            // 10 acts as the page size. A page shorter than 10 marks the last
                            // page, so a final page of exactly 10 items ends loading only after
                            // one more request returns fewer.
                            if (response.getData().size()<10){
                                mView.onLoadMoreEnd();
                            }else {
                                mView.onLoadMoreComplete();
                            }
                        }
                    }

                } ,throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));

    }

    /**
     * Same paging flow as getMessageListData, run against the zan-list endpoint. The mid argument
     * is sent under the key send_id.
     */
    @Override
    public void getZanListData(String mid, int page) {
        Map<String, Object> map= new ArrayMap<>();
        map.put("send_id",mid);
        map.put("page",page);
        RetrofitManager.createApi2().getZanList(map).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(response->{
                    if (response.getCode()==200){

                        if (page==1){
                            mView.setMessageList(response.getData());
                            LogUtil.Log("response2","response"+response.getData().size());

                        }else {
                            mView.onLoadMoreSuccess(response.getData());
                            if (response.getData().size()<10){
                                mView.onLoadMoreEnd();
                            }else {
                                mView.onLoadMoreComplete();
                            }
                        }
                    }

                } ,throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));


    }

    /**
     * Same paging flow for the attention list, except that mid is sent under the key mid.
     */
    @Override
    public void getAttentionData(String mid, int page) {
        Map<String, Object> map= new ArrayMap<>();
        map.put("mid",mid);
        map.put("page",page);
        RetrofitManager.createApi2().getAttentionList(map).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(response->{
                    if (response.getCode()==200){

                        if (page==1){
                            mView.setMessageList(response.getData());
                            LogUtil.Log("response2","response"+response.getData().size());

                        }else {
                            mView.onLoadMoreSuccess(response.getData());
                            if (response.getData().size()<10){
                                mView.onLoadMoreEnd();
                            }else {
                                mView.onLoadMoreComplete();
                            }
                        }
                    }

                } ,throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));

    }

    /**
     * Same paging flow for the comment list, with mid sent under the key send_id.
     */
    @Override
    public void getCommentData(String mid, int page) {
        Map<String, Object> map= new ArrayMap<>();
        map.put("send_id",mid);
        map.put("page",page);
        RetrofitManager.createApi2().getCommentList(map).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(response->{
                    if (response.getCode()==200){
                        if (page==1){
                            mView.setMessageList(response.getData());
                            LogUtil.Log("response2","response"+response.getData().size());

                        }else {
                            mView.onLoadMoreSuccess(response.getData());
                            if (response.getData().size()<10){
                                mView.onLoadMoreEnd();
                            }else {
                                mView.onLoadMoreComplete();
                            }
                        }
                    }

                } ,throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));

    }

    /**
     * Sends mid and the int follow_mid. Only code 200 reaches the view, through
     * onAttentionSuccess, which carries no data.
     */
    @Override
    public void getFollow(String mid, int follow_mid) {
        Map<String, Object> map= new ArrayMap<>();
        map.put("mid",mid);
        map.put("follow_mid",follow_mid);
        RetrofitManager.createApi2().getToFollow(map).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(response->{
                    if (response.getCode()==200){
                         mView.onAttentionSuccess();
                    }

                } ,throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));

    }

    /**
     * Same paging flow for system messages, with mid sent under the key mid; a short page after
     * page 1 ends load-more.
     */
    @Override
    public void getSystemMessageList(String mid, int page) {
        Map<String, Object> map= new ArrayMap<>();
        map.put("mid",mid);
        map.put("page",page);
        RetrofitManager.createApi2().getSystemMessageList(map).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(response->{
                    if (response.getCode()==200){
                        if (page==1){
                            mView.setMessageList(response.getData());
                            LogUtil.Log("response2","response"+response.getData().size());

                        }else {
                            mView.onLoadMoreSuccess(response.getData());
                            if (response.getData().size()<10){
                                mView.onLoadMoreEnd();
                            }else {
                                mView.onLoadMoreComplete();
                            }
                        }
                    }

                } ,throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }


}
