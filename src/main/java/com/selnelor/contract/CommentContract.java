/*
 * A View and its Presenter for video comments. The View has four paging outcomes: refresh or
 * load-more, each with data or with none. commentSuccess takes the comment text as a String.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.CommentBean;

import java.util.List;

/**
 * Pairs the video comment dialog with its presenter, which pages comments and sends one.
 */
public class CommentContract {
    public interface View extends BaseContract.BaseView {
        void refreshComment(List<CommentBean.DataBean> data);
        void loadMoreComment(List<CommentBean.DataBean> data);
        void refreshNotData();
        void loadMoreNotData();
        void commentSuccess(String comment);
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<CommentContract.View> {
        /**
         * article_id and dynamicId are ints here, while the article screen passes its ids as
         * Strings.
         */
        void getComment(int page, int article_id);
        void sendComment(String mid, int dynamicId, String content);
    }
}
