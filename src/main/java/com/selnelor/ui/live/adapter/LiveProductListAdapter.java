/*
 * Fills each item_live_shop_guide row from LiveProductBean.DataBean. The cover image loads through
 * GlideUtils, and the name and price fill the text views. The price is shown as String.valueOf of
 * the raw value, with no currency added.
 */
package com.selnelor.ui.live.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.bean.LiveProductBean;
import com.selnelor.utils.imageLoader.GlideUtils;

public class LiveProductListAdapter extends BaseQuickAdapter<LiveProductBean.DataBean,
        LiveProductListAdapter.LiveProductListHolder> {

    public LiveProductListAdapter() {
        super(R.layout.item_live_shop_guide);
    }

    @Override
    protected void convert(LiveProductListHolder helper, LiveProductBean.DataBean item) {
        GlideUtils.getInstance().with(mContext).displayImage(item.getProduct_cover(),
                helper.getView(R.id.iv_product_cover));
        helper.setText(R.id.tv_product_name, item.getProduct_name());
        helper.setText(R.id.tv_product_price, String.valueOf(item.getProduct_price()));
    }

    class LiveProductListHolder extends BaseViewHolder {

        public LiveProductListHolder(View view) {
            super(view);
            // The purchase button is registered as a child view. Its taps then reach the adapter's
            // item-child click listener with the row position, instead of counting as a row click.
            addOnClickListener(R.id.tv_immediate_purchase);
        }
    }
}
