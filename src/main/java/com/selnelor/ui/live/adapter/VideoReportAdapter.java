/*
 * Lists report reasons from VideoReportBean. Each row shows its content text beside a circular
 * marker image that follows the bean's selected flag.
 */
package com.selnelor.ui.live.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.bean.VideoReportBean;
import com.selnelor.utils.imageLoader.GlideUtils;

public class VideoReportAdapter extends BaseQuickAdapter<VideoReportBean, VideoReportAdapter.VideoReportHolder> {

    public VideoReportAdapter() {
        super(R.layout.item_report);
    }

    @Override
    protected void convert(VideoReportHolder helper, VideoReportBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        // isSel picks ic_circular_sel when true and ic_circular_nor otherwise, so changing the
        // flag and rebinding the row updates the marker.
        GlideUtils.getInstance().with(mContext).displayImage(item.isSel() ?
                R.drawable.ic_circular_sel :
                R.drawable.ic_circular_nor, helper.getView(R.id.iv_report));
    }

    class VideoReportHolder extends BaseViewHolder {

        public VideoReportHolder(View view) {
            super(view);
        }
    }
}
