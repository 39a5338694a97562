/*
 * Pages two YearCardFragment instances through a ViewPager2, the first built from entry 0 of the
 * given SpreeItemBean list and the second from entry 1, each also told its own position.
 */
package com.selnelor.ui.mine.fragment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selnelor.ui.mine.fragment.bean.SpreeItemBean;
import com.selnelor.ui.mine.fragment.fragment.YearCardFragment;

import java.util.ArrayList;

public class MineMemberPagerAdapter extends FragmentStateAdapter {
    /**
     * Kept by reference from the constructor; it needs at least two entries, because
     * createFragment reads index 0 and index 1 and ArrayList.get throws IndexOutOfBoundsException
     * for a shorter list.
     */
    private ArrayList<SpreeItemBean> data;

    public MineMemberPagerAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<SpreeItemBean> data) {
        super(fragmentActivity);
        this.data = data;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new YearCardFragment(data.get(0), 0);
            case 1:
                return new YearCardFragment(data.get(1), 1);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Two pages, matching the two cases in createFragment.
        return 2;
    }
}
