/*
 * Binds each video record to one video_item_view_pager page: cover image, author avatar and
 * nickname, title, like, comment and share counts, and an optional product panel. The like icon
 * depends on the item's is_zan flag, and the product group shows only for a non-zero product id.
 * The holder registers child click listeners on the like, comment, share, report and product
 * views, so the hosting screen gets those taps through the adapter's item-child click listener,
 * not in this class.
 */
package com.selnelor.ui.homepage.fragment.video.videolist;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.bean.VideoPlayBean;
import com.selnelor.utils.imageLoader.GlideUtils;

import java.util.List;

/**
 * description:视频列表Adapter
 */
public class VideoListAdapter extends BaseQuickAdapter<VideoPlayBean.DataBean, VideoListAdapter.VideoListHolder> {

    public VideoListAdapter(List<VideoPlayBean.DataBean> videoLists) {
        super(R.layout.video_item_view_pager, videoLists);
    }

    @Override
    protected void convert(VideoListHolder helper, VideoPlayBean.DataBean item) {
        //视频封面
        Glide.with(mContext).load(item.getCover().get(0)).into((ImageView) helper.itemView.findViewById(R.id.img_thumb));
        //头像
        GlideUtils.getInstance().with(mContext)
                .displayImage(item.getAuth_info().getHeaderurl(), helper.getView(R.id.iv_header_url));
        //点赞数
        AppCompatTextView tvZanNum = helper.getView(R.id.tv_zan_num);
        Drawable zanNorDrawable = App.getInstance().getResources()
                .getDrawable(R.drawable.ic_zan_nor);
        Drawable zanSelDrawable = App.getInstance().getResources()
                .getDrawable(R.drawable.ic_zan_sel);
        // is_zan 0 puts ic_zan_nor above the count; any other value puts ic_zan_sel there.
        tvZanNum.setCompoundDrawablesWithIntrinsicBounds(null, item.getIs_zan() == 0 ? zanNorDrawable : zanSelDrawable,
                null, null);
        tvZanNum.setText(String.valueOf(item.getZan_num()));
        //昵称
        helper.setText(R.id.tv_nick_name, item.getAuth_info().getNickname());
        //标题
        helper.setText(R.id.tv_title, item.getTitle());
        //评论
        helper.setText(R.id.tv_comment, String.valueOf(item.getComments_num()));
        //分享
        helper.setText(R.id.tv_share, String.valueOf(item.getShare_num()));
        //商品信息
        helper.setGone(R.id.group, item.getProduct_info().getProduct_id() != 0);
        // setGone above makes the group visible only for a non-zero product id. The product fields
        // are filled only in that case, so a row without a product skips these loads.
        if (item.getProduct_info().getProduct_id() != 0) {
            //商品icon
            GlideUtils.getInstance().with(mContext)
                    .displayImage(item.getProduct_info().getProduct_cover(), helper.getView(R.id.iv_product_cover));
            //商品name
            helper.setText(R.id.tv_product_name, item.getProduct_info().getProduct_name());
            //商品价格
            helper.setText(R.id.tv_product_price, String.valueOf(item.getProduct_info().getProduct_sell_price()));
        }
    }

    class VideoListHolder extends BaseViewHolder {

        /**
         * The click ids are registered once, when the holder is created, so reused rows keep them
         * without being bound again in convert.
         */
        public VideoListHolder(View view) {
            super(view);
            //点赞
            addOnClickListener(R.id.tv_zan_num);
            //评论
            addOnClickListener(R.id.tv_comment);
            //分享
            addOnClickListener(R.id.tv_share);
            //举报
            addOnClickListener(R.id.tv_report);
            //商品
            addOnClickListener(R.id.v_bg_product);
        }
    }
}
