/*
 * Drives an identity certification flow: requesting an SMS code, uploading ID photos and
 * submitting the application. applyCertify takes the ID front and back images as strings, and
 * uploadImg is the method here that yields image URLs, through the view's getPhotoUrl. Each
 * request uses the same createApi2() service with scheduler and lifecycle transformers. Failures
 * go to the view's showFail, with a generic string resource used when the request throws.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.ApplyAuthContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.Util;

import java.util.Map;

import okhttp3.RequestBody;

public class ApplyAuthPresenter extends BasePresenter<ApplyAuthContract.View>
        implements ApplyAuthContract.Presenter {

    @Override
    public void getSendCode(String mobile) {
        Map<String, Object> map = new ArrayMap<>();
        // Only the mobile number is sent to request a verification code.
        map.put("mobile", mobile);
        RetrofitManager.createApi2().getSendCode(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean -> {
                    if (Util.getInstance().isRequestSuccess(bean, bean.getCode())) {
                        // The view's msgSendSuccess callback fires only when Util accepts the
                        // response code.
                        mView.msgSendSuccess();
                    } else {
                        mView.showSuccess(bean.getMsg());
                    }
                }, throwable -> {
                    mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void applyCertify(String mid, String name, String idcar_front, String idcar_back, String verifyCode, String mobile) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("mid", mid);
        map.put("name", name);
        map.put("idcar_front", idcar_front);
        map.put("idcar_back", idcar_back);
        map.put("verifyCode", verifyCode);
        map.put("mobile", mobile);
        RetrofitManager.createApi2().applyCertify(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean -> {
                    // The result bean goes to the view whatever its code, so getApplyCertifyResult
                    // must check success itself; a null bean is ignored.
                    if (bean != null) {
                        mView.getApplyCertifyResult(bean);
                    }
                }, throwable -> {
                    mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void uploadImg(Map<String, RequestBody> params) {
        RetrofitManager.createApi2().uploadImg(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean -> {
                    if (Util.getInstance().isRequestSuccess(bean, bean.getCode())) {
                        // On success, getData() must be non-null; only its image URL reaches the
                        // view.
                        mView.getPhotoUrl(bean.getData().getImg_url());
                    } else {
                        mView.showFail(bean.getMsg());
                    }
                }, throwable -> {
                    // Upload errors are reported with the same generic failure text as the other
                    // requests.
                    mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

}
