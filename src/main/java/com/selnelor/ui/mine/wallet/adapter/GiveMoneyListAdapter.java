/*
 * Binds gift detail items to the item_give_money row, showing the name, the creation time and the
 * total.
 */
package com.selnelor.ui.mine.wallet.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.ui.mine.wallet.bean.GiftsDetailBean;

import java.util.List;

public class GiveMoneyListAdapter extends BaseQuickAdapter<GiftsDetailBean.DataBean, BaseViewHolder> {

    private Context mContent;

    public GiveMoneyListAdapter(List<GiftsDetailBean.DataBean> data, Context context) {
        // The layout is shared with CashRecordListAdapter; only tv_title, tv_date and tv_price are
        // set here.
        super(R.layout.item_give_money, data);
        mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftsDetailBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_date, item.getCreated_at());
        helper.setText(R.id.tv_price, item.getTotal());
    }
}
