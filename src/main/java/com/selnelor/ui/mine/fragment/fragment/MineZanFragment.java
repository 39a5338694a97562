/*
 * Lists one user's items of types "3,4,5" in a two-column staggered grid with pull-to-refresh and
 * paging, without tabs or counts. initInjector restores the user id and token, initView sends the
 * first request and wires the grid, and the presenter answers through the MineListContract.View
 * callbacks. Pages go to HomepageItemImageHandleService tagged with eventType, and onHomepageEvent
 * replaces the list on page 1 or appends later pages.
 */
package com.selnelor.ui.mine.fragment.fragment;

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
import com.selnelor.ui.mine.fragment.fragment.Message;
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

public class MineZanFragment extends BaseMVPFragment<MineListPresenter> implements MineListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout mSp;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * One-based page shared by the callbacks; refresh resets it, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    private HomepageItemAdapter adapter;//RecyclerView的适配
    /**
     * Read once in initInjector; while it is empty, getData sends nothing.
     */
    private String token = "";
    private Context mContext;

    /**
     * Tag that onHomepageEvent matches so that only this fragment's pages enter its adapter.
     */
    private String eventType = "MineZanFragment";
    private String id;

    public MineZanFragment() {
    }

    /**
     * Keeping the id in the arguments lets initInjector restore it after recreation through the
     * no-arg constructor.
     */
    public MineZanFragment(String mid) {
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
        mPresenter = new MineListPresenter();
        token = SPUtils.getParam(mContext, "token", "") + "";

    }

    @Override
    protected void initView(View view) {
        getData();
        adapter = new HomepageItemAdapter(new ArrayList<>());

        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);

        // Spacing is converted from dp to pixels so gaps scale with screen density.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(getContext(), 3),
                true));
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            HandleHomePageItemClick.onHomePageItemTap(getActivity(), adapter.getData().get(position));
        });
        mSp.setOnRefreshListener(this);
    }

    private void getData() {
        if (!TextUtils.isEmpty(token)) {
            String mid = SPUtils.getParam(mContext, "mid", "") + "";
            // The type list is fixed and the last argument is 1; no count request is sent, unlike
            // the other two fragments.
            mPresenter.getProductList(page, "3,4,5", mid,id,1);
        }
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
        mSp.setRefreshing(false);
        // Only a failed load-more rolls back, e.g. page 2 back to 1, so the next scroll retries
        // page 2.
        if (adapter.isLoading() && page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onSuccessNoData() {

    }

    @Override
    public void onSuccess(MineUserCountBean.DataBean response) {

    }

    @Override
    public void setFirstData(List<HomepageItemBean.DataBean> data) {
        // Unlike the other fragments, the first page goes to the image service even when it is
        // empty, so the grid is never cleared directly here.
        if (page == 1) {
            HomepageItemImageHandleService.startImageHandleService(getActivity(), data,
                    new HomepageEvent(eventType));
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
    public void onLoadMoreSuccess(List<HomepageItemBean.DataBean> data) {
        // Load-more pages arrive while page is above 1, so onHomepageEvent appends them with
        // addData.
        HomepageItemImageHandleService.startImageHandleService(getActivity(), data,
                new HomepageEvent(eventType));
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
        if (homepageEvent.getType().equals(eventType)) {
            // Page 1 replaces the grid after a refresh; any later page is appended to it.
            if (page == 1) {
                adapter.setNewData(homepageEvent.getDataBeans());
            } else {
                adapter.addData(homepageEvent.getDataBeans());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Message mes) {
        // On a "login" message only the count request is sent; the list is not reloaded.
        if (mes.getMessage().equals("login")) {
            mPresenter.getUserCount(id);
        }
    }
}
