/*
 * Builds three search-result pages for a ViewPager2. Each page is a SearchResultFragment given the
 * host activity, the same search text and a mode string: sys at position 0, hot at 1 and new at 2.
 */
package com.selnelor.ui.homepage.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selnelor.ui.homepage.fragment.SearchResultActivity;
import com.selnelor.ui.homepage.fragment.fragments.SearchResultFragment;

public class SearchResultViewPagerAdapter extends FragmentStateAdapter {
    private String content;
    private SearchResultActivity searchResultActivity;

    public SearchResultViewPagerAdapter(FragmentActivity fragmentActivity, String content) {
        super(fragmentActivity);
        // The cast requires the activity passed in to be a SearchResultActivity; any other
        // FragmentActivity throws ClassCastException here.
        searchResultActivity = (SearchResultActivity) fragmentActivity;
        this.content = content;
    }

    @Override
    public Fragment createFragment(int position) {
        // Positions past 2 return null, and the fixed count of 3 keeps the pager from asking for
        // them.
        Fragment fragment = null;
        switch (position) {
            case 0: {
                fragment = new SearchResultFragment(searchResultActivity, "sys",content);
                break;
            }
            case 1: {
                fragment = new SearchResultFragment(searchResultActivity, "hot",content);
                break;
            }
            case 2: {
                fragment = new SearchResultFragment(searchResultActivity, "new",content);
                break;
            }
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
