/*
 * Shows a paged, pull-to-refresh list of encouragement records of one type for the signed-in user.
 * The type comes from the launching Intent, defaulting to 1, and selects both the title and the
 * request. initView sets up the toolbar, the observer and the list, then fetches page 1. mPage is
 * shared state: refresh resets it to 1, load-more increments it, and each result from the record
 * LiveData replaces the list on page 1 or appends to it on later pages. A page shorter than
 * WalletViewModel.SIZE_PAGE ends load-more, and the empty text replaces the list whenever no rows
 * remain.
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
import com.selnelor.ui.mine.wallet.adapter.EncourageRecordAdapter;
import com.selnelor.ui.mine.wallet.bean.EncourageRecordBean;
import com.selnelor.ui.mine.wallet.viewmodel.WalletViewModel;
import com.selnelor.utils.EmptyUtil;
import com.selnelor.utils.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class EncourageRecordActivity extends BaseMVPActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private final String TAG = getClass().getSimpleName();

    /**
     * Intent key that open writes and initView reads to choose the record type.
     */
    private static final String EXTRA_TYPE = "extra_type";
    @BindView(R.id.tv_toolbar_title)
    TextView              mTvTitleBar;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView    mImgBack;
    @BindView(R.id.tv_toolbar_right)
    TextView              mTvTitleRight;
    @BindView(R.id.rv_list)
    RecyclerView          mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView               mTvEmpty;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout    mSwipeRefreshLayout;

    private WalletViewModel mViewModel;

    private EncourageRecordAdapter mAdapter;
    private int                    mType;
    /**
     * The page last requested, starting at 1; the observer reads it to choose between replacing
     * and appending rows.
     */
    private int                    mPage = 1;
    private String                 mId;

    /**
     * This list is shared with mAdapter by reference and changed in place before notifying, so it
     * must not be reassigned after initListView.
     */
    private List<EncourageRecordBean.DataBeanX.DataBean> mListData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // The type also goes to every getEncourageList call; any value other than 1 selects the
        // second title.
        mType = getIntent().getIntExtra(EXTRA_TYPE, 1);
        mId = SPUtils.getUser(App.getInstance()).getMid();
        mTvTitleBar.setText(mType == 1 ? R.string.title_encourage_record1 : R.string.title_encourage_record2);
        mTvTitleRight.setText(R.string.redPacket_cash_out);
        mTvTitleRight.setVisibility( View.VISIBLE );
        mImgBack.setImageResource(R.mipmap.ic_back_);
        // The observer must be registered and the list built before loadData, because results use
        // mListData and mAdapter.
        initViewModel();
        initListView();
        loadData();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        mViewModel.getEncourageRecordLiveData().observe(this, new Observer<EncourageRecordBean>() {
            @Override
            public void onChanged(EncourageRecordBean result) {
                // The spinner is stopped on every result, including results from load-more
                // requests.
                mSwipeRefreshLayout.setRefreshing(false);
                if (!EmptyUtil.isEmpty(result.getData())) {
                    if (mPage == 1) {mListData.clear();}
                    // If SIZE_PAGE were 10, for example, a page of 7 rows would end load-more,
                    // while a full page of 10 would allow one more request.
                    if (result.getData().getData().size() < WalletViewModel.SIZE_PAGE) {
                        mAdapter.loadMoreEnd();
                    } else {
                        // Load-more starts disabled and is turned on only after a full page, so a
                        // short first page never triggers a second request.
                        mAdapter.setEnableLoadMore(true);
                        mAdapter.loadMoreComplete();
                    }
                    mListData.addAll(result.getData().getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A missing payload ends load-more as a short page does; on page 1 it clears the old rows.
                    if (mPage == 1) {mListData.clear(); mAdapter.notifyDataSetChanged();}
                    mAdapter.loadMoreEnd();
                }
                // Called on every result so that the empty view matches the list after both
                // replacing and appending.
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
        mViewModel.getEncourageList(mId, mType, mPage);
    }

    private void initListView() {
        mListData = new ArrayList<>();
        mAdapter = new EncourageRecordAdapter(mListData, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置LoadMore触发
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Load-more stays off until the observer sees a full page.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                // The right toolbar button opens the cash-out record list; this screen stays on
                // the back stack.
                CashRecordListActivity.open(this);
                break;
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // With mPage back at 1, the next result clears the list before adding its rows.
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
     * type is stored under EXTRA_TYPE; 1 shows the first title and any other value shows the
     * second.
     */
    public static void open(Context context, int type) {
        Intent intent = new Intent(context, EncourageRecordActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }
}
