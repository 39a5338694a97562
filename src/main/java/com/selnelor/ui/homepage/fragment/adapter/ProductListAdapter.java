/*
 * Lists the products attached to an article, each showing its cover, name and original price. A
 * custom holder registers the purchase button for child clicks once, when the holder is created,
 * rather than on every bind.
 */
package com.selnelor.ui.homepage.fragment.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.bean.ArticleDetailBean;
import com.selnelor.utils.imageLoader.GlideUtils;

public class ProductListAdapter extends BaseQuickAdapter<ArticleDetailBean.DataBean.ProductInfoBean, ProductListAdapter.LiveProductListHolder> {

    public ProductListAdapter() {
        super(R.layout.item_live_shop_guide);
    }

    @Override
    protected void convert(LiveProductListHolder helper, ArticleDetailBean.DataBean.ProductInfoBean item) {
        GlideUtils.getInstance().with(mContext).displayImage(item.getProduct_cover(), helper.getView(R.id.iv_product_cover));
        helper.setText(R.id.tv_product_name, item.getProduct_name());
        // The original price is shown as plain text with no currency sign added.
        helper.setText(R.id.tv_product_price, String.valueOf(item.getProduct_original_price()));
    }


   class LiveProductListHolder extends BaseViewHolder {

        public LiveProductListHolder(View view) {
            super(view);
            addOnClickListener(R.id.tv_immediate_purchase);
        }
    }

}
