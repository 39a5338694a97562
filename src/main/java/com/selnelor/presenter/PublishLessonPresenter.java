/*
 * Presenter for PublishLessonContract, typed on that contract's view through BasePresenter; its
 * submitLessonList takes a PublishShopBean.
 */
package com.selnelor.presenter;

import com.selnelor.base.BasePresenter;
import com.selnelor.bean.PublishShopBean;
import com.selnelor.contract.PublishLessonContract;

public class PublishLessonPresenter extends BasePresenter<PublishLessonContract.View> implements PublishLessonContract.Presenter {
    @Override
    public void submitLessonList(PublishShopBean info) {

    }
}
