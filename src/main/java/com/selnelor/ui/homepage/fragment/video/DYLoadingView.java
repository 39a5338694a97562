/*
 * Draws two circles on one horizontal axis whose positions and sizes follow a single repeating
 * 0..1 animator, and whose colours trade sides on every repeat. start builds the animator and stop
 * tears it down; both redraw the view, and detaching from the window stops it too.
 */
package com.selnelor.ui.homepage.fragment.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Start-up spinner of the video feed: two dots that keep swapping places, the one passing in
 * front growing and the one behind shrinking. {@link #start()} / {@link #stop()}.
 */
public class DYLoadingView extends View {

    /**
     * Length of one animator cycle, which is one full crossing of the dots.
     */
    private static final long SWAP_MS = 350;

    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    /** 0..1 progress of the current swap. */
    private float mFraction;
    /** Flips after every swap, so the colours alternate sides. */
    private boolean mSwapped;

    public DYLoadingView(Context context) {
        this(context, null);
    }

    public DYLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DYLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFrontPaint.setColor(Color.parseColor("#FF3A6A"));
        mBackPaint.setColor(Color.parseColor("#3AE5FF"));
    }

    public void start() {
        // Calling stop first means a second start replaces the running animator instead of adding
        // another one.
        stop();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(SWAP_MS);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // At the end of a cycle the dot drawn with paintB sits on the left, where the next
                // cycle draws paintA. Flipping here gives that dot the same colour, so nothing
                // jumps.
                mSwapped = !mSwapped;
            }
        });
        mAnimator.start();
    }

    /**
     * mSwapped is kept, so a restart continues with the current colour order.
     */
    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mFraction = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Two dots must fit across and one down. A 100x40 view gives min(25, 20) * 0.8 = 16, with
        // centres at 34 and 66.
        float radius = Math.min(getWidth() / 4f, getHeight() / 2f) * 0.8f;
        if (radius <= 0) {
            return;
        }
        float cy = getHeight() / 2f;
        float left = getWidth() / 2f - radius;
        float right = getWidth() / 2f + radius;
        // The dot moving right passes in front (grows), the other passes behind (shrinks).
        float xA = left + (right - left) * mFraction;
        float xB = right - (right - left) * mFraction;
        // Both factors are 1 at the ends and 1.25 / 0.75 at the midpoint, so the dots are the same
        // size at the moment they swap.
        float grow = 1f + 0.25f * (float) Math.sin(Math.PI * mFraction);
        float shrink = 1f - 0.25f * (float) Math.sin(Math.PI * mFraction);
        Paint paintA = mSwapped ? mBackPaint : mFrontPaint;
        Paint paintB = mSwapped ? mFrontPaint : mBackPaint;
        // The shrinking dot is drawn first so the growing one covers it where they overlap.
        canvas.drawCircle(xB, cy, radius * shrink, paintB);
        canvas.drawCircle(xA, cy, radius * grow, paintA);
    }
}
