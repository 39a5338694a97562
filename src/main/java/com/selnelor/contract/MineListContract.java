/*
 * A View and its Presenter for the Mine list tabs. onSuccess takes the counts type and
 * setFirstData the card rows. So getUserCount and getProductList report to separate callbacks, and
 * onSuccessNoData and onError are shared.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.HomepageItemBean;
import com.selnelor.ui.mine.fragment.bean.MineUserCountBean;

import java.util.List;

/**
 * Pairs the Mine list tabs (notes, goods, likes) with their presenter: counts and pages of cards.
 */
public class MineListContract {
    public interface View extends BaseContract.BaseView {
        /**
         * Takes the same MineUserCountBean.DataBean as the replay tab's onSuccess.
         */
        void onSuccess(MineUserCountBean.DataBean data);
        void onSuccessNoData();
        void setFirstData(List<HomepageItemBean.DataBean> list);
        void onLoadMoreSuccess(List<HomepageItemBean.DataBean> list);
        void onLoadMoreEnd();
        void onLoadMoreComplete();
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<MineListContract.View> {
        void getUserCount(String mid);
        /**
         * Has the same five arguments as ChoiceGoodsContract.getProductList.
         */
        void getProductList(int page, String type, String mid, String auth_mid, int like);
    }
}
