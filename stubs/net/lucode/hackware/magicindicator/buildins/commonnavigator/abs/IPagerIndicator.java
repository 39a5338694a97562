// Stand-in for MagicIndicator: ...buildins.commonnavigator.abs.IPagerIndicator.
// Written for this project from its callers; only what MineOrderActivity needs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The mark under the selected title (a View drawn over the titles).
 */
public interface IPagerIndicator {

    /** The title views, in page order; the indicator reads their bounds when drawing. */
    void onPositionDataProvide(List<View> titleViews);

    /** The selection is at {@code position} plus {@code positionOffset} (0..1) of the next. */
    void onPageScrolled(int position, float positionOffset);
}
