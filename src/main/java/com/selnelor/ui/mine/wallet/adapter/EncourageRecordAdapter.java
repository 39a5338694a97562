/*
 * Binds encouragement records to rows that show the detail description, creation time, amount and
 * remark. The adapter is fed the nested DataBeanX.DataBean items, not the outer response.
 */
package com.selnelor.ui.mine.wallet.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.ui.mine.wallet.bean.EncourageRecordBean;

import java.util.List;

public class EncourageRecordAdapter extends BaseQuickAdapter<EncourageRecordBean.DataBeanX.DataBean, BaseViewHolder> {

    private Context mContent;

    public EncourageRecordAdapter(List<EncourageRecordBean.DataBeanX.DataBean> data, Context context) {
        // This layout must hold a tv_remark view, which the other row layouts here do not fill.
        super(R.layout.item_encourage_record, data);
        mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EncourageRecordBean.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_title, item.getDetail_desc());
        helper.setText(R.id.tv_date, item.getCreate_time());
        helper.setText(R.id.tv_price, item.getAmount());
        // The remark gets its own view, separate from the title description.
        helper.setText(R.id.tv_remark, item.getRemark());
    }
}
