package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.HomepageItemBean;

import java.util.List;

/**
 * Pairs the followed and found feeds with their presenter, which loads pages of cards.
 */
public class HomepageContract {
    public interface View extends BaseContract.BaseView {
        void setProductLis(List<HomepageItemBean.DataBean> dataBeans);
        void onLoadMoreSuccess(List<HomepageItemBean.DataBean> dataBeans);
        void onLoadMoreEnd();
        void onLoadMoreComplete();
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<HomepageContract.View> {
        void getProductList(int page, String type);
        /**
         * This call has no type, unlike getProductList. Both answer through setProductLis and the
         * same load-more callbacks.
         */
        void getFocusContentList(int page);
    }
}
