/*
 * Fills one row per order from the response data: image, name, sku, price with a currency sign,
 * item count and state text, plus a button that opens the order's detail through WxUtils.
 */
package com.selnelor.ui.order.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnelor.R;
import com.selnelor.bean.response.ResponseOrderBean;
import com.selnelor.utils.utils.ExpandViewHolder;
import com.selnelor.utils.utils.WxUtils;

public class AllOrderAdapter extends BaseQuickAdapter<ResponseOrderBean.DataBean, ExpandViewHolder> {
    Activity activity;

    public AllOrderAdapter(Activity activity) {
        super(R.layout.item_item_all_order_detail);
        this.activity = activity;
    }

    @Override
    protected void convert(ExpandViewHolder helper, ResponseOrderBean.DataBean item) {
        helper.setImageUrl(R.id.image_order, item.getMall_img(), activity);
        helper.setText(R.id.order_title, item.getMall_name());
        helper.setText(R.id.order_content, item.getMall_sku());
        helper.setText(R.id.order_price, "￥" + item.getMall_price());
        helper.setText(R.id.order_count, "共计" + item.getBuy_num() + "件");
        helper.setText(R.id.order_state, item.getOrder_state_word());
        // The listener is set again each time a row is bound, so a recycled row always uses its
        // current item; a tap does nothing when the order number is null or at most one character
        // long.
        helper.setOnClickListener(R.id.order_buy, v -> {
            if (item.getOrdersn() != null && item.getOrdersn().length() > 1) {
                WxUtils.startMiniProgramOrderDetail(item.getOrdersn());
            }
        });
    }
}
