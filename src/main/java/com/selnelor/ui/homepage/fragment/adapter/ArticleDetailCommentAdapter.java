/*
 * Renders each comment under an article: avatar, name, time, author badge, like count and text.
 * Each comment also gets a nested list of its replies, shown through ArticleDetailReplyAdapter.
 * The like area is a child-click target, and its icon switches between the liked and unliked
 * drawables according to the item's flag.
 */
package com.selnelor.ui.homepage.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.bean.ArticleDetailBean;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.List;

public class ArticleDetailCommentAdapter extends BaseQuickAdapter<ArticleDetailBean.DataBean.CommentInfoBean, BaseViewHolder> {
    public ArticleDetailCommentAdapter(@Nullable List<ArticleDetailBean.DataBean.CommentInfoBean> data) {
        super(R.layout.activity_article_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailBean.DataBean.CommentInfoBean item) {
        helper.addOnClickListener(R.id.commentZanLl);
        // The avatar is scaled to a 39dp square and cropped to a circle.
        Glide.with(mContext)
                .load(item.getThumb_img())
                .override(ScreenUtil.dp2px(mContext, 39))
                .circleCrop()
                .into((ImageView) helper.itemView.findViewById(R.id.headerIv));
        helper.setText(R.id.nickNameTv, item.getNick_name());
        helper.setText(R.id.createTimeTv, item.getCreate_time_word());
        // The badge shows only when the flag is exactly the string 1; any other value hides it,
        // which is needed because rows are reused.
        if (item.getIs_auth().equals("1")) {
            helper.itemView.findViewById(R.id.authorTv).setVisibility(View.VISIBLE);
        } else {
            helper.itemView.findViewById(R.id.authorTv).setVisibility(View.GONE);
        }
        helper.setText(R.id.zanNumTv, item.getZan_num());
        helper.setText(R.id.commentContentTv, item.getContent());
        // Each bind builds a new reply adapter and layout manager for the nested list, so the
        // replies on screen always belong to the comment being bound.
        RecyclerView recyclerView = helper.itemView.findViewById(R.id.replyRv);
        ArticleDetailReplyAdapter articleDetailReplyAdapter = new ArticleDetailReplyAdapter(item.getReply());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(articleDetailReplyAdapter);
        // As with the badge, both states are set on every bind so a recycled row never keeps the
        // previous comment's liked icon.
        if (item.getIs_zan().equals("1")) {
            ((ImageView) helper.itemView.findViewById(R.id.zanIv)).setImageDrawable(mContext.getDrawable(R.drawable.zaned));
        } else {
            ((ImageView) helper.itemView.findViewById(R.id.zanIv)).setImageDrawable(mContext.getDrawable(R.drawable.zan));
        }
    }
}
