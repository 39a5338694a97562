/*
 * Binds each LiveGiftBean.DataBean into a gift cell, loading the icon through GlideUtils and
 * showing the gift name and its virtual price.
 */
package com.selnelor.ui.live.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.bean.LiveGiftBean;
import com.selnelor.utils.imageLoader.GlideUtils;

public class LiveGiftAdapter extends BaseQuickAdapter<LiveGiftBean.DataBean, LiveGiftAdapter.LiveGiftHolder> {

    public LiveGiftAdapter() {
        super(R.layout.item_live_gift);
    }

    @Override
    protected void convert(LiveGiftHolder helper, LiveGiftBean.DataBean item) {
        GlideUtils.getInstance().with(mContext).displayImage(item.getIcon(), helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getName());
        // The price is turned into text with String.valueOf and the currency string is appended
        // after it, so a price of 50 shows as "50" followed by that text.
        helper.setText(R.id.tv_virtual_price, String.valueOf(item.getVirtualprice())
                .concat(App.getInstance().getString(R.string.currency)));
    }

    class LiveGiftHolder extends BaseViewHolder {

        public LiveGiftHolder(View view) {
            super(view);
        }
    }
}
