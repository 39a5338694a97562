/*
 * A View and its Presenter for a replay. The View gets plain values back, a follow flag and a like
 * count as ints, rather than reply beans. getLiveProductList takes no arguments.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.LiveProductBean;

import java.util.List;

/**
 * Pairs the replay screen with its presenter: products, follow and likes.
 */
public class LiveBackContract {
    public interface View extends BaseContract.BaseView {
        void refreshFollow(int isFollow);
        void refreshLiveProductList(List<LiveProductBean.DataBean> productBeans);
        void noLiveProductList();
        void refreshLiveLike(int likeNum);
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<LiveBackContract.View> {
        void getLiveProductList();
        void followUser(String mid, String follow_mid);
        /**
         * Takes an int id, while followUser takes its user ids as Strings.
         */
        void liveLike(int id);
    }
}
