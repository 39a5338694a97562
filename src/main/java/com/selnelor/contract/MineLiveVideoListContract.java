/*
 * A View and its Presenter for the Mine replay tab. The View declares two sets of paging
 * callbacks, refreshLiveVideoList/loadMoreLiveVideoList and onLoadMoreSuccess with its end and
 * complete signals, all with LiveDataBean rows. It also has count callbacks, while the Presenter
 * declares only getLiveBackList.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.LiveDataBean;
import com.selnelor.ui.mine.fragment.bean.MineUserCountBean;

import java.util.List;

/**
 * Pairs the Mine replay tab with its presenter, which pages the user's replays.
 */
public class MineLiveVideoListContract {
    public interface View extends BaseContract.BaseView {
        void refreshLiveVideoList(List<LiveDataBean.DataBean> data);
        void loadMoreLiveVideoList(List<LiveDataBean.DataBean> data);
        /**
         * Count callbacks as in MineListContract; the Presenter here has no count call of its own.
         */
        void onSuccess(MineUserCountBean.DataBean data);
        void onSuccessNoData();
        void onLoadMoreSuccess(List<LiveDataBean.DataBean> data);
        void onLoadMoreEnd();
        void onLoadMoreComplete();
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<MineLiveVideoListContract.View> {
        /**
         * As in LiveListContract, the caller sets pageSize.
         */
        void getLiveBackList(int page, int pageSize, String live_mid);
    }
}
