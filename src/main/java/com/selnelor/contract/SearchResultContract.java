package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.SearchResultUserBean;

/**
 * Pairs the search result screen with its presenter, which finds the matching users.
 */
public class SearchResultContract {
    public interface View extends BaseContract.BaseView {
        void setUserList(SearchResultUserBean searchResultUserBean);
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<SearchResultContract.View> {
        /**
         * The result comes back whole in setUserList, with no paging.
         */
        void getSearchResult(String content);
    }
}
