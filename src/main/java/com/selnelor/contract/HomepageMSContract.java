package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.HomepageItemBean;

import java.util.List;

/**
 * Pairs the holiday-home feed (网红别墅) with its presenter, which loads pages of cards.
 */
public class HomepageMSContract {
    public interface View extends BaseContract.BaseView {
        void setProductLis(List<HomepageItemBean.DataBean> dataBeans);
        void onLoadMoreSuccess(List<HomepageItemBean.DataBean> dataBeans);
        void onLoadMoreEnd();
        void onLoadMoreComplete();
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<HomepageMSContract.View> {
        /**
         * This call takes only a page number. The view callbacks match HomepageContract's one for
         * one.
         */
        void getMinSuList(int page);
    }
}
