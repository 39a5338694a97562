/*
 * Builds the three pages of a profile pager for ViewPager2, each created fresh for the profile id
 * given to the constructor: position 0 is a MineNoteFragment, 1 a MineDaRenFragment and 2 a
 * MineZanFragment.
 */
package com.selnelor.ui.mine.fragment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selnelor.ui.mine.fragment.activity.MineActivity;
import com.selnelor.ui.mine.fragment.fragment.MineDaRenFragment;
import com.selnelor.ui.mine.fragment.fragment.MineNoteFragment;
import com.selnelor.ui.mine.fragment.fragment.MineZanFragment;

public class MineActivityViewPagerAdapter extends FragmentStateAdapter {
    /**
     * Profile id handed unchanged to every page fragment; it is set once, in the constructor.
     */
    private String mid;


    public MineActivityViewPagerAdapter(@NonNull MineActivity activity, String visitorsMid) {
        super(activity);
        this.mid=visitorsMid;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new MineNoteFragment(mid);
            case 1:
                return new MineDaRenFragment(mid);
            case 2:
                return new MineZanFragment(mid);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Fixed page count, kept in step with the three cases in createFragment.
        return 3;
    }


}
