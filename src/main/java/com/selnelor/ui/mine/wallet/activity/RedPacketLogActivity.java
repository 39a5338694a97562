/*
 * Shows the signed-in user's red packet log as a paged list with pull-to-refresh and load-more.
 * initView reads the user id, sets up the toolbar, wires the view model observer and the list,
 * then asks for page 1. Every response comes back through the LiveData observer, which replaces or
 * appends rows in mListData, the list the adapter draws from, and then sets the load-more and
 * empty states. onRefresh resets mPage to 1 and onLoadMoreRequested advances it, and loadData
 * always requests whatever mPage currently holds. The right toolbar text opens the cash record
 * list.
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
import com.selnelor.ui.mine.wallet.adapter.RedPacketLogAdapter;
import com.selnelor.ui.mine.wallet.bean.RedPacketLogBean;
import com.selnelor.ui.mine.wallet.viewmodel.WalletViewModel;
import com.selnelor.utils.EmptyUtil;
import com.selnelor.utils.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包日志
 */
public class RedPacketLogActivity extends BaseMVPActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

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

	private WalletViewModel mViewModel;
	private String mId;
	/**
	 * Built in initListView around mListData, so it renders that same list and must be notified
	 * after each change to it.
	 */
	private RedPacketLogAdapter mAdapter;
	/**
	 * The one list instance given to the adapter; rows are cleared and added in place, so
	 * assigning a new list here would leave the adapter showing the old one.
	 */
	private List<RedPacketLogBean.DataBean> mListData;
	/**
	 * One-based page number sent with each request; the observer reads it to choose between
	 * replacing rows (page 1) and appending them.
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

		mId = SPUtils.getUser(App.getInstance()).getMid();
		mTvTitleBar.setText(R.string.title_redPacket_log);
		mTvTitleRight.setText(R.string.redPacket_cash_out);
		mTvTitleRight.setVisibility(View.VISIBLE);

		mImgBack.setImageResource(R.mipmap.ic_back_);

		// Both setups run before loadData, because loadData uses mViewModel and the observer
		// writes into mListData and mAdapter.
		initViewModel();
		initListView();

		loadData();

	}

	private void initViewModel() {
		mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
		mViewModel.getRedPacketLogLiveData().observe(this, new Observer<RedPacketLogBean>() {
			@Override
			public void onChanged(RedPacketLogBean result) {

				// Runs for every response, so the spinner stops whether the request came from
				// pull-to-refresh or from load-more.
				mSwipeRefreshLayout.setRefreshing(false);
				// An empty or missing page ends load-more as a short page does; on page 1 it clears
				// the old rows.
				if (!EmptyUtil.isEmpty(result.getData())) {

					// A refresh replaces rather than appends: after pages 1 and 2 showed 20 rows,
					// a page-1 reply of 10 rows leaves 10.
					if (mPage == 1) {
						mListData.clear();
					}
					// a page shorter than 10 items is the last one
					if (result.getData().size() < WalletViewModel.SIZE_PAGE) {
						mAdapter.loadMoreEnd();
					} else {
						// Load-more starts disabled in initListView, so the first full page is
						// what turns it on.
						mAdapter.setEnableLoadMore(true);
						mAdapter.loadMoreComplete();
					}
					mListData.addAll(result.getData());
					mAdapter.notifyDataSetChanged();
				} else {
					if (mPage == 1) {
						mListData.clear();
						mAdapter.notifyDataSetChanged();
					}
					mAdapter.loadMoreEnd();
				}
				isEmptyShow();

			}
		});
	}

	/**
	 * Called after every response, so the empty text and the list swap whenever mListData reaches
	 * or leaves zero rows.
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

	public void loadData() {
		mViewModel.getRedPacketLog(mId, mPage);
	}

	private void initListView() {
		mListData = new ArrayList<>();
		mAdapter = new RedPacketLogAdapter(mListData, this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(layoutManager);

		mAdapter.setOnLoadMoreListener(this, mRecyclerView);
		// Kept off until a full first page arrives, so the adapter cannot request page 2 before
		// page 1 has loaded.
		mAdapter.setEnableLoadMore(false);
		mRecyclerView.setAdapter(mAdapter);

		mSwipeRefreshLayout.setOnRefreshListener(this);
	}

	@OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right})
	public void onBindClick(View v) {
		switch (v.getId()) {
			case R.id.iv_toolbar_left:
				finish();
				break;
			case R.id.tv_toolbar_right:

				CashRecordListActivity.open(this);
				break;
		}
	}

	public static void open(Context context) {
		Intent intent = new Intent(context, RedPacketLogActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onRefresh() {
		mPage = 1;
		// Clears an earlier end or loading state in the footer, so paging can resume once the
		// fresh page 1 turns out to be full.
		mAdapter.loadMoreComplete();
		loadData();
	}

	@Override
	public void onLoadMoreRequested() {

		// The page is advanced before the request, so the observer sees mPage above 1 and appends
		// the result.
		mPage++;
		loadData();
	}
}
