/*
 * Binds sent-gift records to rows whose title is built from a formatted string resource. Each row
 * also shows the creation time, and the gift icon is loaded into an image view.
 */
package com.selnelor.ui.mine.wallet.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.ui.mine.wallet.bean.GiftsDetailBean;
import com.selnelor.utils.imageLoader.GlideUtils;

import java.util.List;

public class GiftsSendRecordAdapter extends BaseQuickAdapter<GiftsDetailBean.DataBean, BaseViewHolder> {

    private Context mContent;

    public GiftsSendRecordAdapter(List<GiftsDetailBean.DataBean> data, Context context) {
        super(R.layout.item_gifts_send, data);
        mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftsDetailBean.DataBean item) {
        // The arguments go in the order the resource's placeholders expect: the recipient's nick
        // name from getGet_userInfo() first, then the number sent.
        helper.setText(R.id.tv_title, String.format(mContent.getString(R.string.gifts_send_item_title), item.getGet_userInfo().getNick_name(), item.getSend_num()));
        helper.setText(R.id.tv_date, item.getCreated_at());
        // The icon is loaded through the GlideUtils singleton into img_gifts, using the adapter's
        // inherited context.
        GlideUtils.getInstance().with(mContext).displayImage(item.getIcon(), helper.getView(R.id.img_gifts));
    }
}
