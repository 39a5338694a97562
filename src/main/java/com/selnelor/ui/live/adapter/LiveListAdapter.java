/*
 * Binds each LiveListBean.DataBean into the item_live_list row. The cover and the host avatar load
 * through GlideUtils, and the virtual view count, nickname and title fill the text views. Taps on
 * the cover are reported as child clicks, so a listener set on the adapter receives them together
 * with the item position.
 */
package com.selnelor.ui.live.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.bean.LiveListBean;
import com.selnelor.utils.imageLoader.GlideUtils;

public class LiveListAdapter extends BaseQuickAdapter<LiveListBean.DataBean, LiveListAdapter.LiveListHolder> {

    public LiveListAdapter() {
        super(R.layout.item_live_list);
    }

    @Override
    protected void convert(LiveListHolder helper, LiveListBean.DataBean item) {
        GlideUtils.getInstance().with(mContext).displayImage(item.getCover(),
                helper.getView(R.id.iv_cover));
        GlideUtils.getInstance().with(mContext).displayImage(item.getHead_url(),
                helper.getView(R.id.iv_head_url));
        helper.setText(R.id.tv_views_num, item.getVirtual_views_number() +
                App.getInstance().getResources().getString(R.string.watch));
        helper.setText(R.id.tv_nick_name, item.getNickname());
        helper.setText(R.id.tv_title, item.getTitle());
    }

    class LiveListHolder extends BaseViewHolder {

        public LiveListHolder(View view) {
            super(view);
            // Registering iv_cover here, once per holder, sends its taps to the adapter's
            // item-child click listener rather than treating them as a whole-row click.
            addOnClickListener(R.id.iv_cover);
        }
    }
}
