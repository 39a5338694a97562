/*
 * Binds OrderListBean items to the item_shop_order_list row layout through BaseQuickAdapter;
 * convert writes nothing into the row, so each row shows the layout as inflated.
 */
package com.selnelor.ui.mine.fragment.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.ui.mine.fragment.bean.OrderListBean;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean,BaseViewHolder> {
    public OrderListAdapter( @Nullable List<OrderListBean> data) {
        // The given list becomes the adapter's data and may be null, as the annotation allows.
        super(R.layout.item_shop_order_list,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper,  OrderListBean item) {
    }
}
