/*
 * Publishes a shop item for the current view. submitShopList sends the given PublishShopBean
 * through createApi2 and reports the outcome back through the shared mView. A 200 code delivers
 * the whole response to onSuccess, any other code gives the server's message to onError, and
 * thrown errors go to showFail.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.google.gson.Gson;
import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.bean.PublishShopBean;
import com.selnelor.contract.PublishShopContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;

public class PublishShopPresenter extends BasePresenter<PublishShopContract.View> implements PublishShopContract.Presenter {

    @Override
    public void submitShopList(PublishShopBean pushShopBean) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goods_cover_image", pushShopBean.getGoods_cover_image());
        map.put("goods_freight", pushShopBean.getGoods_freight());
        map.put("goods_info", pushShopBean.getGoods_info());
        map.put("goods_name", pushShopBean.getGoods_name());
        map.put("goods_price_member", pushShopBean.getGoods_price_member());
        map.put("goods_price_orig", pushShopBean.getGoods_price_orig());
        map.put("goods_spec", pushShopBean.getGoods_spec());
        map.put("goods_stock", pushShopBean.getGoods_stock());
        map.put("goods_suggest_image", new Gson().toJson(pushShopBean.getGoods_suggest_image()));
        map.put("mid", pushShopBean.getMid());
        map.put("mall_attach", new Gson().toJson(pushShopBean.getMall_attach()));

        // The bean object is what publishShopList receives. The reply is routed to the view only
        // after the scheduler and lifecycle transformers are applied.
        RetrofitManager.createApi2()
                .publishShopList(pushShopBean)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    // Only code 200 counts as success. Any other code, even with a body, is
                    // treated as a rejection and passes the server's message along.
                    if (res.getCode() == 200) {
                        mView.onSuccess(res);
                    } else {
                        mView.onError(res.getMsg());
                    }
                }, throwable -> {
                    // Thrown errors, such as network or parsing failures, print their stack trace
                    // and reach the view through showFail with a generic localized string.
                    // Server-side rejections reach onError instead, so the view must handle both
                    // callbacks.
                    throwable.printStackTrace();
                    mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

}
