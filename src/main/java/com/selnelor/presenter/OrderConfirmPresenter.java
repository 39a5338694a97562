/*
 * Drives an order confirmation screen. getOrderInfo fetches the order details for a product, spec,
 * quantity and coupon, and goToPay sends the same values plus an address to get payment
 * information. Both add the stored user's mid, check the result with Util.isRequestSuccess, pass
 * the whole response bean to the view on success and pass the server message to onError otherwise.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.GoPayBean;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.bean.OrderConfirmBean;
import com.selnelor.contract.OrderConfirmContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.Util;

public class OrderConfirmPresenter extends BasePresenter<OrderConfirmContract.View> implements OrderConfirmContract.Presenter {
    /**
     * The stored user is read once, when the presenter is built, so this instance does not pick up
     * a later change of user.
     */
    private String mid = SPUtils.getUser(App.getInstance()).getMid();

    @Override
    public void getOrderInfo(String mall_id, String buy_num, String member_coupo, String goods_spec) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", mid);
        map.put("mall_id", mall_id);
        map.put("buy_num", buy_num);
        map.put("member_coupo", member_coupo);
        map.put("goods_spec", goods_spec);
        // The view receives the whole response bean, so it reads the price and other fields
        // itself.
        RetrofitManager.createApi2().getOrderConfirmInfo(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(orderConfirmInfoBean -> {
            if (Util.getInstance().isRequestSuccess(orderConfirmInfoBean,orderConfirmInfoBean.getCode())){
                mView.setOrderInfo(orderConfirmInfoBean);
            }else {
                mView.onError(orderConfirmInfoBean.getMsg());
            }
        },throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }

    @Override
    public void goToPay(String mall_id, String buy_num, String member_coupo, String goods_spec,String address_id) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", mid);
        map.put("mall_id", mall_id);
        map.put("buy_num", buy_num);
        map.put("member_coupo", member_coupo);
        map.put("goods_spec", goods_spec);
        map.put("address_id", address_id);
        map.put("share_code", "");
        RetrofitManager.createApi2().goToPay(map).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(goPayBean -> {
                    // The full GoPayBean goes to onGetPayInfo, so the view reads the payment
                    // fields from it.
                    if (Util.getInstance().isRequestSuccess(goPayBean,goPayBean.getCode())){
                        mView.onGetPayInfo(goPayBean);
                    }else {
                        mView.onError(goPayBean.getMsg());
                    }
                },throwable -> mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail)));
    }
}
