// Stand-in for MagicIndicator: net.lucode.hackware.magicindicator.FragmentContainerHelper.
// Written for this project from its callers; only what MineOrderActivity needs.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives attached indicators when pages are switched by hand (no ViewPager): a selection moves
 * the indicator from the old page to the new one, animated unless asked otherwise.
 */
public class FragmentContainerHelper {

    private static final int DURATION_MS = 150;

    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int selected = -1;
    private ValueAnimator animator;

    public void attachMagicIndicator(MagicIndicator indicator) {
        indicators.add(indicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        // If a selection arrives mid-animation, the new slide starts from the old index, not from
        // the animated value as in MagicIndicator.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        int from = selected;
        selected = selectedIndex;
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
        }
        if (!smooth || from < 0 || from == selectedIndex) {
            dispatchScrolled(selectedIndex);
            return;
        }
        animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> dispatchScrolled((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void dispatchScrolled(float position) {
        int index = (int) Math.floor(position);
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrolled(index, position - index);
        }
    }
}
