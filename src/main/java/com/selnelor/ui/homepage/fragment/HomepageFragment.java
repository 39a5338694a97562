/*
 * Hosts the homepage tabs and a search bar whose word follows the selected tab. A
 * TabLayoutMediator ties three titled tabs to the ViewPager2 pages. Selecting a tab animates its
 * title and shows that tab's cached search word, or asks the presenter for it when the slot is
 * empty. The presenter answers through setDefaultSearchWord, and tapping the search bar opens
 * SearchActivity with the current tab's hint word.
 */
package com.selnelor.ui.homepage.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selnelor.R;
import com.selnelor.base.BaseMVPFragment;
import com.selnelor.bean.HomepageSearchWordBean;
import com.selnelor.contract.HomepageHostContract;
import com.selnelor.presenter.HomepageHostPresenter;
import com.selnelor.ui.homepage.fragment.adapter.HomepageViewPagerAdapter;

import java.util.ArrayList;

public class HomepageFragment extends BaseMVPFragment<HomepageHostPresenter> implements TabLayout.OnTabSelectedListener, View.OnClickListener, HomepageHostContract.View {
    @BindView(R.id.homepageTL)
    TabLayout tabLayout;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    @BindView(R.id.searchText)
    TextView searchText;
    @BindView(R.id.searchLl)
    LinearLayout searchLl;
    private HomepageViewPagerAdapter homepageViewPagerAdapter;
    /**
     * Per-tab caches indexed by tab position. searchWordList holds the word shown in the bar and
     * hintWordList holds the word passed to SearchActivity; each has three slots once
     * initSearchWord has run.
     */
    private ArrayList<String> searchWordList = new ArrayList<>();
    private ArrayList<String> hintWordList = new ArrayList<>();
    private int currentTabIndex = 1;//默认为发现

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initInjector() {
        mPresenter = new HomepageHostPresenter();
    }

    @Override
    protected void initView(View mRootView) {
        homepageViewPagerAdapter = new HomepageViewPagerAdapter(this);
        // Must run before any presenter request, since setDefaultSearchWord writes with set(index)
        // and throws on a list shorter than index + 1.
        initSearchWord();
        viewPager2.setAdapter(homepageViewPagerAdapter);
        viewPager2.setOffscreenPageLimit(homepageViewPagerAdapter.getItemCount() - 1);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            if (position == 0) {
                tab.setText("关注");
            } else if (position == 1) {
                tab.setText("发现");
            } else if (position == 2) {
                tab.setText("网红别墅");
            }

        });
        tabLayoutMediator.attach();
        tabLayout.addOnTabSelectedListener(this);
        // The listener is already attached, so selecting tab 1 here goes through onTabSelected,
        // which requests that tab's word while its slot is still empty.
        tabLayout.getTabAt(1).select();
        searchLl.setOnClickListener(this);
        mPresenter.getDefaultSearchWord(0);
    }

    /**
     * 初始化搜索热词列表
     */
    private void initSearchWord() {
        for (int i = 0; i < 3; i++) {
            searchWordList.add("");
            hintWordList.add("");
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Reaches the title by position inside TabLayout's own view tree: child 0 is the strip of
        // tab views, and child 1 of a tab view is taken as its label. Any change to that tree's
        // shape makes these casts fail.
        TextView title = (TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
        changeTabSelect(title);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        currentTabIndex = tab.getPosition();
        // Example: switching to tab 2 when slot 2 holds a word shows it at once; while slot 2 is
        // empty, the presenter is asked and the bar is updated later.
        if (searchWordList.size() > currentTabIndex && !TextUtils.isEmpty(searchWordList.get(currentTabIndex))) {
            searchText.setText(searchWordList.get(currentTabIndex));
        } else {
            mPresenter.getDefaultSearchWord(currentTabIndex);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView title = (TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
        changeTabNormal(title);
        title.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void changeTabSelect(TextView textView) {
        // Drives scaleY from 1 to 1.1 over 200 ms. The listener copies the value into scaleX and
        // sets alpha to 0.5 + 5 × (value − 1), which runs from 0.5 at scale 1 to 1.0 at scale 1.1.
        ObjectAnimator anim = ObjectAnimator.ofFloat(textView, "scaleY", 1f, 1.1f);
        anim.setDuration(200);
        anim.start();
        anim.addUpdateListener(animation -> {
            float cVal = (float) animation.getAnimatedValue();
            textView.setAlpha(0.5f + 5 * (cVal - 1f));
            textView.setScaleX(cVal);
            textView.setScaleY(cVal);
        });
    }

    private void changeTabNormal(TextView textView) {
        // Runs the same mapping backwards, so a deselected title shrinks to scale 1 and fades to
        // alpha 0.5.
        ObjectAnimator anim = ObjectAnimator.ofFloat(textView, "scaleY", 1.1f, 1f);
        anim.setDuration(200);
        anim.start();
        anim.addUpdateListener(animation -> {
            float cVal = (float) animation.getAnimatedValue();
            textView.setAlpha(0.5f + 5 * (cVal - 1f));
            textView.setScaleX(cVal);
            textView.setScaleY(cVal);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.searchLl) {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            if (hintWordList.size() > currentTabIndex) {
                intent.putExtra("hintText", hintWordList.get(currentTabIndex));
            }
            startActivity(intent);
        }
    }

    @Override
    public void setDefaultSearchWord(HomepageSearchWordBean searchWordBean, int index) {
        // An answer may arrive for a tab other than the current one. The slot at index is filled,
        // but the bar shows the current tab's slot, which can still be empty.
        searchWordList.set(index, searchWordBean.getData().getDefault_seach());
        hintWordList.set(index, searchWordBean.getData().getDefault_seach_word());
        searchText.setText(searchWordList.get(currentTabIndex));
    }

    @Override
    public void onError(String info) {
        ToastUtils.showShort(info);
    }
}
