package com.selnelor.ui.message.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.MainActivity;
import com.selnelor.R;
import com.selnelor.ui.message.fragment.bean.MessageListItemBean;
import com.selnelor.ui.mine.fragment.activity.MineActivity;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Binds each message row on the main screen: sender avatar, nickname, message text and time.
 * Tapping the avatar opens the profile given by from_id through MineActivity.
 */
public class MessageListAdapter extends BaseQuickAdapter<MessageListItemBean, BaseViewHolder> {
    private MainActivity mActivity;

    public MessageListAdapter(List<MessageListItemBean> data, MainActivity activity) {
        super(R.layout.item_news_list, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageListItemBean item) {
        // The avatar is circle-cropped and requested at 20 dp converted to pixels.
        Glide.with(mContext).load(item.getHead_url())
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .override(ScreenUtil.dp2px(mContext, 20))
                .into(((ImageView) helper.itemView.findViewById(R.id.news_header)));
        helper.setText(R.id.news_title, item.getNick_name());
        // msg_flag_word fills the text line under the nickname.
        helper.setText(R.id.news_info, item.getMsg_flag_word());
        helper.setText(R.id.news_time, item.getCreated_at());

        helper.setOnClickListener(R.id.news_header, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // from_id is joined with "" so MineActivity gets a String id.
                MineActivity.getJump(mContext, item.getFrom_id() + "");
            }
        });
        helper.setOnClickListener(R.id.ll_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
