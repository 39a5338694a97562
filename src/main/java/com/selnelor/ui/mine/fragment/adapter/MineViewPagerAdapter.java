/*
 * Builds the four pages of a profile pager (NoteFragment, DaRenFragment, ZanFragment and
 * LiveFragment at positions 0 to 3), each given the same id, and keeps the latest instance of each
 * so callers can reach it through the getters. A getter returns null until ViewPager2 has asked
 * createFragment for that position. If FragmentStateAdapter asks for a position again, the field
 * is replaced by the new instance.
 */
package com.selnelor.ui.mine.fragment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selnelor.ui.mine.fragment.fragment.DaRenFragment;
import com.selnelor.ui.mine.fragment.fragment.LiveFragment;
import com.selnelor.ui.mine.fragment.fragment.NoteFragment;
import com.selnelor.ui.mine.fragment.fragment.ZanFragment;

public class MineViewPagerAdapter extends FragmentStateAdapter {
    private String id;
    /**
     * Written only inside createFragment, so each of these fields holds the fragment made most
     * recently for its position.
     */
    private NoteFragment noteFragment;
    private DaRenFragment daRenFragment;
    private ZanFragment zanFragment;
    private LiveFragment liveFragment;

    public MineViewPagerAdapter(@NonNull FragmentActivity activity, String mid) {
        super(activity);
        this.id=mid;

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                noteFragment = new NoteFragment(id);
                return noteFragment;
            case 1:
                daRenFragment =new DaRenFragment(id);
                return daRenFragment;
            case 2:
                zanFragment = new ZanFragment(id);
                return zanFragment;
            case 3:
                liveFragment = new LiveFragment(id);
                return liveFragment;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Four pages, matching cases 0 to 3 in createFragment.
        return 4;
    }

    public NoteFragment getNoteFragment() {
        return noteFragment;
    }

    public DaRenFragment getDaRenFragment() {
        return daRenFragment;
    }

    public ZanFragment getZanFragment() {
        return zanFragment;
    }

    public LiveFragment getLiveFragment(){
        return liveFragment;
    }


}
