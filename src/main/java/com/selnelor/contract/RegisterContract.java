/*
 * One View and Presenter serve several account screens, so each screen uses only some of the
 * callbacks. Sending a code, password login, WeChat login, binding a mobile, invites and resets
 * all go through this Presenter. onSuccessIsAnchor is overloaded, and the argument type decides
 * which version runs.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.response.ResponsePermission;
import com.selnelor.ui.mine.fragment.bean.SendCodeBean;
import com.selnelor.ui.mine.fragment.bean.WxLoginBean;

/**
 * Pairs the login, register, bind, invite and reset screens with their presenter.
 */
public class RegisterContract {
    public interface View extends BaseContract.BaseView {
        void onSuccess(SendCodeBean.DataBean data);
        void onSuccessNoData();
        void onWechatLoginSuccess(WxLoginBean bean);
        /**
         * Takes the permission check reply, ResponsePermission.
         */
        void onSuccessIsAnchor(ResponsePermission response);
        /**
         * Takes SendCodeBean, the same reply type whose DataBean goes to onSuccess.
         */
        void onSuccessIsAnchor(SendCodeBean response);
        /**
         * hasMember is passed as a String, not a boolean.
         */
        void onVerifyCode(String hasMember);
        /**
         * A second error channel alongside onError.
         */
        void codeError(String msg);
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<RegisterContract.View> {
        void getSendCode(String mobile);
        /**
         * openId also appears in weMineBindMobile, the only parameter the register and WeChat bind
         * calls share.
         */
        void getRegister(String mobile, String password, String verifyCode, String openId);
        void getInvite(String info);
        /**
         * Takes int ids, while the other calls pass mid as a String.
         */
        void getBind(int mid, int parent_id);
        void wechatLogin(String appId, String code);
        void weMineBindMobile(String openId, String mobile, String sms);
        void getLogin(String username, String password);
        void getChange(String mobile, String code, String password);
    }
}
