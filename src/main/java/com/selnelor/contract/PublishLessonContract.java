package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.PublishShopBean;

/**
 * Pairs a lesson publishing view (none in the tree) with its presenter, which sends the lesson.
 */
public class PublishLessonContract {
    public interface View extends BaseContract.BaseView {
    }

    public interface Presenter extends BaseContract.BasePresenter<PublishLessonContract.View> {
        /**
         * A lesson is sent as a PublishShopBean. The view has no callbacks for the answer.
         */
        void submitLessonList(PublishShopBean info);
    }
}
