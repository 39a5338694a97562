// Stand-in for MagicIndicator: ...buildins.commonnavigator.abs.CommonNavigatorAdapter.
// Written for this project from its callers; only what MineOrderActivity needs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies the titles and the indicator of a CommonNavigator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
