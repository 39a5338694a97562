// Stand-in for MagicIndicator: net.lucode.hackware.magicindicator.buildins.UIUtil.
// Written for this project from its callers; only what MineOrderActivity needs.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/**
 * Unit conversion for the indicator's sizes.
 */
public final class UIUtil {

    private UIUtil() {
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
