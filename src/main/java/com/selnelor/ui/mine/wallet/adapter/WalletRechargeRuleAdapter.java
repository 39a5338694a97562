/*
 * Shows recharge options as a single-choice list. mCurrentIndex holds the chosen row, and a row
 * tap stores its position and rebinds every row. Whenever the chosen row is bound, the optional
 * listener receives its position and id. The host therefore learns the selection at first display
 * and after each tap. Tag text picks one of two badge images or hides the badge.
 */
package com.selnelor.ui.mine.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.R;
import com.selnelor.ui.mine.wallet.bean.WalletRechargeRuleBean;
import com.selnelor.utils.EmptyUtil;
import com.selnelor.utils.imageLoader.GlideUtils;

import java.util.List;

public class WalletRechargeRuleAdapter extends BaseQuickAdapter<WalletRechargeRuleBean.DataBean.SelectBean, BaseViewHolder> {

    private Context mContent;

    /**
     * Optional callback; binding works without it.
     */
    private OnRuleCheckedListener mOnRuleCheckedListener;

    public void setOnRuleCheckedListener(OnRuleCheckedListener onRuleCheckedListener) {
        mOnRuleCheckedListener = onRuleCheckedListener;
    }

    /**
     * Defaults to 0, so the first row shows as checked and is reported before any tap.
     */
    private int mCurrentIndex;

    public WalletRechargeRuleAdapter(List<WalletRechargeRuleBean.DataBean.SelectBean> data, Context context) {
        super(R.layout.item_wallet_recharge_rule, data);
        mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletRechargeRuleBean.DataBean.SelectBean item) {
        helper.setText(R.id.tv_price_pre, item.getMark());
        helper.setText(R.id.tv_price, String.valueOf(item.getAmount()));
        // Gold and title are joined with + into a single label.
        helper.setText(R.id.tv_title, item.getDr_gold() + item.getTitle());
        GlideUtils.getInstance().with(mContext).displayImage(item.getImg(), helper.getView(R.id.img_header));

        ImageView imgCheck = helper.getView(R.id.img_check);
        ImageView imgTag = helper.getView(R.id.img_tag);
        // Compares the holder's current layout position with the chosen index to decide whether
        // the check mark shows.
        if (helper.getLayoutPosition() == mCurrentIndex) {
            imgCheck.setVisibility(View.VISIBLE);
            if (!EmptyUtil.isEmpty(mOnRuleCheckedListener)) {
                // Called during binding, so it fires again each time the chosen row is rebound.
                // For example, tapping row 2 sets the index to 2, and the rebind reports 2
                // together with that item's id as a string.
                mOnRuleCheckedListener.onRuleCheck(helper.getLayoutPosition(), String.valueOf(item.getId()));
            }
        } else {
            imgCheck.setVisibility(View.GONE);
        }

        // Only these two exact tag texts show a badge, each with its own image; any other tag,
        // including null, hides it.
        if ("特惠".equals(item.getTag())) {
            imgTag.setVisibility(View.VISIBLE);
            imgTag.setImageResource(R.mipmap.recharge_te);
        } else if ("优惠".equals(item.getTag())) {
            imgTag.setVisibility(View.VISIBLE);
            imgTag.setImageResource(R.mipmap.recharge_you);
        } else {
            imgTag.setVisibility(View.GONE);
        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, so it stays correct if rows moved after
                // binding.
                mCurrentIndex = helper.getLayoutPosition();
                // Rebinds all rows so the old check mark is cleared and the new one drawn.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Receives the chosen row's position and its item id as a string.
     */
    public interface OnRuleCheckedListener {
        void onRuleCheck(int position, String id);
    }
}
