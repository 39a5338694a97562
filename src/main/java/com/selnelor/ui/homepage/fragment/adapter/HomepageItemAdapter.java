/*
 * Binds feed cards into the same layout that HomePageMSAdapter uses, with the same type badges,
 * avatar, title, name and heart icon. The cover is sized from the width and height stored on each
 * item before its image is requested, so the card has its final size without waiting for the
 * download. The like count is shown as-is, including zero.
 */
package com.selnelor.ui.homepage.fragment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.bean.HomepageItemBean;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomepageItemAdapter extends BaseQuickAdapter<HomepageItemBean.DataBean, BaseViewHolder> {
    public HomepageItemAdapter(@Nullable List<HomepageItemBean.DataBean> data) {
        super(R.layout.fragment_homepage_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomepageItemBean.DataBean item) {
        if (item.getProduct_cover() != null && item.getProduct_cover().size() > 0) {
            ImageView cover=helper.itemView.findViewById(R.id.cover);
            // The stored width and height are applied as pixels before the load, which is what
            // lets the card size settle before the image exists.
            ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
            layoutParams.width = item.getImageWidth();
            layoutParams.height = item.getImageHeight();
            cover.setLayoutParams(layoutParams);
            // Only the first cover URL is used. It is rounded by 3dp on the top corners only and
            // cross-fades in over 300ms.
            Glide.with(mContext)
                    .load(item.getProduct_cover().get(0))
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtil.dp2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.TOP)))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(cover);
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
        // The avatar is circle-cropped and held to 20dp.
        Glide.with(mContext)
                .load(item.getThumb_img())
                .apply(RequestOptions.circleCropTransform())
                .override(ScreenUtil.dp2px(mContext, 20))
                .into((ImageView) helper.itemView.findViewById(R.id.avatar));
        helper.setText(R.id.title, item.getProduct_name());
        helper.setText(R.id.nickName, item.getUser_name());
        // The count is always shown, even when it is zero, unlike the other feed adapter, which
        // hides counts that are not positive.
        helper.setText(R.id.zanNum, "" + item.getZan_num());
        ImageView isZan = helper.itemView.findViewById(R.id.isZan);
        // The integer flag 1 picks the filled heart, and any other value picks the empty one.
        if (item.getIs_zan() == 1) {
            isZan.setImageDrawable(mContext.getDrawable(R.drawable.homepage_hearted));
        } else {
            isZan.setImageDrawable(mContext.getDrawable(R.drawable.homepage_heart));
        }
    }
}
