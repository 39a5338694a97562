package com.selnelor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The red-packet "zoom out of the floating icon" animation of the main screen: the letter view
 * grows from the bounds of the tapped icon to its own place in the container, the icon is hidden
 * meanwhile, and when the zoom ends the {@link OnAnimationClick} callback runs (the dialog then
 * shows its close button). One shared instance, taken with {@link #getInstance()}.
 */
public class ZoomFromThumbAnimation {

    private static final long DURATION_MS = 300;
    private static ZoomFromThumbAnimation sInstance;

    private Animator mCurrentAnimator;
    private OnAnimationClick mOnAnimationClick;

    /** Called when a zoom has finished. */
    public interface OnAnimationClick {
        void onClick();
    }

    public static ZoomFromThumbAnimation getInstance() {
        if (sInstance == null) {
            sInstance = new ZoomFromThumbAnimation();
        }
        return sInstance;
    }

    /**
     * Replaces the callback run at the end of each zoom.
     */
    public void setOnAnimationClick(OnAnimationClick onAnimationClick) {
        this.mOnAnimationClick = onAnimationClick;
    }

    /**
     * Zooms expandedView out of thumbView; both lie inside container. Waits for the views to be
     * laid out first if they are not yet.
     */
    public void zoomImageFromThumb(ImageView thumbView, RelativeLayout container, LinearLayout expandedView) {
        // A zoom still running is cancelled; its listener then skips the callback.
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }
        // Made visible before the size check, since a GONE view gets no size from layout and the
        // retry below would never end.
        expandedView.setVisibility(View.VISIBLE);
        if (expandedView.getWidth() == 0 || container.getWidth() == 0) {
            // Runs the whole call again after the next layout pass.
            expandedView.post(() -> zoomImageFromThumb(thumbView, container, expandedView));
            return;
        }
        Rect thumbBounds = new Rect();
        Rect finalBounds = new Rect();
        boolean thumbShown = thumbView.getGlobalVisibleRect(thumbBounds);
        expandedView.getGlobalVisibleRect(finalBounds);
        // Without a visible icon the letter grows from its own centre.
        if (!thumbShown || thumbBounds.isEmpty()) {
            // A 1x1 rect at the letter's centre gives a tiny start scale and no start offset.
            thumbBounds.set(finalBounds.centerX(), finalBounds.centerY(), finalBounds.centerX() + 1, finalBounds.centerY() + 1);
        }
        // The smaller ratio keeps the shrunk letter inside the icon: a 100x80 icon and a 400x400
        // letter give min(0.25, 0.2) = 0.2.
        float startScale = Math.min((float) thumbBounds.width() / finalBounds.width(),
                (float) thumbBounds.height() / finalBounds.height());
        // Offsets between the two centres; they line the centres up only because the pivot below
        // is the letter's centre.
        float startX = thumbBounds.centerX() - finalBounds.centerX();
        float startY = thumbBounds.centerY() - finalBounds.centerY();

        thumbView.setAlpha(0f);
        expandedView.setPivotX(expandedView.getWidth() / 2f);
        expandedView.setPivotY(expandedView.getHeight() / 2f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(expandedView, View.TRANSLATION_X, startX, 0f),
                ObjectAnimator.ofFloat(expandedView, View.TRANSLATION_Y, startY, 0f),
                ObjectAnimator.ofFloat(expandedView, View.SCALE_X, startScale, 1f),
                ObjectAnimator.ofFloat(expandedView, View.SCALE_Y, startScale, 1f));
        set.setDuration(DURATION_MS);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also runs after a cancel, so this flag tells a finished zoom from a
            // cut one.
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mCurrentAnimator = null;
                if (!mCancelled && mOnAnimationClick != null) {
                    mOnAnimationClick.onClick();
                }
            }
        });
        set.start();
        mCurrentAnimator = set;
    }
}
