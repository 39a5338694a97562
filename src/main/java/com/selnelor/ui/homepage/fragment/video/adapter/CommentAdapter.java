/*
 * Binds each comment record to one item_comment row: the avatar URL is loaded through GlideUtils
 * into the thumbnail view, and the nickname, display time text and comment body are set as plain
 * strings.
 */
package com.selnelor.ui.homepage.fragment.video.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.bean.CommentBean;
import com.selnelor.utils.imageLoader.GlideUtils;

/**
 * description:评论Adapter
 */
public class CommentAdapter extends BaseQuickAdapter<CommentBean.DataBean, CommentAdapter.CommentHolder> {

    public CommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(CommentHolder helper, CommentBean.DataBean item) {
        //头像
        GlideUtils.getInstance().with(mContext)
                .displayImage(item.getThumb_img(), helper.getView(R.id.iv_thumb_img));
        //昵称
        helper.setText(R.id.tv_nick_name, item.getNick_name());
        //时间
        helper.setText(R.id.tv_create_time, item.getCreate_time_word());
        //评论内容
        helper.setText(R.id.tv_comment, item.getContent());
    }

    /**
     * Adds nothing to BaseViewHolder; it is the holder type the adapter's second type argument
     * names.
     */
    class CommentHolder extends BaseViewHolder {

        public CommentHolder(View view) {
            super(view);
        }
    }
}
