/*
 * Lists the user's gift records with pull-to-refresh and paged loading, and offers a share poster
 * and a link to cash records. Refresh sets the page to 1 and load more adds one, and both call
 * loadData. One observer gets every page: page 1 replaces the list and later pages append to it. A
 * page shorter than WalletViewModel.SIZE_PAGE ends loading. A separate share request returns an
 * image URL that opens a poster dialog.
 */
package com.selnelor.ui.mine.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.selnelor.bean.ShareBean;
import com.selnelor.ui.mine.wallet.adapter.GiveMoneyListAdapter;
import com.selnelor.ui.mine.wallet.bean.GiftsDetailBean;
import com.selnelor.ui.mine.wallet.viewmodel.WalletViewModel;
import com.selnelor.utils.EmptyUtil;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.widget.dialog.SharePosterDialog;

import java.util.ArrayList;
import java.util.List;

public class GiveMoneyListActivity extends BaseMVPActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitleBar;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mImgBack;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvTitleRight;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;


    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.invite_share)
    ImageView mImviteShare;
    private SharePosterDialog mShareDialog;

    private WalletViewModel    mViewModel;
    private String             mId;
    /**
     * Page to request next; 1 means a fresh list that replaces the current rows.
     */
    private int                mPage = 1;

    private GiveMoneyListAdapter mAdapter;
    /**
     * The same list object is given to the adapter and then changed in place, so each change is
     * followed by notifyDataSetChanged.
     */
    private List<GiftsDetailBean.DataBean> mListData;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_give_money_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        mId = SPUtils.getUser(App.getInstance()).getMid();
        mTvTitleBar.setText(R.string.title_give_money);
        mImgBack.setImageResource(R.mipmap.ic_back_);
        mTvTitleRight.setText(R.string.redPacket_cash_out);
        mTvTitleRight.setVisibility(View.VISIBLE);
        initViewModel();
        initListView();
        loadData();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        mViewModel.getGiftsDetailLiveData().observe(this, new Observer<GiftsDetailBean>() {
            @Override
            public void onChanged(GiftsDetailBean result) {
                // Stops the refresh spinner on every response, for page 1 and for later pages
                // alike.
                mSwipeRefreshLayout.setRefreshing(false);
                // Empty data ends load more as a short page does; on page 1 it clears the old rows.
                if(!EmptyUtil.isEmpty(result.getData())) {
                    if(mPage == 1) {
                        mListData.clear();
                    }
                    // A page shorter than SIZE_PAGE is taken as the last one. For example, if page
                    // 3 returns fewer rows than SIZE_PAGE, loadMoreEnd stops further requests
                    // until a refresh.
                    if(result.getData().size() < WalletViewModel.SIZE_PAGE) {
                        mAdapter.loadMoreEnd();
                    } else {
                        // Load more starts disabled, so the first full page is what turns it on.
                        mAdapter.setEnableLoadMore(true);
                        mAdapter.loadMoreComplete();
                    }
                    mListData.addAll(result.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    if(mPage == 1) {
                        mListData.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mAdapter.loadMoreEnd();
                }
                // The empty view is switched on every response, so a refresh that returns nothing
                // shows it.
                isEmptyShow();
            }
        });

        mViewModel.getShareWalletLiveData().observe(this, new Observer<ShareBean>() {
            @Override
            public void onChanged(ShareBean result) {
                // The response's image URL is handed to the poster dialog.
                sharePosterDialog(result.getImg());
            }
        });
    }

    /**
     * Shows the empty text in place of the list when no rows are held, and the list otherwise.
     */
    private void isEmptyShow(){
        if (mListData.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void loadData() {
        // Sends the member id, the fixed argument 1 and the current page.
        mViewModel.getGiftsDetail(mId, 1, mPage);
    }


    private void initListView() {
        mListData = new ArrayList<>();
        mAdapter = new GiveMoneyListAdapter(mListData, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Kept off until a full page arrives, so an empty or short first page never shows a
        // load-more footer.
        mAdapter.setEnableLoadMore(false);

        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }


    @OnClick({R.id.iv_toolbar_left, R.id.invite_share, R.id.tv_toolbar_right})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_toolbar_right:
                CashRecordListActivity.open(this);
                break;
            case R.id.invite_share:
                loadShareData();
                break;
            default:
                break;
        }
    }


    public void loadShareData() {
        // Reads the member id again from the stored user; it comes from the same source as mId.
        String id= SPUtils.getUser(App.getInstance()).getMid();
        mViewModel.getShareForWallet(id);
    }
    /**
     * 分享界面
     */
    public void sharePosterDialog(String url) {
        // The dialog is built once with the first URL; later calls only show it again when it is
        // hidden.
        if (mShareDialog == null) {
            mShareDialog = new SharePosterDialog(this, url);
        }
        if (mShareDialog != null && !mShareDialog.isShowing()){
            mShareDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mShareDialog != null && !mShareDialog.isShowing()) {
            mShareDialog.cancel();
            mShareDialog = null;
        }
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, GiveMoneyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so the observer clears the list, and calls loadMoreComplete to clear
        // the footer state left by earlier paging.
        mPage = 1;
        mAdapter.loadMoreComplete();
        loadData();
    }


    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, so the observer appends the response to the rows
        // already shown.
        mPage += 1;
        loadData();
    }
}
