package com.selnelor.ui.publish.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.bean.HomepageItemBean;

/**
 * Goods rows to link to a publication: cover, name, author, and a mark on the selected row.
 * A tap on a row goes to the {@link OnSelectClickListener}, which decides the selection.
 */
public class ChoiceGoodsAdapter extends BaseQuickAdapter<HomepageItemBean.DataBean, BaseViewHolder> {

    private final Context context;
    /**
     * Null until setListener is called; taps before that are ignored.
     */
    private OnSelectClickListener listener;

    /** Tap on a row: the row view, its item and its position. */
    public interface OnSelectClickListener {
        void onClick(View view, HomepageItemBean.DataBean dataBean, int position);
    }

    public ChoiceGoodsAdapter(Context context) {
        super(R.layout.choice_goods_item);
        this.context = context;
    }

    public void setListener(OnSelectClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomepageItemBean.DataBean item) {
        ImageView cover = helper.getView(R.id.choice_goods_cover);
        // Only the first cover is shown. Without one the image is cleared, because a recycled row
        // would otherwise keep another item's picture.
        if (item.getProduct_cover() != null && item.getProduct_cover().size() > 0) {
            Glide.with(context).load(item.getProduct_cover().get(0)).centerCrop().into(cover);
        } else {
            cover.setImageDrawable(null);
        }
        helper.setText(R.id.choice_goods_name, item.getProduct_name());
        helper.setText(R.id.choice_goods_user, item.getUser_name());
        ((CompoundButton) helper.getView(R.id.choice_goods_check)).setChecked(item.isSelected());
        // The position is read at tap time, not bind time, because rows may have moved since; -1
        // means the row is leaving the list, and the tap is dropped.
        helper.itemView.setOnClickListener(v -> {
            int position = helper.getAdapterPosition();
            if (listener != null && position != -1) {
                listener.onClick(v, getData().get(position), position);
            }
        });
    }
}
