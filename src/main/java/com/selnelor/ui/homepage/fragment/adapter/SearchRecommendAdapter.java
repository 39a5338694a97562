/*
 * Shows the first cover image of each hot search recommendation, center-cropped at 113dp and faded
 * in.
 */
package com.selnelor.ui.homepage.fragment.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.bean.SearchHotRecommendBean;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.List;

public class SearchRecommendAdapter extends BaseQuickAdapter<SearchHotRecommendBean.DataBean, BaseViewHolder> {
    public SearchRecommendAdapter(@Nullable List<SearchHotRecommendBean.DataBean> data) {
        super(R.layout.search_recomment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHotRecommendBean.DataBean item) {
        // The condition guards only the load that follows. With a null or empty cover list, the
        // load is skipped and nothing else in the row is set.
        if (item.getProduct_cover() != null && item.getProduct_cover().size() > 0)
        Glide.with(mContext)
                .load(item.getProduct_cover().get(0))
                .override(ScreenUtil.dp2px(mContext, 113))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.itemView.findViewById(R.id.recommendIv));
    }
}
