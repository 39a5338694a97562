/*
 * Binds each withdrawal record to one row of the shared item_give_money layout, putting its type,
 * update time and amount into the title, date and price views.
 */
package com.selnelor.ui.mine.wallet.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.ui.mine.wallet.bean.CashRecordBean;

import java.util.List;

public class CashRecordListAdapter extends BaseQuickAdapter<CashRecordBean.DataBean, BaseViewHolder> {

    private Context mContent;


    public CashRecordListAdapter(List<CashRecordBean.DataBean> data, Context context) {

        // The same row layout is used by GiveMoneyListAdapter, so these view ids must stay in it.
        super(R.layout.item_give_money, data);
        mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashRecordBean.DataBean item) {

//            提现记录

        helper.setText(R.id.tv_title, item.getType());
        helper.setText(R.id.tv_date, item.getUpdate_at());
        // The amount is shown as delivered, with no formatting.
        helper.setText(R.id.tv_price, item.getAmount());
    }

}
