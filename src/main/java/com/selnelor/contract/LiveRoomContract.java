/*
 * A View and its Presenter for a live room. They repeat the replay screen's product, follow and
 * like calls with identical callbacks, then add encouragement, gifts and share. getGiftList
 * reports through refreshLiveGift, and sendGifts takes a gift id plus mid, get_mid and live_id.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.BaseBean;
import com.selnelor.bean.FirstEncourage;
import com.selnelor.bean.LiveGiftBean;
import com.selnelor.bean.LiveProductBean;
import com.selnelor.bean.ShareBean;

import java.util.List;

/**
 * Pairs the live room with its presenter: products, follow, likes, encouragement, gifts and share.
 */
public class LiveRoomContract {
    public interface View extends BaseContract.BaseView {
        void refreshFollow(int isFollow);
        void refreshLiveLike(int likeNum);
        void refreshLiveProductList(List<LiveProductBean.DataBean> data);
        void noLiveProductList();
        /**
         * The encouragement load returns a FirstEncourage bean, but sendEncourage's callback gets
         * only a BaseBean.
         */
        void getFirstEncourageSuccess(FirstEncourage encourage);
        void sendEncourageSuccess(BaseBean baseBean);
        /**
         * Same signature as LiveGiftContract's refreshLiveGift. The balance is a String, not a
         * number.
         */
        void refreshLiveGift(List<LiveGiftBean.DataBean> beans, String balance);
        void sendGiftsSuccess();
        void getLiveRoomShareSuccess(ShareBean shareBean);
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<LiveRoomContract.View> {
        void getLiveProductList();
        void followUser(String mid, String follow_mid);
        void liveLike(int id);
        void getFirstEncourage();
        void sendEncourage(String mid, String live_user);
        void getGiftList(String mid);
        /**
         * All four ids are Strings, unlike liveLike's int id.
         */
        void sendGifts(String id, String mid, String get_mid, String live_id);
        void getLiveRoomShare(String mid, String live_id);
    }
}
