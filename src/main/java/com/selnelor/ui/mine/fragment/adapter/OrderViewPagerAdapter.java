/*
 * Gives the order screen's ViewPager2 four tab pages, each a new ShopOrderFragment built with no
 * arguments, so the pages differ only in their position and nothing passed in tells a page which
 * tab it is.
 */
package com.selnelor.ui.mine.fragment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selnelor.ui.mine.fragment.activity.OrderActivity;
import com.selnelor.ui.mine.fragment.fragment.ShopOrderFragment;

public class OrderViewPagerAdapter extends FragmentStateAdapter {

    public OrderViewPagerAdapter(@NonNull OrderActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new ShopOrderFragment();
            case 1:
                return new ShopOrderFragment();
            case 2:
                return new ShopOrderFragment();
            case 3:
                return new ShopOrderFragment();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Four pages, matching cases 0 to 3.
        return 4;
    }


}
