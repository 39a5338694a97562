/*
 * Shows a user's items in the same two-column staggered grid as NoteFragment, always requesting
 * types "3,4,5" with no tab filter and no count header. Presenter results go to
 * HomepageItemImageHandleService with a HomepageEvent tagged "ZanFragment", and onHomepageEvent
 * puts them into the adapter. The page field is shared: refresh resets it, load-more raises it, a
 * failed load-more lowers it, and onHomepageEvent reads it to choose between replacing and
 * appending.
 */
package com.selnelor.ui.mine.fragment.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.selnelor.bean.HomepageItemBean;
import com.selnelor.contract.MineListContract;
import com.selnelor.presenter.MineListPresenter;
import com.selnelor.ui.homepage.fragment.HandleHomePageItemClick;
import com.selnelor.ui.homepage.fragment.HomepageEvent;
import com.selnelor.ui.homepage.fragment.adapter.HomepageItemAdapter;
import com.selnelor.ui.homepage.fragment.view.GridSpacingItemDecoration;
import com.selnelor.ui.mine.fragment.bean.MineUserCountBean;
import com.selnelor.utils.utils.HomepageItemImageHandleService;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZanFragment extends BaseMVPFragment<MineListPresenter> implements MineListContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private Context mContext;
    /**
     * An empty token makes getData send nothing.
     */
    private String token = "";
    private HomepageItemAdapter adapter;
    private String id;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout mSp;
    /**
     * One-based page number, raised before each load-more request.
     */
    private int page = 1;
    /**
     * Tag matched in onHomepageEvent so that other fragments' image events are ignored.
     */
    private String eventType = "ZanFragment";

    public ZanFragment() {

    }

    /**
     * The id passed here also goes into the arguments, which survive the system recreating the
     * fragment.
     */
    @SuppressLint("ValidFragment")
    public ZanFragment(String id) {
        this.id = id;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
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
            // Taken from the arguments so the id survives recreation through the empty
            // constructor.
            id = getArguments().getString("id");
        }
        mPresenter = new MineListPresenter();
        token = SPUtils.getParam(mContext, "token", "") + "";

    }

    @Override
    protected void initView(View view) {
        getData();
        adapter = new HomepageItemAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(getContext(), 3)
                , true));
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener((adapter, itemView, position) ->
                HandleHomePageItemClick.onHomePageItemTap(getActivity(), this.adapter.getData().get(position)));
        mSp.setOnRefreshListener(this);

    }

    private void getData() {
        if (!TextUtils.isEmpty(token)) {
            String mid = SPUtils.getParam(mContext, "mid", "") + "";
            // Sends one list request with the fixed types "3,4,5" and 1 as the last argument,
            // where NoteFragment passes 0. No count request is made.
            mPresenter.getProductList(page, "3,4,5", mid, id, 1);
        }
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
        mSp.setRefreshing(false);
        // A failed load-more past page 1 is undone. For example, a failure on page 2 sets page
        // back to 1.
        if (adapter.isLoading() && page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onSuccessNoData() {

    }

    /**
     * The count header does not exist here, so the counts are not shown.
     */
    @Override
    public void onSuccess(MineUserCountBean.DataBean data) {

    }

    @Override
    public void setFirstData(List<HomepageItemBean.DataBean> list) {
        // Only page 1 is handled here, and an empty list is passed on as well. Nothing here clears
        // the grid directly.
        if (page == 1) {
            HomepageItemImageHandleService.startImageHandleService(getActivity(), list, new HomepageEvent(eventType));
        }
        if (mSp.isRefreshing()) {
            mSp.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreSuccess(List<HomepageItemBean.DataBean> list) {
        // These items are appended in onHomepageEvent, because page is above 1 when the event
        // arrives.
        HomepageItemImageHandleService.startImageHandleService(getActivity(), list, new HomepageEvent(eventType));
    }

    @Override
    public void onLoadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomepageEvent(HomepageEvent homepageEvent) {
        if (homepageEvent.getType().equals(this.eventType)) {
            // setNewData replaces the whole list. addData appends to it and refreshes the adapter
            // itself, so no extra notify call is needed.
            if (page == 1) {
                adapter.setNewData(homepageEvent.getDataBeans());
            } else {
                adapter.addData(homepageEvent.getDataBeans());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Message mes) {
        // A message with the text "login" makes the presenter request the counts for this id
        // again.
        if(mes.getMessage().equals("login")){
            mPresenter.getUserCount(id);
        }
    }
}
