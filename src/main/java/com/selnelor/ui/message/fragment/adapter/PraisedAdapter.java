package com.selnelor.ui.message.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.ui.homepage.fragment.HandleHomePageItemClick;
import com.selnelor.ui.message.fragment.activity.PraisedActivity;
import com.selnelor.ui.message.fragment.bean.MessageListItemBean;
import com.selnelor.ui.mine.fragment.activity.MineActivity;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Binds one like notice per row for PraisedActivity: avatar, message text, time and the liked
 * item's cover. Tapping the avatar opens the profile given by from_id. Tapping the row hands
 * product_type and model_pk to HandleHomePageItemClick, with PraisedActivity as the host screen.
 * Unlike CommentAdapter, it sets no nickname; the title line shows msg_flag_word.
 */
public class PraisedAdapter extends BaseQuickAdapter<MessageListItemBean, BaseViewHolder> {
    /**
     * Host screen used for the row's jump.
     */
    private PraisedActivity mActivity;

    public PraisedAdapter(List<MessageListItemBean> data, PraisedActivity activity) {
        super(R.layout.item_news_praised_list, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageListItemBean item) {
        // The avatar is circle-cropped and requested at 20 dp converted to pixels.
        Glide.with(mContext).load(item.getHead_url())
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .override(ScreenUtil.dp2px(mContext, 20))
                .into(((ImageView) helper.itemView.findViewById(R.id.zan_header)));
        helper.setText(R.id.zan_title, item.getMsg_flag_word());
        helper.setText(R.id.zan_time, item.getCreated_at());
        // Every corner of the cover is rounded by 5 dp in pixels, with no margin.
        Glide.with(mContext).load(item.getModel_cover())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtil.dp2px(mContext, 5), 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(((ImageView) helper.itemView.findViewById(R.id.zan_photo)));

        helper.setOnClickListener(R.id.zan_header, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // from_id, joined with "" to make a String, selects the profile to open.
                MineActivity.getJump(mContext, item.getFrom_id() + "");
            }
        });
        helper.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // model_pk goes as a String, and HandleHomePageItemClick chooses the target from
                // product_type.
                HandleHomePageItemClick.handleJump(item.getProduct_type(), mActivity, item.getModel_pk() + "");
            }
        });
    }
}
