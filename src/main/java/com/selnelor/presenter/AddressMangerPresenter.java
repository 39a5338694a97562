/*
 * Loads, deletes and updates the current user's saved addresses for an address list screen and
 * reports results to the view. Every request follows the same chain: an ArrayMap of server
 * parameters, the createApi2() service, scheduler and lifecycle transformers, and then a success
 * check through Util. Deletion and update also take a list position that is never sent to the
 * server. That position is handed back to the view on success so it can update the matching row.
 * The member id read in the constructor is shared by the list and change requests.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.AddressMangerContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.Util;

public class AddressMangerPresenter extends BasePresenter<AddressMangerContract.View>
        implements AddressMangerContract.Presenter {

    /**
     * Member id of the stored user, read once in the constructor and sent with the list and update
     * requests.
     */
    private String mid;

    public AddressMangerPresenter() {
        // Requires a saved user when the presenter is created, since getMid() is called on the
        // result directly.
        mid = SPUtils.getUser(App.getInstance()).getMid();
    }

    @Override
    public void getAddressList() {
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("mid",mid);
        RetrofitManager.createApi2().getAddressList(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(addressListBean -> {
                    if (Util.getInstance().isRequestSuccess(addressListBean, addressListBean.getCode())) {
                        mView.setAddressList(addressListBean);
                    } else {
                        mView.onError(addressListBean.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void delAddressItem(int address_id, int position) {
        ArrayMap<String,Object> map = new ArrayMap<>();
        // Unlike the update calls, address_id goes into the map as a boxed Integer rather than a
        // String.
        map.put("address_id",address_id);
        RetrofitManager.createApi2().delAddress(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(baseBean -> {
                    if (Util.getInstance().isRequestSuccess(baseBean, baseBean.getCode())) {
                        mView.setDelAddressSuccess(position);
                        mView.onError("删除成功");
                    } else {
                        mView.onError(baseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void changeAddress(String address_id,String province_name,String province_id, String city_name,String city_id,
                              String zone_name,String zone_id, String address, String receiver_name, String mobile, String town_name,
                              String town_id, int position) {

        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("mid",mid);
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
        // Example: tapping "set default" on row 2 resends that address's fields with is_default 1,
        // and on success the view gets onChangeAddressSuccess(2).
        map.put("is_default",1);
        RetrofitManager.createApi2().changeAddress(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(baseBean -> {
                if (Util.getInstance().isRequestSuccess(baseBean, baseBean.getCode())) {
                    // The untouched list position is passed back so the view can move the default
                    // marker to that row.
                    mView.onChangeAddressSuccess(position);
                }
                    mView.onError(baseBean.getMsg());
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }
}
