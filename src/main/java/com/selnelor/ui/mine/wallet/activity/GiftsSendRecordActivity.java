/*
 * Shows a paged, pull-to-refresh list of gift records for the signed-in user, fetched through
 * WalletViewModel's gifts detail call with the fixed value 2. initView reads the member id,
 * registers the observer, builds the list, then requests page 1. mPage is shared state: refresh
 * resets it to 1, load-more increments it, and each result replaces the list on page 1 or appends
 * to it on later pages. A page shorter than SIZE_PAGE ends load-more, and the empty text shows
 * whenever no rows remain. The back button is the only toolbar action.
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
import com.selnelor.ui.mine.wallet.adapter.GiftsSendRecordAdapter;
import com.selnelor.ui.mine.wallet.bean.GiftsDetailBean;
import com.selnelor.ui.mine.wallet.viewmodel.WalletViewModel;
import com.selnelor.utils.EmptyUtil;
import com.selnelor.utils.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftsSendRecordActivity extends BaseMVPActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_toolbar_title)
    TextView              mTvTitleBar;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView    mImgBack;
    @BindView(R.id.rv_list)
    RecyclerView          mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView               mTvEmpty;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout    mSwipeRefreshLayout;


    private WalletViewModel mViewModel;

    private GiftsSendRecordAdapter mAdapter;
    /**
     * The page last requested, starting at 1; the observer reads it to decide between replacing
     * and appending.
     */
    private int                     mPage = 1;
    private String                  mId;

    /**
     * Shared with mAdapter by reference and changed in place, so it must stay the same list object
     * after initListView.
     */
    private List<GiftsDetailBean.DataBean> mListData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gifts_send_record;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // The member id is read once and sent with every page request.
        mId = SPUtils.getUser(App.getInstance()).getMid();
        mTvTitleBar.setText(R.string.title_gifts_send);
        mImgBack.setImageResource(R.mipmap.ic_back_);
        initViewModel();
        initListView();
        loadData();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        mViewModel.getGiftsDetailLiveData().observe(this, new Observer<GiftsDetailBean>() {
            @Override
            public void onChanged(GiftsDetailBean result) {
                // The refresh spinner stops on every result, including load-more results.
                mSwipeRefreshLayout.setRefreshing(false);
                if (!EmptyUtil.isEmpty(result.getData())) {
                    if (mPage == 1) {mListData.clear();}
                    // The payload here is the row list itself, so its size is compared directly;
                    // if SIZE_PAGE were 10, a page of 7 rows would end load-more.
                    if (result.getData().size() < WalletViewModel.SIZE_PAGE) {
                        mAdapter.loadMoreEnd();
                    } else {
                        // Load-more is enabled only after a full page, so a short first page never
                        // asks for page 2.
                        mAdapter.setEnableLoadMore(true);
                        mAdapter.loadMoreComplete();
                    }
                    mListData.addAll(result.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty page ends load-more as a short page does; on page 1 it clears the old rows.
                    if (mPage == 1) {mListData.clear(); mAdapter.notifyDataSetChanged();}
                    mAdapter.loadMoreEnd();
                }
                // Runs after both branches so that the empty text always matches the current list.
                isEmptyShow();
            }
        });
    }

    private void isEmptyShow() {
        if (mListData.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void loadData() {
        // 2 is sent on every page; only mPage changes between requests.
        mViewModel.getGiftsDetail(mId, 2, mPage);
    }

    private void initListView() {
        mListData = new ArrayList<>();
        mAdapter = new GiftsSendRecordAdapter(mListData, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置LoadMore触发
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Load-more stays off until the observer sees a full page.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Only the back button is bound; this screen has no right toolbar action.
     */
    @OnClick({R.id.iv_toolbar_left})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // With mPage reset to 1, the next result clears the old rows before adding new ones.
        mPage = 1;
        mAdapter.loadMoreComplete();
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        //每次loadMore多请求一页
        mPage++;
        // mPage has just been raised above 1, so the rows this request returns are appended.
        loadData();
    }

    /**
     * No extras are needed; the gift type is fixed inside loadData.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, GiftsSendRecordActivity.class);
        context.startActivity(intent);
    }
}
