/*
 * Binds each card of a two-column feed: a cover whose height comes from the decoded bitmap, badges
 * for video and picture-text types, a circular author avatar, title, author name, a like count and
 * the liked state. HomepageItemAdapter fills the same layout but sizes the cover from dimensions
 * stored on the item. This adapter waits for the bitmap instead, so the card's height is known
 * only after the image loads.
 */
package com.selnelor.ui.homepage.fragment.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.bean.HomepageMSItemBean;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomePageMSAdapter extends BaseQuickAdapter<HomepageMSItemBean.DataBean, BaseViewHolder> {
    public HomePageMSAdapter(@Nullable List<HomepageMSItemBean.DataBean> data) {
        super(R.layout.fragment_homepage_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomepageMSItemBean.DataBean item) {
        if (item.getProduct_cover() != null && item.getProduct_cover().size() > 0) {
            ImageView cover=helper.itemView.findViewById(R.id.cover);
            // The cover is loaded as a Bitmap into a target on the cover view, so the real pixel
            // size is known before sizing the view, and a rebound row cancels its old load. Only
            // the top corners are rounded, by 3dp. If there is no cover URL, the cover is left
            // untouched.
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getProduct_cover().get(0))
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtil.dp2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.TOP)))
                    .into(new BitmapImageViewTarget(cover) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
                            // One column is half of the screen width less 9dp. For example, on a
                            // 1080px screen where 9dp is 27px, (1080 - 27) / 2 = 526. A 600x900
                            // bitmap then gives a rate of 526/600, about 0.877, and a height of
                            // (int)(900 * 0.877) = 789.
                            int imageViewWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 9)) / 2;
                            float transition_rate = (float) imageViewWidth / (float) width;
                            // Only the height is written to the params; the width is left as the
                            // layout defines it.
                            layoutParams.height = ((int) (height * transition_rate));
                            cover.setImageBitmap(resource);
                        }
                    });
        }

        //主题视频
        if (item.getProduct_type().equals("5")) {
            helper.itemView.findViewById(R.id.playIcon).setVisibility(View.VISIBLE);
        } else {
            helper.itemView.findViewById(R.id.playIcon).setVisibility(View.GONE);
        }
        //主题图文
        if (item.getProduct_type().equals("4") || item.getProduct_type().equals("3")) {
            helper.itemView.findViewById(R.id.imgIv).setVisibility(View.VISIBLE);
        } else {
            helper.itemView.findViewById(R.id.imgIv).setVisibility(View.GONE);
        }
        // The avatar is cropped to a circle and held to 20dp.
        Glide.with(mContext)
                .load(item.getThumb_img())
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .override(ScreenUtil.dp2px(mContext, 20))
                .into((ImageView) helper.itemView.findViewById(R.id.avatar));
        helper.setText(R.id.title, item.getProduct_name());
        helper.setText(R.id.nickName, item.getUser_name());
        // The count is shown only when it is above zero; otherwise the view is hidden, so a card
        // with no likes shows just the heart.
        if (Integer.valueOf(item.getZan_num()) > 0) {
            helper.setText(R.id.zanNum, "" + item.getZan_num());
            helper.itemView.findViewById(R.id.zanNum).setVisibility(View.VISIBLE);
        } else {
            helper.itemView.findViewById(R.id.zanNum).setVisibility(View.GONE);
        }
        ImageView isZan = helper.itemView.findViewById(R.id.isZan);
        // The integer flag 1 picks the filled heart, and any other value picks the empty one.
        if (item.getIs_zan() == 1) {
            isZan.setImageDrawable(mContext.getDrawable(R.drawable.homepage_hearted));
        } else {
            isZan.setImageDrawable(mContext.getDrawable(R.drawable.homepage_heart));
        }
    }
}
