/*
 * Shows one order list, filtered by a state string, in pages that grow as the user scrolls and
 * restart from page 1 on pull-to-refresh. The hosting activity passes the state and two member
 * ids; initView wires the recycler, swipe layout and adapter, then asks the presenter for the
 * first page. refreshState records whether the pending request is a refresh (0) or a load-more
 * (1). The presenter answers through the contract callbacks, which stop the spinner and then
 * append to or replace the adapter's rows.
 */
package com.selnelor.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnelor.R;
import com.selnelor.base.BaseMVPFragment;
import com.selnelor.bean.request.RequestOrderBean;
import com.selnelor.bean.response.ResponseOrderBean;
import com.selnelor.contract.AllOderActivityContract;
import com.selnelor.presenter.AllOderActivityPresenter;
import com.selnelor.ui.order.adapter.AllOrderAdapter;
import com.selnelor.utils.utils.SPUtils;

public class AllOrderFragment extends BaseMVPFragment<AllOderActivityPresenter> implements AllOderActivityContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page most recently requested; getData sets or advances it before each request, and onError
     * steps a failed load-more back.
     */
    int page = 1;
    private MineOrderActivity mContext;
    private int refreshState = 0;
    @BindView(R.id.order_content_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    AllOrderAdapter allOrderAdapter;
    private String state;
    String mid;
    String authmid;

    @Override
    public void loadMoreNotData() {
        allOrderAdapter.loadMoreEnd();
    }


    /**
     * Keeps the values both in fields and in the arguments bundle, so an instance made through the
     * empty constructor can read them back in initView.
     */
    public AllOrderFragment(String state, String mid, String authmid) {
        this.state = state;
        this.mid = mid;
        this.authmid = authmid;
        Bundle args = new Bundle();
        args.putString("state", state);
        args.putString("mid", mid);
        args.putString("authmid", authmid);
        setArguments(args);
    }

    /**
     * For the system recreating the page; the values come back from the arguments.
     */
    public AllOrderFragment() {
    }








    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_item_recycle;
    }

    @Override
    protected void initInjector() {
        // The cast ties this fragment to MineOrderActivity; any other host fails here with a
        // ClassCastException.
        mContext = (MineOrderActivity) getActivity();
        mPresenter = new AllOderActivityPresenter();
    }

    @Override
    protected void initView(View view) {
        // A null state means the three-argument constructor did not set the fields, so they are
        // restored from the arguments.
        if (state == null) {
            state = getArguments().getString("state");
            mid = getArguments().getString("mid");
            authmid = getArguments().getString("authmid");
        }
        prepareOrderList();
        // A rebuilt view starts again at page 1, whatever the earlier view had loaded.
        refreshState = 0;
        getData();

    }

    private void prepareOrderList() {

        mSwipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        allOrderAdapter = new AllOrderAdapter(mContext);
        // Registers this fragment as the load-more listener bound to the recycler, so scrolling to
        // the end calls onLoadMoreRequested.
        allOrderAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(allOrderAdapter);
    }

    //State:订单类型 all=全部订单 to_pay=待付款 pay_complete=待发货 in_progress=待收货 order_complete=已完成
    //Page:页码 默认1
    void getData() {
        // Example: the first load asks for page 1, two load-mores ask for 2 then 3, and a
        // pull-to-refresh goes back to 1.
        if (refreshState == 0) {
            page = 1;
        } else {
            page++;
        }
        RequestOrderBean requestOrderBean = new RequestOrderBean(mid, authmid, state, page + "");
        if (mPresenter != null) {
            // The authorization value is "Bearer " followed by the user's mid, the current time in
            // milliseconds and the token, joined by dots.
            mPresenter.getOrderActivityHeader("Bearer " + SPUtils.getUser(mContext).getMid() + "." + System.currentTimeMillis() + "." + SPUtils.getUser(mContext).getToken(), requestOrderBean);
        } else {
            // Reached only if initInjector has not yet created the presenter.
            throw new AssertionError();
        }
    }

    @Override
    public void onRefresh() {
        refreshState = 0;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        refreshState = 1;
        getData();
    }

    @Override
    public void onError(String error) {
        // Gives back the page a failed load-more advanced to, so the next one asks for it again.
        if (refreshState == 1) {
            page--;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        allOrderAdapter.loadMoreFail();
        showFail(error);
    }

    @Override
    public void loadMoreList(ResponseOrderBean responseOrderBean) {
        // Appends to the rows already shown, then lets the adapter offer the next load-more.
        allOrderAdapter.addData(responseOrderBean.getData());
        allOrderAdapter.loadMoreComplete();

    }

    @Override
    public void refreshNotData() {
        mSwipeRefreshLayout.setRefreshing(false);
        // Ends paging, so the adapter stops asking for more pages.
        allOrderAdapter.loadMoreEnd();

    }

    @Override
    public void showOrderActivityHeader(ResponseOrderBean responseOrderBean) {
        mSwipeRefreshLayout.setRefreshing(false);
        allOrderAdapter.addData(responseOrderBean.getData());
        allOrderAdapter.loadMoreComplete();

    }

    @Override
    public void refreshList(ResponseOrderBean responseOrderBean) {
        mSwipeRefreshLayout.setRefreshing(false);
        allOrderAdapter.loadMoreComplete();
        // Replaces every row with the fresh first page.
        allOrderAdapter.setNewData(responseOrderBean.getData());
    }
}
