package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.BaseBean;
import com.selnelor.bean.PublishShopBean;

/**
 * Pairs the publish-goods screen with its presenter, which sends the goods.
 */
public class PublishShopContract {
    public interface View extends BaseContract.BaseView {
        void onSuccess(BaseBean data);
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<PublishShopContract.View> {
        /**
         * This is the bean type PublishLessonContract also sends. The answer is a bare BaseBean.
         */
        void submitShopList(PublishShopBean pushShopBean);
    }
}
