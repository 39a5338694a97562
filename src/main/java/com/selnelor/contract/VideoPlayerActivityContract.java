/*
 * Declares the view and presenter pair for the video player screen: the presenter fetches paged
 * videos and live rooms and sends share and like requests by video id, and the view gets each
 * result, an empty-room signal or an error.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.LiveRoomBean;
import com.selnelor.bean.VideoPlayBean;

import java.util.List;

public class VideoPlayerActivityContract {
    public interface View extends BaseContract.BaseView{
        void setVideoList(VideoPlayBean data);
        void LiveRoomList(List<LiveRoomBean.DataBean> dataBeans);
        void LiveRoomNotData();
        void getVideoShareImg(String imgUrl);
        void refreshZan(int num, int isZan);
        void onError(String msg);
    }
    public interface Presenter extends BaseContract.BasePresenter<VideoPlayerActivityContract.View> {
        void getVideoList(String pk, int page);
        void getLiveRoomList(String mid);
        void videoShare(String mid, int videoId);
        void clickZan(String mid, int videoId);
    }
}
