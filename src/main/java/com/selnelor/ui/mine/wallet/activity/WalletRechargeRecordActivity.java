/*
 * Shows the signed-in user's recharge history as a paged list with pull-to-refresh and load-more.
 * initView reads the member id, wires the view model observer and the list, then requests page 1.
 * Each response arrives in the observer. On page 1 the observer replaces the rows; on later pages
 * it appends them. It also decides whether load-more stays on, and toggles the empty view.
 * onRefresh resets mPage to 1 and onLoadMoreRequested advances it, and both go back through
 * loadData, so mPage always names the page currently being fetched.
 */
package com.selnelor.ui.mine.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.ui.mine.wallet.adapter.WalletRechargeRecordAdapter;
import com.selnelor.ui.mine.wallet.bean.WalletRechargeRecordBean;
import com.selnelor.ui.mine.wallet.viewmodel.WalletViewModel;
import com.selnelor.utils.EmptyUtil;
import com.selnelor.utils.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class WalletRechargeRecordActivity extends BaseMVPActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitleBar;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mImgBack;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * Page number sent with the next request; 1 means the observer treats the reply as a fresh
     * first page.
     */
    private int mPage = 1;

    private WalletRechargeRecordAdapter mAdapter;

    /**
     * The same list instance is handed to the adapter, so clearing or appending here followed by
     * notifyDataSetChanged is how the rows on screen change.
     */
    private List<WalletRechargeRecordBean.DataBean> mListData;

    private WalletViewModel mViewModel;
    /**
     * Member id sent with every page request; it is set in initView before the first loadData.
     */
    private String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        mId = SPUtils.getUser(App.getInstance()).getMid();
        mTvTitleBar.setText(R.string.title_wallet_recharge_record);
        mImgBack.setImageResource(R.mipmap.ic_back_);
        // Order matters: the view model must exist before loadData calls it, and the list and
        // adapter are built before any result can reach the observer.
        initViewModel();
        initListView();
        loadData();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);

        // 注册监听
        mViewModel.getWalletRechargeListLiveData().observe(this, new Observer<WalletRechargeRecordBean>() {
            @Override
            public void onChanged(WalletRechargeRecordBean result) {

                // Stops the refresh spinner whether or not the page brought rows.
                mSwipeRefreshLayout.setRefreshing(false);
                if (!EmptyUtil.isEmpty(result.getData())) {
                    // Only a first-page reply clears old rows, so a pull-to-refresh replaces the
                    // list instead of appending a duplicate copy.
                    if (mPage == 1) {
                        mListData.clear();
                    }
                    // A page with fewer than 10 rows is taken as the last one: with 7 rows
                    // load-more ends, and with exactly 10 it is switched on and another page can
                    // be requested.
                    if (result.getData().size() < 10) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setEnableLoadMore(true);
                        mAdapter.loadMoreComplete();
                    }
                    mListData.addAll(result.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // 没有更多数据时结束加载更多
                    mAdapter.loadMoreEnd();
                }
                // Re-evaluated after every reply, so the empty text appears only when no rows have
                // been kept.
                isEmptyShow();
            }
        });
    }

    /**
     * Swaps the list and the empty text depending on whether any rows are held.
     */
    private void isEmptyShow() {
        if (mListData.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the view model for page mPage of mId; the answer comes back asynchronously through the
     * observer.
     */
    public void loadData() {
        mViewModel.getWalletReChargeList(mId, mPage);
    }

    private void initListView() {
        mListData = new ArrayList<>();
        mAdapter = new WalletRechargeRecordAdapter(mListData, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Load-more stays off until a full page of 10 rows has arrived, so it cannot fire before
        // the first reply.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }

    /**
     * Starts this screen; it needs no extras because the member id is read from stored user data.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, WalletRechargeRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Resets paging and clears any pending load-more state before requesting page 1 again.
        mPage = 1;
        mAdapter.loadMoreComplete();
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before requesting it, so the observer appends rather than clears.
        mPage++;
        loadData();
    }
}
