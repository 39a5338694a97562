/*
 * Shows one user's items in a two-column staggered grid that four tabs filter, with
 * pull-to-refresh and paging, and labels each tab with a count. initInjector restores the user id
 * and reads the stored token, and initView sends the first requests and wires the list, taps and
 * tabs. The presenter answers through the MineListContract.View callbacks. Item pages are not put
 * into the adapter here: they go to HomepageItemImageHandleService with a HomepageEvent tagged by
 * eventType. onHomepageEvent then replaces or appends them, depending on the page field that every
 * callback shares.
 */
package com.selnelor.ui.mine.fragment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.selnelor.utils.utils.LogUtil;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineDaRenFragment extends BaseMVPFragment<MineListPresenter> implements MineListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.tv_line)
    TextView mTvLine;
    @BindView(R.id.tv_activity)
    TextView mTvActivity;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout mSpRefresh;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;

    private Context mContext;
    /**
     * Read once in initInjector; while it is empty, getData sends no request.
     */
    private String token = "";
    /**
     * One-based list page: reset to 1 by refresh and tab clicks, raised by load-more, and lowered
     * again when a load-more fails; onHomepageEvent reads it to choose between replacing and
     * appending.
     */
    private int page = 1;
    /**
     * Type filter sent with each list request; the default is the all-tab value, and onClick swaps
     * in one code per tab.
     */
    private String productType = "1,2,6";

    private HomepageItemAdapter adapter;

    /**
     * Tag given to each HomepageEvent passed to the image service; onHomepageEvent ignores events
     * with any other type, so other fragments' results never reach this adapter.
     */
    private String eventType = "MineDaRenFragment";
    /**
     * Id of the user whose items are listed, passed to both presenter requests.
     */
    private String id;

    public MineDaRenFragment() {
    }

    /**
     * Putting the id into the arguments Bundle lets initInjector restore it when the framework
     * recreates the fragment through the no-arg constructor, which leaves this field null.
     */
    public MineDaRenFragment(String mid) {
        this.id = mid;
        Bundle bundle = new Bundle();
        bundle.putString("id", mid);
        setArguments(bundle);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_daren;
    }

    @Override
    protected void initInjector() {
        mContext = getContext();
        // Arguments take precedence over the field, so a recreated fragment still gets its id.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        mPresenter = new MineListPresenter();
        // Concatenating with an empty string turns whatever getParam returns into a String.
        token = SPUtils.getParam(mContext, "token", "") + "";
    }

    @Override
    protected void initView(View view) {
        getData();
        adapter = new HomepageItemAdapter(new ArrayList<>());
        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycleView.setAdapter(adapter);
        // Spacing is given in dp and converted to pixels with ScreenUtil, so the gaps scale with
        // screen density.
        mRecycleView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(getContext(), 3), true));

        // The adapter calls onLoadMoreRequested when the grid is scrolled to its end.
        adapter.setOnLoadMoreListener(this, mRecycleView);
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            // Taps are resolved against the adapter's current data, which only onHomepageEvent
            // fills, so positions match what is on screen.
            HandleHomePageItemClick.onHomePageItemTap(getActivity(), adapter.getData().get(position));
        });
        mSpRefresh.setOnRefreshListener(this);
        mTvAll.setOnClickListener(this);
        mTvShop.setOnClickListener(this);
        mTvLine.setOnClickListener(this);
        mTvActivity.setOnClickListener(this);
    }

    /**
     * Sends both the tab-count request and the request for the current page, using the locally
     * stored mid and the listed user's id.
     */
    private void getData() {
        if (!TextUtils.isEmpty(token)) {
            String mid = SPUtils.getParam(mContext, "mid", "") + "";
            mPresenter.getUserCount(id);
            // The last argument is 0 here, while MineZanFragment passes 1 with its own type list.
            mPresenter.getProductList(page, productType, mid,id,0);
        }
    }


    @Override
    public void onRefresh() {
        // Going back to page 1 makes onHomepageEvent replace the grid instead of appending to it.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the presenter fetches the next page; onError lowers it
        // again if that request fails.
        page++;
        getData();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
        mSpRefresh.setRefreshing(false);
        // Only a failed load-more rolls the page back: a failed request for page 3 returns page to
        // 2, so the next scroll asks for page 3 again, and a failed first page stays at 1.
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
        // The all label is built from the same three counts that the other labels show one at a
        // time.
        mTvAll.setText("全部类目(" + (response.getGoods() + response.getLine() + response.getActivity()) + ")");
        mTvShop.setText("商品(" + response.getGoods() + ")");
        mTvLine.setText("线路(" + response.getLine() + ")");
        mTvActivity.setText("活动(" + response.getActivity() + ")");

    }

    @Override
    public void setFirstData(List<HomepageItemBean.DataBean> data) {
        // A non-empty first page is handed to the image service, and an empty one clears the grid
        // right here, since it is never handed on.
        if (data.size() > 0) {
            // Later pages arrive through onLoadMoreSuccess instead, so only page 1 is handed on
            // from here.
            if (page == 1) {
                HomepageItemImageHandleService.startImageHandleService(getActivity(), data,
                        new HomepageEvent(eventType));
            }
            if (mSpRefresh.isRefreshing()) {
                mSpRefresh.setRefreshing(false);
            }
        } else {
            adapter.setNewData(data);
            if (mSpRefresh.isRefreshing()) {
                mSpRefresh.setRefreshing(false);
            }
        }

    }

    @Override
    public void onLoadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreSuccess(List<HomepageItemBean.DataBean> data) {
        // Load-more pages take the same route; page is above 1 by then, so onHomepageEvent appends
        // them with addData.
        HomepageItemImageHandleService.startImageHandleService(getActivity(), data,
                new HomepageEvent(eventType));
    }

    @Override
    public void onLoadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void onClick(View v) {
        // The spinner is shown right away and is hidden in setFirstData when the first page
        // arrives, or in onError when it fails.
        mSpRefresh.setRefreshing(true);
        // Each branch sets productType and colours the chosen tab base_m_10 and the other three
        // qianhei; the all tab sends the union of the three single codes.
        switch (v.getId()) {
            case R.id.tv_activity:
                productType = "6";
                mTvAll.setTextColor(getResources().getColor(R.color.qianhei));
                mTvShop.setTextColor(getResources().getColor(R.color.qianhei));
                mTvLine.setTextColor(getResources().getColor(R.color.qianhei));
                mTvActivity.setTextColor(getResources().getColor(R.color.base_m_10));
                break;
            case R.id.tv_all:
                productType = "1,2,6";
                mTvAll.setTextColor(getResources().getColor(R.color.base_m_10));
                mTvShop.setTextColor(getResources().getColor(R.color.qianhei));
                mTvLine.setTextColor(getResources().getColor(R.color.qianhei));
                mTvActivity.setTextColor(getResources().getColor(R.color.qianhei));
                break;
            case R.id.tv_line:
                productType = "1";
                mTvAll.setTextColor(getResources().getColor(R.color.qianhei));
                mTvShop.setTextColor(getResources().getColor(R.color.qianhei));
                mTvLine.setTextColor(getResources().getColor(R.color.base_m_10));
                mTvActivity.setTextColor(getResources().getColor(R.color.qianhei));
                break;
            case R.id.tv_shop:
                productType = "2";
                mTvAll.setTextColor(getResources().getColor(R.color.qianhei));
                mTvShop.setTextColor(getResources().getColor(R.color.base_m_10));
                mTvLine.setTextColor(getResources().getColor(R.color.qianhei));
                mTvActivity.setTextColor(getResources().getColor(R.color.qianhei));
                break;
        }
        // Unlike getData, this skips the token check and the count request, so only the list is
        // reloaded, starting from page 1.
        page=1;
        String mid = SPUtils.getParam(mContext, "mid", "") + "";
        mPresenter.getProductList(page, productType, mid,id,0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomepageEvent(HomepageEvent homepageEvent) {
        if (homepageEvent.getType().equals(eventType)) {
            // Page 1 replaces the whole list, e.g. after a refresh or tab change, while any later
            // page is added to the end of it.
            if (page == 1) {
                adapter.setNewData(homepageEvent.getDataBeans());
            } else {
                adapter.addData(homepageEvent.getDataBeans());
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Message mes) {
        LogUtil.Log("mes",mes.getMessage());
        // On a "login" message only the tab counts are fetched again; the list is not reloaded.
        if (mes.getMessage().equals("login")) {
            mPresenter.getUserCount(id);
        }

    }
}
