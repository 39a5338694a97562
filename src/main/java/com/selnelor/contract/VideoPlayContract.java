/*
 * Declares the view and presenter pair for a paged video list: one presenter call, given mid, pk
 * and a page number, feeds refresh or load-more results and their empty cases to the view.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.VideoPlayBean;

import java.util.List;

public class VideoPlayContract {
    public interface View extends BaseContract.BaseView{
        void refreshVideoList(List<VideoPlayBean.DataBean> data);
        void loadMoreVideoList(List<VideoPlayBean.DataBean> data);
        void loadMoreNotData();
        void refreshNotData();
        void onError(String msg);
    }
    public interface Presenter extends BaseContract.BasePresenter<VideoPlayContract.View> {
        void getVideoList(String mid, String pk, int page);
    }
}
