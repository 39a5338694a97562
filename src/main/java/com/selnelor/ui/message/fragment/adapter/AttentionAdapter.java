/*
 * Binds one new-follower notice per row: avatar, name, time and a follow icon chosen by whether
 * the follow is mutual. Tapping the avatar opens that follower's profile. Tapping the icon asks
 * the MessagePresenter passed in by the caller to follow them, using the signed-in user's stored
 * mid.
 */
package com.selnelor.ui.message.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.presenter.MessagePresenter;
import com.selnelor.ui.message.fragment.bean.MessageListItemBean;
import com.selnelor.ui.mine.fragment.activity.MineActivity;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class AttentionAdapter extends BaseQuickAdapter<MessageListItemBean, BaseViewHolder> {
    /**
     * Presenter supplied by the hosting screen; it is used only for the follow request.
     */
    private MessagePresenter mPresenter;

    public AttentionAdapter(List<MessageListItemBean> data, MessagePresenter presenter) {
        super(R.layout.item_news_attention_list, data);
        mPresenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageListItemBean item) {
        // The avatar is cropped to a circle and requested at 20 dp converted to pixels.
        Glide.with(mContext).load(item.getFans_header())
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .override(ScreenUtil.dp2px(mContext, 20))
                .into(((ImageView) helper.itemView.findViewById(R.id.attention_head)));
        helper.setText(R.id.attention_title, item.getFans_name());
        helper.setText(R.id.attention_time, item.getCreated_at());
        // A value of 1 marks a mutual follow; any other value shows the plain follow icon.
        if (item.getIsMutualFollow() == 1) {
            //互相关注
            helper.setImageResource(R.id.attention_mutual, R.mipmap.each_other_attention);
        } else {
            //关注
            helper.setImageResource(R.id.attention_mutual, R.mipmap.attention_icon);
        }

        helper.setOnClickListener(R.id.attention_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follower's id is joined with "" so MineActivity gets a String.
                MineActivity.getJump(mContext, item.getFanser() + "");
            }
        });
        helper.setOnClickListener(R.id.attention_mutual, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the stored mid, or "" if none is saved, with the follower's id. The row's
                // icon is not changed here.
                mPresenter.getFollow(SPUtils.getParam(mContext, "mid", "") + "", item.getFanser());
            }
        });
    }
}
