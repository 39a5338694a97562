/*
 * Binds each LiveDataBean.DataBean into the shared item_live_list row. The cover and the host
 * avatar load through GlideUtils, the host nickname and content fill the text views, and the
 * item's state decides which of two view sets is visible.
 */
package com.selnelor.ui.live.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.bean.LiveDataBean;
import com.selnelor.utils.imageLoader.GlideUtils;

public class LiveDataAdapter extends BaseQuickAdapter<LiveDataBean.DataBean, LiveDataAdapter.LiveDataHolder> {

    public LiveDataAdapter() {
        super(R.layout.item_live_list);
    }

    @Override
    protected void convert(LiveDataHolder helper, LiveDataBean.DataBean item) {
        GlideUtils.getInstance().with(mContext).displayImage(item.getLive_cover(),
                helper.getView(R.id.iv_cover));
        GlideUtils.getInstance().with(mContext).displayImage(item.getLiveUserInfo().getHead_url(),
                helper.getView(R.id.iv_head_url));
        helper.setText(R.id.tv_nick_name, item.getLiveUserInfo().getNickname());
        helper.setText(R.id.tv_title, item.getContent());
        // State 1 shows the group, hides tv_live_back, and writes the view count followed by the
        // watch string, so 120 becomes "120" plus that suffix. Any other state does the reverse
        // and does not write the count text.
        if(item.getState() == 1){
            helper.setGone(R.id.group, true);
            helper.setGone(R.id.tv_live_back, false);
            helper.setText(R.id.tv_views_num, item.getViewNum() +
                    App.getInstance().getResources().getString(R.string.watch));
        }else{
            helper.setGone(R.id.group, false);
            helper.setGone(R.id.tv_live_back, true);
        }
    }

    class LiveDataHolder extends BaseViewHolder {

        public LiveDataHolder(View view) {
            super(view);
        }
    }
}
