package com.selnelor.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a horizontal RecyclerView into a card gallery: cards snap to the middle, and the middle
 * card is shown full size while its neighbours are scaled down, blending as the list scrolls.
 * Cards are sized by {@link AdapterMeasureHelper} (or have the same width).
 */
public class CardScaleHelper {

    /** Scale of the cards beside the middle one. */
    private static final float SIDE_SCALE = 0.9f;

    private RecyclerView mRecyclerView;
    private int mCurrentItemPos;
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();

    /**
     * The position shown in the middle when the gallery is attached.
     */
    public void setCurrentItemPos(int currentItemPos) {
        this.mCurrentItemPos = currentItemPos;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Scales are redone on scroll and on layout change, because new data or a resize moves the
        // cards without a scroll.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scaleCards();
            }
        });
        mRecyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> scaleCards());
        // The snap helper brings the nearest card to the middle when a scroll ends.
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        // Posted so that it runs after the first layout, when the adapter, children and width
        // exist. A position beyond the item count is ignored.
        mRecyclerView.post(() -> {
            RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
            if (adapter != null && mCurrentItemPos < adapter.getItemCount()) {
                mRecyclerView.smoothScrollToPosition(mCurrentItemPos);
            }
            scaleCards();
        });
    }

    /**
     * Scales each visible card by how far its centre is from the middle of the list: full size at
     * the middle, SIDE_SCALE one card width away or more.
     */
    private void scaleCards() {
        int middle = mRecyclerView.getWidth() / 2;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View card = mRecyclerView.getChildAt(i);
            // Unmeasured cards are skipped, because the division below needs a width.
            if (card.getWidth() == 0) {
                continue;
            }
            float centre = (card.getLeft() + card.getRight()) / 2f;
            // The distance is in card widths, capped at 1. A 900 px card 450 px off centre gives
            // 0.5, so its scale is 1 - 0.1 × 0.5 = 0.95.
            float distance = Math.min(1f, Math.abs(centre - middle) / card.getWidth());
            // Only the height is scaled, so the gaps between cards stay the same.
            card.setScaleY(1f - (1f - SIDE_SCALE) * distance);
        }
    }
}
