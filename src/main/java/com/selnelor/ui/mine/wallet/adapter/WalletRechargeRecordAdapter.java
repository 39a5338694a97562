/*
 * Binds recharge records to rows that put the recharged gold in the title, the creation time in
 * the date and the paid money in the price view.
 */
package com.selnelor.ui.mine.wallet.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.ui.mine.wallet.bean.WalletRechargeRecordBean;

import java.util.List;

public class WalletRechargeRecordAdapter extends BaseQuickAdapter<WalletRechargeRecordBean.DataBean, BaseViewHolder> {

    private Context mContent;

    public WalletRechargeRecordAdapter(List<WalletRechargeRecordBean.DataBean> data, Context context) {
        super(R.layout.item_wallet_recharge_record, data);
        mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletRechargeRecordBean.DataBean item) {
        // The title view shows the gold amount rather than a text title.
        helper.setText(R.id.tv_title, item.getRecharge_gold());
        helper.setText(R.id.tv_date, item.getCreated_at());
        // The money value is converted with String.valueOf so setText receives text.
        helper.setText(R.id.tv_price, String.valueOf(item.getRecharge_money()));
    }
}
