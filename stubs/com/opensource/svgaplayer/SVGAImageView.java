// Stand-in for SVGAPlayer-Android: com.opensource.svgaplayer.SVGAImageView.
// Written for this project from its callers; only the members the app calls.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView (from XML) that plays an {@link SVGADrawable}: shown for {@code loops} times the
 * movie's length (frames / fps), fading in and out at each loop's ends, then cleared.
 * {@code loops} 0 or less plays until another movie is started.
 */
public class SVGAImageView extends AppCompatImageView {

    private int loops;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    /** Plays the SVGADrawable currently set; does nothing for any other drawable. */
    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        SVGAVideoEntity movie = ((SVGADrawable) drawable).getVideoItem();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(movie.getDurationMillis());
        animator.setRepeatCount(loops > 0 ? loops - 1 : ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            float t = a.getAnimatedFraction();
            // Alpha ramps over each loop's first and last tenth (0.5 at 5% in), whereas the
            // library's player draws frames and fades nothing.
            setAlpha(Math.min(1f, Math.min(t, 1f - t) * 10f));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setAlpha(1f);
                if (!cancelled) {
                    setImageDrawable(null);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
