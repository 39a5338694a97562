/*
 * Declares the view and presenter pair for search results: the presenter takes a page, a sort
 * order and the search text, and the view gets result lists, errors or load-more states.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.HomepageItemBean;

import java.util.List;

public class SearchResultDataContract {
    public interface View extends BaseContract.BaseView {
        void setProductLis(List<HomepageItemBean.DataBean> data);
        void onError(String msg);
        void onLoadMoreSuccess(List<HomepageItemBean.DataBean> list);
        void onLoadMoreEnd();
        void onLoadMoreComplete();
    }

    public interface Presenter extends BaseContract.BasePresenter<SearchResultDataContract.View>{
        void getSearchData(int page, String order_by, String content);  // 将关键字发送给服务端

    }
}
