/*
 * Serves the travel home screen with several independent requests: a permission check, the
 * publish-center dialog data, register red packets, general red packets and their list, and a
 * WeChat-related control result. Each call goes through createApi2 with the scheduler and
 * lifecycle transformers and reports to the shared view. Most treat code 200 as success and pass
 * the data to a matching setter, sending other codes and thrown errors to onError. The presenter
 * keeps no fields, so the calls share no state and can be issued in any order.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.bean.request.RequestRedPacket;
import com.selnelor.bean.request.RequestRedPacketList;
import com.selnelor.contract.TravelContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.LogUtil;

import java.util.Map;

public class TravelPresenter extends BasePresenter<TravelContract.View> implements TravelContract.Presenter {

    public void getTravelBanner(String city_name) {
        ArrayMap<String, Object> map = new ArrayMap<>();

        RetrofitManager.createApi2()
                .postRequest(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {

                }, throwable -> {
                    mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void getTravelHomeData() {

    }

    /**
     * 获得权限
     */
    public void getPermission() {
        // On 200 the whole response goes to onSuccessIsAnchor. Any other code produces no
        // callback, and a thrown error only prints its stack trace, so the view hears nothing in
        // either case.
        RetrofitManager.createApi2().getPermission()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    LogUtil.Log("response", "responsedddd =");
                    if (res.getCode() == 200) {

                        mView.onSuccessIsAnchor(res);
                    }

                }, throwable -> {
                    throwable.printStackTrace();

                });
    }

    /**
     * 获得弹窗数据
     */
    @Override
    public void getCenterDialogData(String mid) {
        // Requests the publish-center dialog data for the given member id. On 200 only the data
        // payload reaches onSuccess.
        Map<String, Object> map = new ArrayMap<>();
        map.put("mid", mid);

        RetrofitManager.createApi2().getPublishCenter(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    if (res.getCode() == 200) {
                        mView.onSuccess(res.getData());
                    } else {
                        mView.onError(res.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    public void getRegisterRedPacket() {
        // Both register red-packet calls send a RequestRedPacketList built with the string "0". On
        // 200 this one passes the data to setRedPacketForRegister.
        RetrofitManager.createApi2().getRedPacketForRegister(new RequestRedPacketList("0"))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    if (res.getCode() == 200) {
                        mView.setRedPacketForRegister(res.getData());
                    } else {
                        mView.onError(res.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }


    public void isRedPacketForRegister() {
        RetrofitManager.createApi2().isRedPacketForRegister(new RequestRedPacketList("0"))
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    // The check is inverted here. The view is told only when the code is not 200,
                    // receiving the server message through isRedPacketForRegister, and a 200 reply
                    // produces no callback.
                    if (res.getCode() != 200) {
                        mView.isRedPacketForRegister(res.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    public void getRedPacket(RequestRedPacket requestRedPacket) {
        // The caller's request object is sent as it is. On 200 its data goes to setRedPacket.
        RetrofitManager.createApi2().getRedPacket(requestRedPacket)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    if (res.getCode() == 200) {
                        mView.setRedPacket(res.getData());
                    } else {
                        mView.onError(res.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    public void getRedPacketList(RequestRedPacketList requestRedPacketList) {
        // On 200 the data goes to setRedPacketList. Thrown errors are printed and then reported
        // with the generic message.
        RetrofitManager.createApi2().getRedPacketList(requestRedPacketList)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    if (res.getCode() == 200) {
                        mView.setRedPacketList(res.getData());
                    } else {
                        mView.onError(res.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void wxController() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", 0);
        // Sends id 0 and passes every reply to getWxControllerResult without checking its code, so
        // the view must inspect the code itself. Only thrown errors reach onError.
        RetrofitManager.createApi2().wxController(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    mView.getWxControllerResult(res);
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

}
