package com.selnelor.widget;

import android.view.View;
import android.view.ViewGroup;

import com.selnelor.utils.utils.ScreenUtil;

/**
 * Sizes the cards of a horizontal card gallery (used with {@link CardScaleHelper}): each card
 * is the list width less room for a peek of its neighbours, and the first and last cards get
 * an outer margin so that they too can sit in the middle.
 */
public class AdapterMeasureHelper {

    /** Half the gap between two cards, in dp. */
    static final int PAGE_PADDING_DP = 15;
    /** How much of a neighbour card shows at each side, in dp. */
    static final int SHOW_SIDE_DP = 15;

    /**
     * Call from onCreateViewHolder with the inflated card.
     */
    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // Width is set once per created view. cardWidth falls back to the screen width while the
        // list is not laid out yet.
        lp.width = cardWidth(parent);
        itemView.setLayoutParams(lp);
    }

    /**
     * Call from onBindViewHolder with the card, its position and the item count.
     */
    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = ScreenUtil.dp2px(itemView.getContext(), PAGE_PADDING_DP);
        // Half a gap on each side, so two neighbouring cards sit 2 × 15 dp apart.
        itemView.setPadding(padding, 0, padding, 0);
        int edge = padding + ScreenUtil.dp2px(itemView.getContext(), SHOW_SIDE_DP);
        // Only the ends get the outer margin. Other positions are reset to 0 because recycled
        // views keep their old margins.
        int left = position == 0 ? edge : 0;
        int right = position == itemCount - 1 ? edge : 0;
        if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // Layout params are set only on a change, which avoids a relayout on every bind.
            if (lp.leftMargin != left || lp.rightMargin != right) {
                lp.setMargins(left, 0, right, 0);
                itemView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Width of one card in a gallery of the given width.
     */
    static int cardWidth(View gallery) {
        // Before the first layout the gallery has width 0, so the screen width is used.
        int width = gallery.getWidth() > 0 ? gallery.getWidth() : ScreenUtil.getScreenWidth(gallery.getContext());
        // The card is the width less one edge at each side. At 1080 px and density 3, the card is
        // 1080 - 180 = 900 and the edge is 90, so 90 + 900 + 90 centres the first card.
        return width - ScreenUtil.dp2px(gallery.getContext(), 2 * (PAGE_PADDING_DP + SHOW_SIDE_DP));
    }
}
