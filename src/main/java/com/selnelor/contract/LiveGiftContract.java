package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.LiveGiftBean;

import java.util.List;

/**
 * Pairs the gift dialog with its presenter, which loads the gifts and the balance.
 */
public class LiveGiftContract {
    public interface View extends BaseContract.BaseView {
        /**
         * The balance comes back with the gift list as a string, not a number.
         */
        void refreshLiveGift(List<LiveGiftBean.DataBean> beans, String balance);
    }

    public interface Presenter extends BaseContract.BasePresenter<LiveGiftContract.View> {
        void getGiftList(String mid);
    }
}
