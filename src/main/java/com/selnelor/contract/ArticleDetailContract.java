/*
 * A View and its Presenter for an article. Calls and callbacks pair by type: clickZanStatus and
 * setZanStatus share ZanBean, and both share calls end in a ShareBean. setJurisdiction and
 * deleteArticle both end in a NormalBean. Comment rows use the type nested inside
 * ArticleDetailBean, so paged comments and those that come with the article share one row type.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.ArticleDetailBean;
import com.selnelor.bean.NormalBean;
import com.selnelor.bean.ShareBean;
import com.selnelor.bean.ZanBean;
import com.selnelor.ui.message.fragment.bean.AttentionStatusBean;

import java.util.List;

/**
 * Pairs the article screen with its presenter: the article, follow, likes, comments, replies, share
 * pictures, visibility and delete.
 */
public class ArticleDetailContract {
    public interface View extends BaseContract.BaseView {
        void setArticleDetail(ArticleDetailBean articleDetail);
        void setFollow(AttentionStatusBean attentionStatusBean);
        void setZanStatus(ZanBean zanBean);
        /**
         * Rows are ArticleDetailBean.DataBean.CommentInfoBean, the same type the article detail
         * carries.
         */
        void setComment(List<ArticleDetailBean.DataBean.CommentInfoBean> list);
        /**
         * position is the comment's row index, letting the screen redraw only that row's like
         * state.
         */
        void setCommentZanView(ZanBean zanBean, int position);
        void setSharePoster(ShareBean shareBean);
        void setShareImg(ShareBean shareBean);
        void setJurisdictionSuccess(NormalBean normalBean);
        void deleteArticleSuccess(NormalBean normalBean);
        /**
         * Carries no data, unlike setComment.
         */
        void refreshComment();
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<ArticleDetailContract.View> {
        void getArticleDetail(String article_id);
        void getToFollow(String followMid);
        void clickZanStatus(String dynamicId);
        void toComment(String dynamicId, String content);
        /**
         * Differs from toComment only by comment_id, the comment being answered.
         */
        void toReply(String dynamicId, String content, String comment_id);
        void getCommentByPage(int page, String article_id);
        /**
         * position goes with comment_id, so the like result can be matched back to its row.
         */
        void clickCommentZan(String comment_id, int position);
        void getSharePoster(String pk);
        void getShareImg(String pk);
        /**
         * setJurisdiction and deleteArticle take the same mid, product_pk and product_type triple.
         * setJurisdiction only adds viewPermission, as a String.
         */
        void setJurisdiction(String mid, String product_pk, String product_type,
                String viewPermission);
        void deleteArticle(String mid, String product_pk, String product_type);
    }
}
