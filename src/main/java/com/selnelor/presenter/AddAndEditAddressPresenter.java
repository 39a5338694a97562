/*
 * Sends the create, update and detail requests behind an address edit form and reports each
 * outcome to the attached view. Each method builds a fresh ArrayMap of fields named after the
 * server parameters. It calls the service from RetrofitManager.createApi2(), applies
 * RxSchedulers.applySchedulers() and the view's bindToLife() transformer, then subscribes.
 * Util.isRequestSuccess on the response bean chooses between the view's result callback and
 * onError with the server message, and any thrown error becomes one generic string resource. The
 * member id read at construction is shared by the add and change requests, and mView must be
 * attached before any call because every chain dereferences it while composing.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.AddAndEditAddressContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.Util;

public class AddAndEditAddressPresenter extends BasePresenter<AddAndEditAddressContract.View>
        implements AddAndEditAddressContract.Presenter {

    /**
     * Member id of the saved user, captured once when the presenter is built, so a user switch
     * afterwards is not seen by this instance.
     */
    private String mid;

    public AddAndEditAddressPresenter() {
        // Requires a stored user at construction time, since getMid() is called directly on what
        // SPUtils.getUser returns.
        mid = SPUtils.getUser(App.getInstance()).getMid();
    }

    @Override
    public void addAddress(String province_name,String province_id, String city_name,String city_id,
                           String zone_name,String zone_id, String address, String receiver_name, String mobile, String town_name,
                           String town_id) {
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("mid",mid);
        map.put("province_name",province_name);
        map.put("province_id",province_id);
        map.put("city_name",city_name);
        map.put("city_id",city_id);
        map.put("zone_name",zone_name);
        map.put("zone_id",zone_id);
        map.put("address",address);
        map.put("receiver_name",receiver_name);
        map.put("mobile",mobile);
        map.put("town_name","");
        map.put("town_id",0);
        // A newly added address is always submitted with is_default 0.
        map.put("is_default",0);
        map.put("town_name",town_name);
        map.put("town_id",town_id);
        RetrofitManager.createApi2().addAddress(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(baseBean -> {
                    // Success is judged by Util from the bean together with its code; only then is
                    // onSuccess called, otherwise the server's own message is shown.
                    if (Util.getInstance().isRequestSuccess(baseBean, baseBean.getCode())) {
                        mView.onSuccess();
                    } else {
                        mView.onError(baseBean.getMsg());
                    }
                }, throwable -> {
                    // Transport or parsing failures all collapse into the same
                    // base_error_do_something_fail text, and the throwable itself is dropped.
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void changeAddress(String address_id,String province_name,String province_id, String city_name,String city_id,
                              String zone_name,String zone_id, String address, String receiver_name, String mobile, String town_name,
                              String town_id) {
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("mid",mid);
        // address_id selects the record to overwrite, and every other field is resent in full with
        // the same keys as addAddress.
        map.put("address_id",address_id);
        map.put("province_name",province_name);
        map.put("province_id",province_id);
        map.put("city_name",city_name);
        map.put("city_id",city_id);
        map.put("zone_name",zone_name);
        map.put("zone_id",zone_id);
        map.put("address",address);
        map.put("receiver_name",receiver_name);
        map.put("mobile",mobile);
        map.put("town_name",town_name);
        map.put("town_id",town_id);
        // Saving from this form always sends is_default 0, whereas the list presenter sends 1 for
        // the same endpoint.
        map.put("is_default",0);
        RetrofitManager.createApi2().changeAddress(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(baseBean -> {
                    if (Util.getInstance().isRequestSuccess(baseBean, baseBean.getCode())) {
                        mView.onSuccess();
                    } else {
                        mView.onError(baseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void getAddressDetail(String address_id) {
        ArrayMap<String,Object> map = new ArrayMap<>();
        // The detail lookup sends only address_id, not the member id.
        map.put("address_id",address_id);
        RetrofitManager.createApi2().getAddressDetail(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(addressBean -> {
                    if (Util.getInstance().isRequestSuccess(addressBean, addressBean.getCode())) {
                        // The whole response bean goes to the view, which fills the form from it.
                        mView.setAddressDetail(addressBean);
                    } else {
                        mView.onError(addressBean.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

}
