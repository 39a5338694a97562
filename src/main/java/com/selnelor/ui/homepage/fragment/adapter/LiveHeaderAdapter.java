/*
 * Binds each live-room entry to the layout passed in, showing its nickname and a circular head
 * image. The stored activity is handed to ExpandViewHolder's image call.
 */
package com.selnelor.ui.homepage.fragment.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnelor.R;
import com.selnelor.bean.LiveRoomBean;
import com.selnelor.utils.utils.ExpandViewHolder;

public class LiveHeaderAdapter extends BaseQuickAdapter<LiveRoomBean.DataBean, ExpandViewHolder> {

    private Activity activity;

    public LiveHeaderAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }


    @Override
    protected void convert(ExpandViewHolder helper, LiveRoomBean.DataBean item) {
        helper.setText(R.id.live_header_name, item.getNickname());
        helper.setImageUrlCircle(R.id.live_header_image, item.getHead_url(), activity);
    }
}
