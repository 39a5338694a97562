package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.BaseBean;
import com.selnelor.bean.PublishVideoBean;
import com.selnelor.bean.UpLoadVideoBean;

/**
 * Pairs the publish-video screen with its presenter, which gets the upload credentials and sends
 * the video.
 */
public class PublishVideoContract {
    public interface View extends BaseContract.BaseView {
        void onSuccess(BaseBean data);
        void onVideoSuccess(UpLoadVideoBean data);
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<PublishVideoContract.View> {
        void submitVideoList(PublishVideoBean pushVideoBean);
        /**
         * Call this before submitVideoList. The credentials arrive in onVideoSuccess, and the
         * capitalised parameter names stand as they are.
         */
        void getUpLoadVideoList(String Title, String FileName, String CateId, String CoverURL);
    }
}
