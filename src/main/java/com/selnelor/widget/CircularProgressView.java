/*
 * Draws a progress ring: a full grey circle as the track and, over it, a round-capped arc from
 * twelve o'clock whose sweep is proportional to a 0-100 value. setProgress animates the stored
 * value from where it is to the clamped target and invalidates on each frame, so onDraw redraws
 * both arcs from the current value. The ring is the largest centred square inside the padding,
 * inset by half the stroke.
 */
package com.selnelor.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a progress of 0-100 as an arc from the top, clockwise, over a grey track.
 */
public class CircularProgressView extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Current value in 0-100, possibly mid-animation; starts at 0.
     */
    private float mProgress;
    /**
     * Kept so that a later call can cancel a running animation.
     */
    private ValueAnimator mAnimator;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp in pixels, shared by both paints so the arc lies exactly over the track.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(Color.parseColor("#EEEEEE"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#FF5A5F"));
    }

    /**
     * Moves the arc to progress (clamped to 0-100) over durationMs.
     */
    public void setProgress(int progress, long durationMs) {
        // For example, 150 becomes 100 and -5 becomes 0.
        float target = Math.max(0, Math.min(100, progress));
        if (mAnimator != null) {
            // Cancelling stops the old listener from writing mProgress; the new animation then
            // starts from wherever the old one stopped.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(durationMs);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so insetting by half of it keeps the whole stroke
        // inside the square.
        float half = mTrackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // For a 300 x 200 view with no padding at density 3 (stroke 24): size 200, left 50, top 0,
        // oval (62, 12, 238, 188).
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);
        // Minus 90 degrees is the top; a progress of 25 sweeps 90 degrees clockwise to three
        // o'clock.
        canvas.drawArc(mOval, -90, 360 * mProgress / 100f, false, mProgressPaint);
    }
}
