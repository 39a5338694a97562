package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.ui.mine.fragment.bean.MineUserInfoBean;

/**
 * Pairs the profile edit screen with its presenter, which loads and saves the profile and the
 * avatar.
 */
public class MineEditContract {
    public interface View extends BaseContract.BaseView {
        void onSuccess(MineUserInfoBean.DataBean data);
        void onSuccessData(String msg);
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<MineEditContract.View> {
        void getUserInfo(String mid, String visitors_mid);
        /**
         * sex and show_service are ints, while birthday is a string.
         */
        void getSave(String mid, String headerurl, String nickname, int sex, String birthday,
                int show_service, String content);
        /**
         * This saves only the avatar. getSave sends headerurl too, along with the rest.
         */
        void getUpLoad(String mid, String headerurl);
    }
}
