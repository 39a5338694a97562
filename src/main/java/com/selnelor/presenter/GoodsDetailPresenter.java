/*
 * Requests a mall item's purchase details, its share poster and its share image, passing each
 * accepted bean to the goods view. getBuyDetail takes mid from its caller. The two share methods
 * read mid from the stored user and add code_type "app". Each rejected reply shows its msg through
 * onError. Each observable error prints its stack trace and then shows the generic failure string.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.GoodsContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.Util;

public class GoodsDetailPresenter extends BasePresenter<GoodsContract.View> implements GoodsContract.Presenter {

    @Override
    public void getBuyDetail(String mid, String mall_id) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", mid);
        map.put("mall_id", mall_id);
        // The map holds only mid and mall_id, and the whole bean goes to setBuyDetail.
        RetrofitManager.createApi2().getBuyDetails(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(goodsDetailBean -> {
                    if (Util.getInstance().isRequestSuccess(goodsDetailBean, goodsDetailBean.getCode())) {
                        mView.setBuyDetail(goodsDetailBean);
                    } else {
                        mView.onError(goodsDetailBean.getMsg());
                    }
                }, throwable -> {
                    // Printing the stack trace first keeps the cause in the logs, because the view
                    // only ever gets the generic text.
                    throwable.printStackTrace();
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void getSharePosterUrl(String pk) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid",SPUtils.getUser(App.getInstance()).getMid());
        map.put("pk", pk);
        map.put("code_type","app");
        // getSharePosterUrl and getShareImgUrl build the same three-key map. They differ only in
        // the endpoint and in whether setPosterUrl or setShareImgUrl receives the bean.
        RetrofitManager.createApi2().getGoodsSharePoster(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(shareBean -> {
                    if (Util.getInstance().isRequestSuccess(shareBean, shareBean.getCode())) {
                        mView.setPosterUrl(shareBean);
                    } else {
                        mView.onError(shareBean.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void getShareImgUrl(String pk) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid",SPUtils.getUser(App.getInstance()).getMid());
        map.put("pk", pk);
        map.put("code_type","app");
        RetrofitManager.createApi2().getGoodsShareImg(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(shareBean -> {
                    if (Util.getInstance().isRequestSuccess(shareBean, shareBean.getCode())) {
                        mView.setShareImgUrl(shareBean);
                    } else {
                        mView.onError(shareBean.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

}
