/*
 * Binds red-packet log entries to rows whose title combines the referral name and the packet type
 * through a format resource. The date and the packet money fill the other two views.
 */
package com.selnelor.ui.mine.wallet.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.ui.mine.wallet.bean.RedPacketLogBean;

import java.util.List;

public class RedPacketLogAdapter extends BaseQuickAdapter<RedPacketLogBean.DataBean, BaseViewHolder> {

    private Context mContent;

    public RedPacketLogAdapter(List<RedPacketLogBean.DataBean> data, Context context) {
        super(R.layout.item_red_packet_log, data);
        mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketLogBean.DataBean item) {
        // The argument order follows the resource's placeholders: referral name first, packet type
        // second.
        helper.setText(R.id.tv_title, String.format(mContent.getString(R.string.redPacket_log_title), item.getReferral_name(),
                item.getRed_packet_type()));
        helper.setText(R.id.tv_date, item.getCreated_at());
        // The money value goes to tv_price unchanged.
        helper.setText(R.id.tv_price, item.getRed_packet_money());
    }
}
