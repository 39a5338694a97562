/*
 * Shows each image of an article at the size stored on the item, loading its URL with 6dp rounded
 * corners and a cross-fade.
 */
package com.selnelor.ui.homepage.fragment.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.bean.ImageBean;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ArticleDetailImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public ArticleDetailImageAdapter(@Nullable List<ImageBean> data) {
        super(R.layout.activity_article_detail_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView imageView = helper.itemView.findViewById(R.id.image);
        // The view is sized from the item before the load starts, so the row takes its final size
        // at once rather than resizing when the picture arrives. The stored width and height are
        // used as pixels.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = item.getWidth();
        layoutParams.height = item.getHeight();
        imageView.setLayoutParams(layoutParams);
        Glide.with(mContext)
                .load(item.getImageUrl())
                .transform(new RoundedCornersTransformation(ScreenUtil.dp2px(mContext,6),0))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
}
