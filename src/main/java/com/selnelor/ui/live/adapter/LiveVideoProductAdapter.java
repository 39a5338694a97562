/*
 * Binds each product attached to a LiveDataBean entry into an item_live_video_shop_guide row. The
 * row shows the image, name and price, plus a label chosen by the goods type, and the purchase
 * button is exposed as a child click.
 */
package com.selnelor.ui.live.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.bean.LiveDataBean;
import com.selnelor.utils.imageLoader.GlideUtils;

public class LiveVideoProductAdapter extends BaseQuickAdapter<LiveDataBean.DataBean.ProductListBean,
        LiveVideoProductAdapter.LiveVideoProductHolder> {

    public LiveVideoProductAdapter() {
        super(R.layout.item_live_video_shop_guide);
    }

    @Override
    protected void convert(LiveVideoProductHolder helper, LiveDataBean.DataBean.ProductListBean item) {
        GlideUtils.getInstance().with(mContext).displayImage(item.getGoodsImg(),
                helper.getView(R.id.iv_product_cover));
        helper.setText(R.id.tv_product_name, item.getGoodsName());
        helper.setText(R.id.tv_product_price, String.valueOf(item.getPrice()));
        // The goods type is compared against the base_one string resource. On a match the row
        // shows the live_spike label; otherwise it shows the peat_vertical_reduction label with
        // the decrease price appended. Because equals is called on the resource string, a null
        // goods type falls to the second branch.
        helper.setText(R.id.tv_goods_type, App.getInstance().getString(R.string.base_one)
                .equals(item.getGoodsType()) ?
                App.getInstance().getString(R.string.live_spike) :
                App.getInstance().getString(R.string.peat_vertical_reduction).concat(item.getDecreasePrice()));
    }

    class LiveVideoProductHolder extends BaseViewHolder {

        public LiveVideoProductHolder(View view) {
            super(view);
            addOnClickListener(R.id.tv_immediate_purchase);
        }
    }
}
