/*
 * Shows search results for the "keyword" intent extra. It echoes the keyword, lists matching users
 * that the presenter delivers, and shows tabbed result pages in a ViewPager2. The pager adapter is
 * built with the keyword, and TabLayoutMediator keeps the tabs in step with the pages. Tapping a
 * user opens MineActivity with that user's mid, and cancel closes the screen. The presenter
 * request is sent last in initView, after the user adapter exists, and its reply arrives through
 * setUserList or onError.
 */
package com.selnelor.ui.homepage.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.SearchResultUserBean;
import com.selnelor.contract.SearchResultContract;
import com.selnelor.presenter.SearchResultPresenter;
import com.selnelor.ui.homepage.fragment.adapter.SearchResultUserAdapter;
import com.selnelor.ui.homepage.fragment.adapter.SearchResultViewPagerAdapter;
import com.selnelor.ui.mine.fragment.activity.MineActivity;

import java.util.ArrayList;

public class SearchResultActivity extends BaseMVPActivity<SearchResultPresenter> implements SearchResultContract.View, View.OnClickListener {
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.userRv)
    RecyclerView userRv;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;

    private SearchResultViewPagerAdapter searchResultViewPagerAdapter;
    private SearchResultUserAdapter searchResultUserAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initInjector() {
        mPresenter = new SearchResultPresenter();
    }

    @Override
    protected void initView() {
        // The value is used as is, so a missing extra passes null to the text view, the pager
        // adapter and the presenter.
        String content = getIntent().getStringExtra("keyword");
        contentTv.setText(content);

        userRv.setLayoutManager(new LinearLayoutManager(this));
        searchResultUserAdapter = new SearchResultUserAdapter(new ArrayList<>());
        userRv.setAdapter(searchResultUserAdapter);

        // The pager adapter gets the activity and the keyword, so its pages work on the same
        // query.
        searchResultViewPagerAdapter  = new SearchResultViewPagerAdapter(this,content);
        searchResultUserAdapter.setOnItemClickListener((adapter,view,position)->{
            // The user is read from the adapter's current data at tap time, so a list replaced by
            // setUserList is honoured.
            MineActivity.getJump(this, searchResultUserAdapter.getData().get(position).getMid());
        });
        viewPager2.setAdapter(searchResultViewPagerAdapter);
        // Keeps every other page alive: with 3 pages the limit is 2, so switching tabs does not
        // rebuild pages.
        viewPager2.setOffscreenPageLimit(searchResultViewPagerAdapter.getItemCount() - 1);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Positions 0 to 2 get fixed labels. A tab at any higher position is left without
                // text.
                if (position == 0) {
                    tab.setText("综合");
                } else if (position == 1) {
                    tab.setText("最热");
                } else if (position == 2) {
                    tab.setText("最新");
                }
            }
        });
        // Creates the tabs from the adapter set above and keeps them in sync with the pager, so it
        // must come after setAdapter.
        tabLayoutMediator.attach();

        cancelTv.setOnClickListener(this);
        mPresenter.getSearchResult(content);
    }

    @Override
    public void setUserList(SearchResultUserBean searchResultUserBean) {
        // Logs the whole response as JSON at error level each time results arrive.
        Log.e("setUserList",new Gson().toJson(searchResultUserBean));
        // Replaces the user list with the new result rather than appending to it.
        searchResultUserAdapter.setNewData(searchResultUserBean.getUserList());
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancelTv) {
            finish();
        }
    }
}
