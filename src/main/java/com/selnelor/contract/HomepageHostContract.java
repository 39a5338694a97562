package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.HomepageSearchWordBean;

/**
 * Pairs the home screen, which shows each tab's search word, with its presenter.
 */
public class HomepageHostContract {
    public interface View extends BaseContract.BaseView {
        void setDefaultSearchWord(HomepageSearchWordBean searchWordBean, int index);
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<HomepageHostContract.View> {
        /**
         * index comes back with the word, so the word lands on the tab that asked.
         */
        void getDefaultSearchWord(int index);
    }
}
