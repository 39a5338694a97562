package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.SearchHotRecommendBean;

/**
 * Pairs the search screen with its presenter, which loads the hot items.
 */
public class SearchActivityContract {
    public interface View extends BaseContract.BaseView {
        void setRecommendList(SearchHotRecommendBean searchHotRecommendBean);
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<SearchActivityContract.View> {
        /**
         * This call has no parameters. The hot items come back whole in setRecommendList.
         */
        void getRecommendList();
    }
}
