package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.BaseBean;
import com.selnelor.bean.PublishArticleBean;

/**
 * Pairs the publish-article screen with its presenter, which sends the article.
 */
public class PublishArticleContract {
    public interface View extends BaseContract.BaseView {
        /**
         * This gets a plain BaseBean, so only code and msg are there to check.
         */
        void onSuccess(BaseBean data);
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<PublishArticleContract.View> {
        void submitArticleList(PublishArticleBean publishArticleBean);
    }
}
