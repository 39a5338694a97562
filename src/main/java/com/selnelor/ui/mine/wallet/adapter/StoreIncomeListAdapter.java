/*
 * Binds store income entries to rows showing the type wording, the creation time and the order
 * price. It reuses the red-packet log row layout.
 */
package com.selnelor.ui.mine.wallet.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.ui.mine.wallet.bean.StoreIncomeListBean;

import java.util.List;

public class StoreIncomeListAdapter extends BaseQuickAdapter<StoreIncomeListBean.DataBean, BaseViewHolder> {

    private Context mContent;

    public StoreIncomeListAdapter(List<StoreIncomeListBean.DataBean> data, Context context) {
        // Uses item_red_packet_log, so any change to that layout's tv_title, tv_date or tv_price
        // ids affects this list too.
        super(R.layout.item_red_packet_log, data);
        mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreIncomeListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getType_word());
        helper.setText(R.id.tv_date, item.getCreated_at());
        // The price shown is the order price, not a computed income.
        helper.setText(R.id.tv_price, item.getOrder_price());
    }
}
