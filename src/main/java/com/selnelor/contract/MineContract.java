package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.ui.mine.fragment.bean.MineUserInfoBean;

/**
 * Pairs the Mine screens (own and another user's) with their presenter: profile, poster and follow.
 */
public class MineContract {
    public interface View extends BaseContract.BaseView {
        void onSuccess(MineUserInfoBean.DataBean data);
        void onSuccessNoData();
        void onShareSuccess(String img);
        void onFollowSuccess();
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<MineContract.View> {
        /**
         * mid and visitors_mid tell viewing one's own page apart from another user's.
         */
        void getUserInfo(String mid, String visitors_mid);
        void getShare(String mid, String main_user);
        /**
         * follow_mid is a string here, while MessageContract.getFollow takes an int.
         */
        void getFollow(String mid, String follow_mid);
    }
}
