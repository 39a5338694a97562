// Stand-in for MagicIndicator: ...buildins.commonnavigator.abs.IPagerTitleView.
// Written for this project from its callers; only what MineOrderActivity needs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of a {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator}
 * (a View), told how much it is selected.
 */
public interface IPagerTitleView {

    /** 0 = not selected, 1 = fully selected; values between while the selection moves. */
    void onSelectionProgress(float progress);
}
