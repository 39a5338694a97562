// Stand-in for EasyNavigation: com.next.easynavigation.view.EasyNavigationBar.
// Written for this project from its callers (MainActivity); only the members the app calls.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom navigation bar: a fragment container above a row of tabs (icon + title). Configured
 * through the chained setters, then {@link #build()}. Tapping a tab first asks the
 * {@link OnTabClickListener}; unless it returns true the tab is selected and its fragment shown.
 * In mode 1 the middle tab is a centre button with no fragment: tapping it only reaches the
 * listener, and the fragment list has one entry less than the titles.
 */
public class EasyNavigationBar extends LinearLayout {

    private static final String TAG_PREFIX = "easy_navigation_";
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int SELECT_COLOR = Color.parseColor("#333333");

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private int tabTextSize = 12;
    private int mode;
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;

    private final FrameLayout container;
    private final LinearLayout tabRow;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private int currentTab = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        // A fixed id, so fragments restored by the FragmentManager find their container again.
        container.setId(android.R.id.tabcontent);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setBackgroundColor(Color.WHITE);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    /** Title text size in sp. */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /** 0: every tab has a fragment; 1: the middle tab is a centre button without one. */
    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    /** Creates the tabs and shows the first tab's fragment. */
    public EasyNavigationBar build() {
        tabRow.removeAllViews();
        icons.clear();
        titles.clear();
        currentTab = -1;
        if (fragmentManager != null) {
            // Fragments a previous instance of the activity left behind would cover the new ones.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < titleItems.length; i++) {
                Fragment old = fragmentManager.findFragmentByTag(TAG_PREFIX + i);
                if (old != null) {
                    transaction.remove(old);
                }
            }
            transaction.commitNowAllowingStateLoss();
        }
        for (int i = 0; i < titleItems.length; i++) {
            final int position = i;
            boolean centre = isCentre(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(normalIconItems[i]);
            int size = centre ? dp(44) : dp(24);
            tab.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setText(titleItems[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            title.setTextColor(NORMAL_COLOR);
            title.setGravity(Gravity.CENTER);
            title.setVisibility(titleItems[i] == null || titleItems[i].isEmpty() ? GONE : VISIBLE);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(v -> onTabTapped(v, position));
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            icons.add(icon);
            titles.add(title);
        }
        selectTab(0);
        return this;
    }

    /** Shows this tab's fragment and marks the tab selected; the centre button is not a page. */
    public void selectTab(int position) {
        if (position < 0 || position >= titleItems.length || position == currentTab
                || fragmentIndex(position) < 0 || fragmentIndex(position) >= fragmentList.size()) {
            return;
        }
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentTab >= 0) {
                transaction.hide(fragmentList.get(fragmentIndex(currentTab)));
            }
            Fragment fragment = fragmentList.get(fragmentIndex(position));
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(container.getId(), fragment, TAG_PREFIX + position);
            }
            transaction.commitAllowingStateLoss();
        }
        currentTab = position;
        for (int i = 0; i < icons.size(); i++) {
            boolean selected = i == position;
            icons.get(i).setImageResource(selected ? selectIconItems[i] : normalIconItems[i]);
            titles.get(i).setTextColor(selected ? SELECT_COLOR : NORMAL_COLOR);
        }
    }

    private void onTabTapped(View view, int position) {
        if (onTabClickListener != null && onTabClickListener.onTabClickEvent(view, position)) {
            return;
        }
        selectTab(position);
    }

    private boolean isCentre(int position) {
        return mode == 1 && position == titleItems.length / 2;
    }

    /** Index into the fragment list for a tab; -1 for the centre button. */
    private int fragmentIndex(int position) {
        if (mode != 1) {
            return position;
        }
        int centre = titleItems.length / 2;
        return position == centre ? -1 : position < centre ? position : position - 1;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Tab taps; return true to keep the current tab (the switch is vetoed). */
    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }
}
