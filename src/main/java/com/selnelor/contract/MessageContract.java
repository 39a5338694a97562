/*
 * A View and its Presenter for messages. Every list shares setMessageList and the load-more
 * callbacks, with MessageListItemBean rows, so a screen can use one row type whichever list it
 * asks for.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.ui.message.fragment.bean.MessageListItemBean;

import java.util.List;

/**
 * Pairs the message screens with their presenter: chats, likes, fans, comments and notices, and
 * following back.
 */
public class MessageContract {
    public interface View extends BaseContract.BaseView {
        void setMessageList(List<MessageListItemBean> list);
        void onLoadMoreSuccess(List<MessageListItemBean> list);
        void onLoadMoreEnd();
        void onLoadMoreComplete();
        void onAttentionSuccess();
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<MessageContract.View> {
        /**
         * Takes no page, unlike the other list calls.
         */
        void getMessageInfoData(String mid);
        /**
         * Keyed by send_id rather than mid.
         */
        void getMessageListData(String send_id, int page);
        void getZanListData(String mid, int page);
        void getAttentionData(String mid, int page);
        void getCommentData(String mid, int page);
        /**
         * follow_mid is an int here but a String in MineContract.getFollow.
         */
        void getFollow(String mid, int follow_mid);
        void getSystemMessageList(String mid, int page);
    }
}
