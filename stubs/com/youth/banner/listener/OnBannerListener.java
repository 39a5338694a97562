// Stand-in for Banner 1.x: com.youth.banner.listener.OnBannerListener.
// Written for this project from its callers; only the members the app calls.
package com.youth.banner.listener;

/**
 * Taps on a banner page.
 */
public interface OnBannerListener {

    /** {@code position} is the index of the tapped image in the list given to the banner. */
    void OnBannerClick(int position);
}
