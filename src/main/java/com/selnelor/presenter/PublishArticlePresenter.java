/*
 * Submits an article described by a PublishArticleBean for a PublishArticleContract view.
 * submitArticleList posts the bean to the publish endpoint. Code 200 passes the whole response to
 * onSuccess, other codes pass their message to onError, and a thrown error passes the shared
 * localized failure string.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.bean.BaseBean;
import com.selnelor.bean.PublishArticleBean;
import com.selnelor.contract.PublishArticleContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;

public class PublishArticlePresenter extends BasePresenter<PublishArticleContract.View> implements PublishArticleContract.Presenter {
    @Override
    public void submitArticleList(PublishArticleBean publishArticleBean) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid",publishArticleBean.getMid());
        map.put("picture",publishArticleBean.getPicture());
        map.put("main_text",publishArticleBean.getMain_text());   //长文
        map.put("title",publishArticleBean.getTitle());
        map.put("product_ids",publishArticleBean.getProduct_ids());
        map.put("product_type",publishArticleBean.getProduct_type());
        map.put("product_name",publishArticleBean.getProduct_name());
        map.put("cate_id",publishArticleBean.getCate_id());
        map.put("view_permission",publishArticleBean.getView_permission());
        map.put("publish_area",publishArticleBean.getPublish_area());
        // The bean itself is given to publishArtceleList as the request argument.
        RetrofitManager.createApi2().publishArtceleList(publishArticleBean)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(response -> {
                    if (response.getCode()==200){
                        mView.onSuccess(response);
                    }else {
                        mView.onError(response.getMsg());
                    }
                },throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));


    }
}
