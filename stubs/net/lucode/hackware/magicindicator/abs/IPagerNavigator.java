// Stand-in for MagicIndicator: net.lucode.hackware.magicindicator.abs.IPagerNavigator.
// Written for this project from its callers; only what MineOrderActivity needs.
package net.lucode.hackware.magicindicator.abs;

/**
 * The content a {@link net.lucode.hackware.magicindicator.MagicIndicator} shows (a View), told
 * when it is attached and where the pages move.
 */
public interface IPagerNavigator {

    /** Called once the navigator has been placed in the indicator. */
    void onAttachToMagicIndicator();

    /** The selection is moving: {@code position} plus {@code positionOffset} (0..1) of the next. */
    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);
}
