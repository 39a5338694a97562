/*
 * Shows the signed-in user's withdrawal records in a list fed by WalletViewModel's cash record
 * LiveData. initView reads the user id, sets up the observer and the list, and then asks for page
 * 1. Each answer comes to the observer, which replaces the rows on page 1 and appends them on
 * later pages. Pull to refresh resets mPage to 1 and load-more raises it, so every request and
 * every answer uses mPage and mListData. When no rows are held, the empty text takes the list's
 * place.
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
import com.selnelor.ui.mine.wallet.adapter.CashRecordListAdapter;
import com.selnelor.ui.mine.wallet.bean.CashRecordBean;
import com.selnelor.ui.mine.wallet.viewmodel.WalletViewModel;
import com.selnelor.utils.EmptyUtil;
import com.selnelor.utils.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录: the user's withdrawals, page by page, with pull to refresh.
 */
public class CashRecordListActivity extends BaseMVPActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitleBar;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mImgBack;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private WalletViewModel mViewModel;
    private String mId;
    private CashRecordListAdapter mAdapter;
    private List<CashRecordBean.DataBean> mListData;
    /**
     * Page sent with the next request. The observer reads it again to choose whether an answer
     * replaces mListData or extends it.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // If getUser returned null, this call would throw, so the screen relies on a stored user.
        mId = SPUtils.getUser(App.getInstance()).getMid();
        mTvTitleBar.setText(R.string.s2_title_cash_record);
        mImgBack.setImageResource(R.mipmap.ic_back_);
        // The observer and the list are set up before loadData, because the observer touches
        // mListData and mAdapter when an answer comes in.
        initViewModel();
        initListView();
        loadData();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        mViewModel.getCashRecordInfoLiveData().observe(this, new Observer<CashRecordBean>() {
            @Override
            public void onChanged(CashRecordBean result) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Page 1 means a first load or a refresh. For example, after pages 1 and 2 (20
                // rows), a pull to refresh leaves only the rows of the new page 1.
                if (mPage == 1) {
                    mListData.clear();
                }
                // A null or empty page adds nothing, but it still counts as the end in the check
                // below.
                if (!EmptyUtil.isEmpty(result.getData())) {
                    mListData.addAll(result.getData());
                }
                // A page shorter than 10 rows is the last one.
                if (EmptyUtil.isEmpty(result.getData()) || result.getData().size() < 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    // A page of 10 or more rows turns load-more on, since initListView left it
                    // off.
                    mAdapter.setEnableLoadMore(true);
                    mAdapter.loadMoreComplete();
                }
                // mListData was handed to the adapter and has changed in place, so the adapter is
                // told to redraw.
                mAdapter.notifyDataSetChanged();
                isEmptyShow();
            }
        });
    }

    private void initListView() {
        mListData = new ArrayList<>();
        mAdapter = new CashRecordListAdapter(mListData, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passing mRecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Load-more stays off until a full page arrives.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Chooses by row count: 0 rows hides the list and shows tv_empty, and any other count does the
     * opposite.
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

    private void loadData() {
        mViewModel.getCashRecordInfo(mId, mPage);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next answer replace the list. loadMoreComplete ends any
        // load-more the adapter still shows as running.
        mPage = 1;
        mAdapter.loadMoreComplete();
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request. After page 1, for example, the next request asks
        // for page 2.
        mPage++;
        loadData();
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onBindClick(View view) {
        finish();
    }

    /**
     * No extras are needed, because the screen reads the user id itself from SPUtils.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, CashRecordListActivity.class);
        context.startActivity(intent);
    }
}
