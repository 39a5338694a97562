/*
 * Supplies the three home-page tabs to a ViewPager2 hosted inside a fragment: AttentionFragment at
 * position 0, FoundFragment at 1 and HotHotelFragment at 2.
 */
package com.selnelor.ui.homepage.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selnelor.ui.homepage.fragment.fragments.AttentionFragment;
import com.selnelor.ui.homepage.fragment.fragments.FoundFragment;
import com.selnelor.ui.homepage.fragment.fragments.HotHotelFragment;

public class HomepageViewPagerAdapter extends FragmentStateAdapter {

    public HomepageViewPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // A new fragment is built on every call. A position outside 0 to 2 returns null, and the
        // fixed count of 3 keeps ViewPager2 from asking for one.
        Fragment fragment = null;
        switch (position) {
            case 0: {
                fragment = new AttentionFragment();
                break;
            }
            case 1: {
                fragment = new FoundFragment();
                break;
            }
            case 2: {
                fragment = new HotHotelFragment();
                break;
            }

            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // This must match the number of cases in createFragment.
        return 3;
    }
}
