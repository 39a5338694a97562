/*
 * Declares the view and presenter pair for reporting a video: the presenter loads a list of
 * strings and publishes a report with a reason, and the view gets the list, a success call or an
 * error.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;

import java.util.List;

public class VideoReportContract {
    public interface View extends BaseContract.BaseView {
        void refreshVideoReport(List<String> data);
        void reportSuccess();
        void onError(String msg);

    }

    public interface Presenter extends BaseContract.BasePresenter<VideoReportContract.View> {
        void getReportList();
        void publishReport(String reportedMid, String creatorMid, String reason);

    }
}
