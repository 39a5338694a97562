/*
 * Lists one profile's live replays in a two-column staggered grid with pull-to-refresh and
 * load-more, and opens LiveBackActivity for a tapped item. initInjector reads the id from the
 * arguments and the saved token, then getData asks MineLiveVideoListPresenter for the current
 * page. refreshLiveVideoList replaces the list, while loadMoreLiveVideoList and onLoadMoreSuccess
 * append to it, each then ending the adapter's loading state. onError moves page back after a
 * failed load-more.
 */
package com.selnelor.ui.mine.fragment.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnelor.R;
import com.selnelor.base.BaseMVPFragment;
import com.selnelor.bean.LiveDataBean;
import com.selnelor.contract.MineLiveVideoListContract;
import com.selnelor.presenter.MineLiveVideoListPresenter;
import com.selnelor.ui.homepage.fragment.view.GridSpacingItemDecoration;
import com.selnelor.ui.live.activity.LiveBackActivity;
import com.selnelor.ui.live.adapter.LiveDataAdapter;
import com.selnelor.ui.mine.fragment.bean.MineUserCountBean;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.List;

public class LiveFragment extends BaseMVPFragment<MineLiveVideoListPresenter> implements MineLiveVideoListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout mSp;
    private Context mContext;
    private LiveDataAdapter adapter;
    private String token = "";
    private int page = 1;
    private String eventType = "ZanFragment";
    private String id;

    public LiveFragment() {

    }

    /**
     * The id also goes into the arguments Bundle, which initInjector reads back, so it survives
     * re-creation through the no-argument constructor.
     */
    public LiveFragment(String mid) {
        this.id = mid;
        Bundle bundle = new Bundle();
        bundle.putString("id", mid);
        setArguments(bundle);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_zan;
    }

    @Override
    protected void initInjector() {
        mContext = getContext();
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        mPresenter = new MineLiveVideoListPresenter();
        // With the "" default an unset token stays empty, and getData then sends no request.
        token = SPUtils.getParam(mContext, "token", "") + "";
    }

    @Override
    protected void initView(View view) {
        getData();
        adapter = new LiveDataAdapter();
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(getContext(), 3), true));
        adapter.setOnLoadMoreListener(LiveFragment.this, mRecyclerView);
        // The tapped replay's bean is passed whole under the "liveDataBean" extra, which compiles
        // only because DataBean is a type Intent.putExtra accepts.
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            Intent intent = new Intent(mContext, LiveBackActivity.class);
            LiveDataBean.DataBean bean = adapter.getData().get(position);
            intent.putExtra("liveDataBean", bean);
            startActivity(intent);
        });
        mSp.setOnRefreshListener(LiveFragment.this);
    }

    private void getData() {
        // The request asks for the replays of the profile id from the constructor, 10 items per
        // page.
        if (!TextUtils.isEmpty(token)) {
            mPresenter.getLiveBackList(page, 10, id);
        }
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
        mSp.setRefreshing(false);
        // A failed request for page 4 leaves page at 3, so the next load-more asks for page 4
        // again; a failed refresh keeps page at 1.
        if (adapter.isLoading() && page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onSuccessNoData() {

    }

    /**
     * Counts are not shown on this page, so the count callback does nothing.
     */
    @Override
    public void onSuccess(MineUserCountBean.DataBean data) {

    }


    @Override
    public void onLoadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreSuccess(List<LiveDataBean.DataBean> data) {
        // Appends, then clears the loading state so the adapter can ask for the next page.
        adapter.addData(data);
        adapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void refreshLiveVideoList(List<LiveDataBean.DataBean> data) {
        // Stops the spinner and replaces the whole list with the first page's items.
        mSp.setRefreshing(false);
        adapter.setNewData(data);
        adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreLiveVideoList(List<LiveDataBean.DataBean> data) {
        adapter.addData(data);
        adapter.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, so refreshLiveVideoList then replaces the list.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request; onError rolls it back if the request fails.
        page++;
        getData();
    }
}
