/*
 * A View and its Presenter for identity checks. applyCertify takes the front and back ID pictures
 * as Strings. That matches the String url that getPhotoUrl hands the View, so an upload result can
 * be passed straight on.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.BaseBean;
import okhttp3.RequestBody;

import java.util.Map;

/**
 * Pairs the identity authentication screen with its presenter: code, picture upload and the
 * application.
 */
public class ApplyAuthContract {
    public interface View extends BaseContract.BaseView {
        void msgSendSuccess();
        /**
         * Receives a bare BaseBean, so only the reply's code and message are available.
         */
        void getApplyCertifyResult(BaseBean baseBean);
        void getPhotoUrl(String url);
    }

    public interface Presenter extends BaseContract.BasePresenter<ApplyAuthContract.View> {
        void getSendCode(String mobile);
        void applyCertify(String mid, String name, String idcar_front, String idcar_back,
                String verifyCode, String mobile);
        /**
         * Each part is an OkHttp RequestBody keyed by its part name.
         */
        void uploadImg(Map<String, RequestBody> params);
    }
}
