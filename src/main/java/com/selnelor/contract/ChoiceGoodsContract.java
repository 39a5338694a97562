/*
 * A View and its Presenter for choosing goods. setFirstData and onSuccessNoData cover the first
 * page, while onLoadMoreSuccess, onLoadMoreComplete and onLoadMoreEnd cover later pages.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.HomepageItemBean;

import java.util.List;

/**
 * Pairs the choose-goods screen with its presenter, which pages the goods to link.
 */
public class ChoiceGoodsContract {
    public interface View extends BaseContract.BaseView {
        void setFirstData(List<HomepageItemBean.DataBean> list);
        void onLoadMoreSuccess(List<HomepageItemBean.DataBean> list);
        void onLoadMoreEnd();
        void onLoadMoreComplete();
        void onSuccessNoData();
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<ChoiceGoodsContract.View> {
        /**
         * Has the same five arguments as MineListContract.getProductList, so one request shape
         * serves both screens.
         */
        void getProductList(int page, String type, String mid, String auth_mid, int like);
    }
}
