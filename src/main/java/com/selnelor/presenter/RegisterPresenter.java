/*
 * Drives the account screens: sending an SMS code, registering, resetting a password, logging in,
 * WeChat login and mobile binding, invite lookup and parent binding. Each method packs its
 * arguments into a string-keyed map, posts it through createApi2 and reports back through the
 * shared view. Code 200 is success; other codes go to codeError or onError depending on the
 * method. Thrown errors go to onError in all methods except getPermission. A successful getLogin
 * chains into getPermission, which reports through onSuccessIsAnchor, the same callback
 * getSendCode fires on success.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.RegisterContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.LogUtil;

import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    /**
     * Requests a verification code for the mobile number. On 200 the view gets two calls in order:
     * onSuccessIsAnchor with the whole response, then onVerifyCode with the hasMember value from
     * its data. A non-200 code goes to codeError so the code field can show it.
     */
    @Override
    public void getSendCode(String mobile) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("mobile", mobile);
        RetrofitManager.createApi2().getSendCode(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    LogUtil.Log("response", "responsedddd =");
                    if (res.getCode() == 200) {
                        mView.onSuccessIsAnchor(res);
                        mView.onVerifyCode(res.getData().getHasMember());
                    } else {
                        mView.codeError(res.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void getRegister(String mobile, String password, String verifyCode, String openId) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("verifyCode", verifyCode);
        map.put("openId", openId);
        // applicationId is always sent as the integer 115, whatever the arguments.
        // weMineBindMobile sends the same constant.
        map.put("applicationId", 115);
        RetrofitManager.createApi2().getRegister(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    LogUtil.Log("response", "responsedddd =");
                    if (res.getCode() == 200) {
                        // Only the data payload reaches onSuccess. A rejected registration goes to
                        // codeError rather than onError.
                        mView.onSuccess(res.getData());
                    } else {
                        mView.codeError(res.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void getInvite(String info) {
        Map<String, Object> map = new ArrayMap<>();
        // Looks up an invite by the free-form info string. Unlike registration, a non-200 code
        // here goes to onError.
        map.put("info", info);
        RetrofitManager.createApi2().getInvite(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    LogUtil.Log("response", "responsedddd =");
                    if (res.getCode() == 200) {
                        mView.onSuccess(res.getData());
                    } else {
                        mView.onError(res.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void getBind(int mid, int parent_id) {
        Map<String, Object> map = new ArrayMap<>();
        // Both ids are sent as ints. Success carries no payload, so the view receives
        // onSuccessNoData.
        map.put("mid", mid);
        map.put("parent_id", parent_id);
        RetrofitManager.createApi2().getBind(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    LogUtil.Log("response", "responsedddd =");
                    if (res.getCode() == 200) {
                        mView.onSuccessNoData();
                    } else {
                        mView.onError(res.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void wechatLogin(String appId, String code) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("appId", "YOUR_WECHAT_APP_ID");
        // The authorisation code is forwarded as given. On 200 the full response, not just its
        // data, reaches onWechatLoginSuccess.
        map.put("code", code);
        RetrofitManager.createApi2().wechatLogin(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    LogUtil.Log("response", "responsedddd =");
                    if (res.getCode() == 200) {
                        mView.onWechatLoginSuccess(res);
                    } else {
                        mView.onError(res.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void weMineBindMobile(String openId, String mobile, String sms) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("openId", openId);
        map.put("mobile", mobile);
        // The sms argument is sent under the verifyCode key, the same key getRegister and
        // getChange use for the SMS code.
        map.put("verifyCode", sms);
        map.put("applicationId", 115);
        RetrofitManager.createApi2().weMineBindMobile(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    LogUtil.Log("response", "responsedddd =");
                    if (res.getCode() == 200) {
                        mView.onSuccess(res.getData());
                    } else {
                        mView.onError(res.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void getLogin(String username, String password) {
        Map<String, Object> map = new ArrayMap<>();
        // The username argument travels under the mobile key.
        map.put("mobile", username);
        map.put("password", password);
        RetrofitManager.createApi2().getLogin(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    // A non-200 code is reported through codeError, and handling stops there.
                    if (res.getCode() != 200) {
                        mView.codeError(res.getMsg());
                        return;
                    }
                    if (res.getCode() == 200) {
                        // The view receives the login data first. getPermission then starts a
                        // second request whose result arrives later through onSuccessIsAnchor.
                        mView.onSuccess(res.getData());
                        getPermission();
                    } else {
                        mView.codeError(res.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // Any thrown error, whether from the network or from parsing, shows a fixed
                    // prompt asking the user to check their username and password, not the generic
                    // failure string.
                    mView.onError("请检测用户名密码");
                });
    }

    /**
     * 忘记密码
     */
    @Override
    public void getChange(String mobile, String code, String password) {
        // The SMS code and new password are sent together. Success returns no payload, and a
        // rejection goes to codeError.
        Map<String, Object> map = new ArrayMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", code);
        map.put("password", password);
        RetrofitManager.createApi2().getChange(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    LogUtil.Log("response", "responsedddd =");
                    if (res.getCode() == 200) {
                        mView.onSuccessNoData();
                    } else {
                        mView.codeError(res.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }


    /**
     * Called after a successful login. A 200 reply passes the whole response to onSuccessIsAnchor
     * and a non-200 reply goes to codeError. A thrown error is only printed, so the view gets no
     * callback at all in that case.
     */
    public void getPermission() {
        RetrofitManager.createApi2().getPermission()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(res -> {
                    LogUtil.Log("response", "responsedddd =");
                    if (res.getCode() == 200) {
                        mView.onSuccessIsAnchor(res);
                    } else {
                        mView.codeError(res.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }
}
