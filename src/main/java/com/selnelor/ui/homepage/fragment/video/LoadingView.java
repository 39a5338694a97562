/*
 * Animates a centred bar over a 0..1 value. Its width grows to the full view while its alpha falls
 * to zero, cycle after cycle, until cancle stops the animator and hides the view; detaching from
 * the window does the same.
 */
package com.selnelor.ui.homepage.fragment.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Buffering bar of the video feed: a thin line that keeps spreading from the middle to both
 * edges while fading out. {@link #start()} shows it, {@link #cancle()} hides it.
 */
public class LoadingView extends View {

    private static final long SPREAD_MS = 700;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mFraction;

    /**
     * With only a Context constructor, the view is created in code rather than inflated from
     * layout XML.
     */
    public LoadingView(Context context) {
        super(context);
        mPaint.setColor(Color.WHITE);
        setVisibility(GONE);
    }

    public void start() {
        setVisibility(VISIBLE);
        // A repeat start only makes the view visible; the running animator is kept.
        if (mAnimator != null) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(SPREAD_MS);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void cancle() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancle();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For width 200 at fraction 0.5: half is 50, the bar runs from 50 to 150, and alpha is
        // 127.
        float half = getWidth() / 2f * mFraction;
        mPaint.setAlpha((int) (255 * (1f - mFraction)));
        canvas.drawRect(getWidth() / 2f - half, 0, getWidth() / 2f + half, getHeight(), mPaint);
    }
}
