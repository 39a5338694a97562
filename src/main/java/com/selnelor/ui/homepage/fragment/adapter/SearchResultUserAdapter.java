/*
 * Binds each user found by a search: nickname, fan count, description text and a 40dp circular
 * avatar that cross-fades in.
 */
package com.selnelor.ui.homepage.fragment.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.bean.SearchResultUserBean;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.List;

public class SearchResultUserAdapter extends BaseQuickAdapter<SearchResultUserBean.UserListBean, BaseViewHolder> {
    public SearchResultUserAdapter(@Nullable List<SearchResultUserBean.UserListBean> data) {
        super(R.layout.activity_search_result_user_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultUserBean.UserListBean item) {
       helper.setText(R.id.nickNameTv,item.getNickname());
       // The count is appended straight after the label, so a count of 12 shows as 粉丝数:12.
       helper.setText(R.id.fansTv,"粉丝数:"+item.getFans_num());
       helper.setText(R.id.descTv,item.getContent());
        // The avatar is held to 40dp and circle-cropped, and the same call sets its size and crop
        // before fading it in.
        Glide.with(mContext).load(item.getHeader_url())
                .override(ScreenUtil.dp2px(mContext, 40))
                .apply(RequestOptions.circleCropTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.itemView.findViewById(R.id.userIv));
    }
}
