/*
 * Binds each reply in a comment's nested list: a 24dp circular avatar, name, time and an author
 * badge. The reply text reads as the prefix 回复, then the target user's name, a full-width colon
 * and the content, with only the name colored.
 */
package com.selnelor.ui.homepage.fragment.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.bean.ArticleDetailBean;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.List;

public class ArticleDetailReplyAdapter extends BaseQuickAdapter<ArticleDetailBean.DataBean.CommentInfoBean.ReplyBean, BaseViewHolder> {
    public ArticleDetailReplyAdapter(@Nullable List<ArticleDetailBean.DataBean.CommentInfoBean.ReplyBean> data) {
        super(R.layout.activity_article_reply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailBean.DataBean.CommentInfoBean.ReplyBean item) {
        Glide.with(mContext)
                .load(item.getHeader_url())
                .override(ScreenUtil.dp2px(mContext, 24))
                .circleCrop()
                .into((ImageView) helper.itemView.findViewById(R.id.replyHeaderIv));
        helper.setText(R.id.replyNickNameTv, item.getNickname());
        helper.setText(R.id.replyTimeTv, item.getCreate_time_word());
        String commentUserNickName = item.getComment_user();
        SpannableString msp = new SpannableString("回复" + commentUserNickName + "：" + item.getContent());

        // The prefix is two characters long, so the name runs from index 2 to its length plus 2.
        // For a three-character name the blue span covers indices 2 to 5, and the colon and
        // content keep the default color. Exclusive bounds keep text inserted at either edge
        // uncolored.
        msp.setSpan(
                new ForegroundColorSpan(Color.parseColor("#408FF7")),
                2,
                commentUserNickName.length() + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.replyContentTv, msp);
        // The badge shows only for the string 1 and is hidden otherwise, so reused rows don't
        // carry it over.
        if (item.getIs_auth().equals("1")) {
            helper.itemView.findViewById(R.id.authorTv).setVisibility(View.VISIBLE);
        } else {
            helper.itemView.findViewById(R.id.authorTv).setVisibility(View.GONE);
        }
    }
}
