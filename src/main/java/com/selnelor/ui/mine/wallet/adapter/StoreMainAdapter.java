/*
 * Binds store menu entries to the wallet main row layout. Each row shows a title, an optional
 * price and an icon. It also shows either an action button or a more arrow, depending on whether a
 * button title is present. Taps on the button are routed to the host as child clicks.
 */
package com.selnelor.ui.mine.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.ui.mine.wallet.bean.StoreListBean;
import com.selnelor.utils.EmptyUtil;
import com.selnelor.utils.imageLoader.GlideUtils;

import java.util.List;

public class StoreMainAdapter extends BaseQuickAdapter<StoreListBean.DataBean, BaseViewHolder> {

    private Context mContent;

    public StoreMainAdapter(List<StoreListBean.DataBean> data, Context context) {
        super(R.layout.item_wallet_main, data);
        mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_price, item.getPrice());
        // The button text is set even when it will be hidden just below.
        helper.setText(R.id.btn_go, item.getBtnTitle());

        TextView btn = helper.getView(R.id.btn_go);
        TextView tvPrice = helper.getView(R.id.tv_price);
        ImageView imgMore = helper.getView(R.id.img_more);

        // With no button title the row shows the more arrow instead. Both branches set both views
        // because recycled rows keep the visibility from their previous item.
        if (EmptyUtil.isEmpty(item.getBtnTitle())) {
            btn.setVisibility(View.GONE);
            imgMore.setVisibility(View.VISIBLE);
        } else {
            imgMore.setVisibility(View.GONE);
            btn.setVisibility(View.VISIBLE);
        }

        // An empty price hides the price view; the else branch restores it on a recycled row.
        if (EmptyUtil.isEmpty(item.getPrice())) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);

        }

        // The icon is loaded into img_type via GlideUtils with the inherited context.
        GlideUtils.getInstance().with(mContext).displayImage(item.getIcon(), helper.getView(R.id.img_type));

        // Registers btn_go as a child view, so the host's child-click listener receives taps on
        // it.
        helper.addOnClickListener(R.id.btn_go);
    }
}
