/*
 * Binds wallet menu entries to rows with a title, an optional price, an icon, and either a button
 * or a more arrow. It mirrors StoreMainAdapter but takes WalletBean list items. Button taps reach
 * the host through the base adapter's child-click mechanism.
 */
package com.selnelor.ui.mine.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.ui.mine.wallet.bean.WalletBean;
import com.selnelor.utils.EmptyUtil;
import com.selnelor.utils.imageLoader.GlideUtils;

import java.util.List;

public class WalletMainAdapter extends BaseQuickAdapter<WalletBean.DataBean.ListBean, BaseViewHolder> {

    private Context mContent;

    public WalletMainAdapter(List<WalletBean.DataBean.ListBean> data, Context context) {
        super(R.layout.item_wallet_main, data);
        mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_price, item.getPrice());
        // Set before the visibility check, so a hidden button still carries the last title.
        helper.setText(R.id.btn_go, item.getBtnTitle());

        TextView btn = helper.getView(R.id.btn_go);
        TextView tvPrice = helper.getView(R.id.tv_price);
        ImageView imgMore = helper.getView(R.id.img_more);

        // An empty button title means the row shows the more arrow instead of the button. Setting
        // both views in each branch keeps recycled rows correct.
        if(EmptyUtil.isEmpty(item.getBtnTitle())){
            btn.setVisibility(View.GONE);
            imgMore.setVisibility(View.VISIBLE);
        }else{
            imgMore.setVisibility(View.GONE);
            btn.setVisibility(View.VISIBLE);
        }

        // The price view is visible only when a price is present, and it is reset on both paths
        // for reuse.
        if(EmptyUtil.isEmpty(item.getPrice())){
            tvPrice.setVisibility(View.GONE);
        }else{
            tvPrice.setVisibility(View.VISIBLE);

        }

        // Loads the entry icon into img_type.
        GlideUtils.getInstance().with(mContext).displayImage(item.getIcon(), helper.getView(R.id.img_type));


        // Without this registration a tap on btn_go would not reach the host's child-click
        // listener.
        helper.addOnClickListener(R.id.btn_go);
    }
}
