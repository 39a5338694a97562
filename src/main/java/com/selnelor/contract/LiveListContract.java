/*
 * A View and its Presenter for the live tab, with one call per block: banner, rooms on air and
 * replays. Only the replay call pages, taking page, pageSize and mid. refreshLiveRoomNotData and
 * loadMoreNotData are the callbacks for having nothing to show.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.LiveBannerBean;
import com.selnelor.bean.LiveDataBean;
import com.selnelor.bean.LiveRoomBean;

import java.util.List;

/**
 * Pairs the live tab with its presenter: banner, rooms on air and pages of replays.
 */
public class LiveListContract {
    public interface View extends BaseContract.BaseView {
        void refreshLiveBanner(List<LiveBannerBean.DataBean> liveBannerBeans);
        void refreshLiveRoomList(List<LiveRoomBean.DataBean> list);
        void refreshLiveRoomNotData();
        /**
         * Replays arrive as LiveDataBean rows, a different type from the LiveRoomBean rows of
         * rooms on air.
         */
        void loadMoreLiveBackList(List<LiveDataBean.DataBean> list);
        void loadMoreNotData();
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<LiveListContract.View> {
        void getLiveBanner();
        void getLiveRoomList(String mid);
        /**
         * Has the same argument shape as MineLiveVideoListContract.getLiveBackList, where the last
         * argument is named live_mid.
         */
        void getLiveBackList(int page, int pageSize, String mid);
    }
}
