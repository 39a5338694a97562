/*
 * Binds each LiveVideoListBean.DataBean into an item_live_video cell. It loads the cover and the
 * host avatar through GlideUtils and fills in the host nickname and the live title.
 */
package com.selnelor.ui.live.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.bean.LiveVideoListBean;
import com.selnelor.utils.imageLoader.GlideUtils;

public class LiveVideoListAdapter extends BaseQuickAdapter<LiveVideoListBean.DataBean,
        LiveVideoListAdapter.LiveVideoListHolder> {

    public LiveVideoListAdapter() {
        super(R.layout.item_live_video);
    }

    @Override
    protected void convert(LiveVideoListHolder helper, LiveVideoListBean.DataBean item) {
        GlideUtils.getInstance().with(mContext).displayImage(item.getLive_cover(),
                helper.getView(R.id.iv_cover));
        // Both the avatar and the nickname are read from getLiveUserInfo(), so each item must
        // carry that nested object; a null there would throw during binding.
        GlideUtils.getInstance().with(mContext).displayImage(item.getLiveUserInfo().getHead_url(),
                helper.getView(R.id.iv_head_url));
        helper.setText(R.id.tv_nick_name, item.getLiveUserInfo().getNickname());
        helper.setText(R.id.tv_title, item.getLive_title());
    }

    class LiveVideoListHolder extends BaseViewHolder {

        public LiveVideoListHolder(View view) {
            super(view);
            // Cover taps are routed to the item-child click listener.
            addOnClickListener(R.id.iv_cover);
        }
    }
}
