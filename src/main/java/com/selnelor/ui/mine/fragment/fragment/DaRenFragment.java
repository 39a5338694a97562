/*
 * Shows one profile's product feed in a two-column staggered grid with four filter tabs, each
 * labelled with a count. initInjector reads the profile id from the arguments and the saved token,
 * initView requests the counts and page 1, and onSuccess writes the counts into the tab labels.
 * Page lists are not put into the adapter directly; they go to HomepageItemImageHandleService,
 * which posts a HomepageEvent tagged with eventType, and onHomepageEvent replaces the adapter's
 * data on page 1 or appends it otherwise. The page field is shared by the requests and that
 * handler, so it must still match the request whose result arrives.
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

public class DaRenFragment extends BaseMVPFragment<MineListPresenter> implements MineListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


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
    private HomepageItemAdapter adapter;
    /**
     * Empty until initInjector reads it; while it stays empty getData sends no request, so neither
     * counts nor products load.
     */
    private String token = "";
    /**
     * 1-based number of the latest product page requested; onHomepageEvent uses it to decide
     * between replacing and appending.
     */
    private int page = 1;
    /**
     * Comma-separated type codes sent to getProductList; onClick replaces it with a single code or
     * with this full list.
     */
    private String productType = "1,2,6";
    /**
     * Tag carried by each HomepageEvent this fragment starts and compared in onHomepageEvent, so
     * events for other lists are ignored.
     */
    private String eventType = "DaRenFragment";
    /**
     * Profile whose counts and products are requested; it goes to getProductList next to the mid
     * saved in SPUtils.
     */
    private String id;

    public DaRenFragment() {

    }

    /**
     * The id is also stored in the arguments Bundle, which initInjector reads back, so it survives
     * the framework re-creating the fragment through the no-argument constructor.
     */
    public DaRenFragment(String mid) {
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
        // mContext, mPresenter and token are set here, and getData reads all three along with the
        // id restored from the arguments.
        mContext = getContext();
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        mPresenter = new MineListPresenter();
        // Concatenating with "" turns the stored value into a String; with the "" default an unset
        // token stays empty and blocks getData.
        token = SPUtils.getParam(mContext, "token", "") + "";
    }

    @Override
    protected void initView(View view) {

        getData();

        adapter = new HomepageItemAdapter(new ArrayList<>());
        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycleView.setAdapter(adapter);
        mRecycleView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(getContext(), 3), true));
        // Registers this fragment so onLoadMoreRequested is called when the list scrolls near its
        // end.
        adapter.setOnLoadMoreListener(DaRenFragment.this, mRecycleView);
        // The lambda's own adapter parameter shadows the field, so this.adapter is used to look up
        // the tapped item by position before it is handed to HandleHomePageItemClick.
        adapter.setOnItemClickListener((adapter, itemView, position) -> HandleHomePageItemClick.onHomePageItemTap(getActivity(), this.adapter.getData().get(position)));
        mSpRefresh.setOnRefreshListener(this);
        mTvAll.setOnClickListener(this);
        mTvShop.setOnClickListener(this);
        mTvLine.setOnClickListener(this);
        mTvActivity.setOnClickListener(this);
    }

    /**
     * Sends two requests together: the counts for id, and the product page for the current page
     * and productType.
     */
    private void getData() {
        if (!TextUtils.isEmpty(token)) {
            String mid = SPUtils.getParam(mContext, "mid", "") + "";
            mPresenter.getUserCount(id);
            mPresenter.getProductList(page, productType, mid, id, 0);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh starts over at page 1 so onHomepageEvent replaces the list; getData also asks
        // for the counts again.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request; onError rolls it back when the request fails.
        page++;
        getData();

    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
        mSpRefresh.setRefreshing(false);
        // Only a failed load-more moves page back: a failure while loading page 3 leaves page at
        // 2, so the next scroll asks for page 3 again, while a failed page-1 request keeps page at
        // 1.
        if (adapter.isLoading() && page > 1) {
            page--;
        }
        // Ends the adapter's loading state as a failure.
        adapter.loadMoreFail();
    }

    @Override
    public void onSuccessNoData() {

    }

    @Override
    public void onSuccess(MineUserCountBean.DataBean data) {
        mTvAll.setText("全部类目(" + (data.getGoods() + data.getLine() + data.getActivity()) + ")");
        mTvShop.setText("商品(" + data.getGoods() + ")");
        mTvLine.setText("线路(" + data.getLine() + ")");
        mTvActivity.setText("活动(" + data.getActivity() + ")");
    }

    /**
     * A non-empty list is not added here: on page 1 it goes to the image service and reaches the
     * adapter later through onHomepageEvent. An empty list is set at once, which clears the grid.
     */
    @Override
    public void setFirstData(List<HomepageItemBean.DataBean> list) {
        if (list.size() > 0) {
            if (page == 1) {
                if (list.size() != 0) {
                    // the list is shown once the service posts a HomepageEvent back
                    HomepageItemImageHandleService.startImageHandleService(getActivity(), list, new HomepageEvent(eventType));
                }
            }
            if (mSpRefresh.isRefreshing()) {
                mSpRefresh.setRefreshing(false);
            }
        } else {
            adapter.setNewData(list);
            if (mSpRefresh.isRefreshing()) {
                mSpRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onLoadMoreEnd() {
        // The presenter reports no further pages, so the adapter stops asking for more.
        adapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreSuccess(List<HomepageItemBean.DataBean> list) {
        // Load-more results take the same route as page 1: the service posts a HomepageEvent, and
        // onHomepageEvent appends the items because page is above 1.
        HomepageItemImageHandleService.startImageHandleService(getActivity(), list, new HomepageEvent(eventType));
    }

    @Override
    public void onLoadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void onClick(View v) {
        // Shows the spinner, which setFirstData or onError stops when the response comes back.
        mSpRefresh.setRefreshing(true);
        // Each tab sets productType and colours its own label base_m_10 while the other three go
        // back to qianhei.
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
        // A tab change restarts at page 1 so the result replaces the grid; unlike getData, it
        // skips the token check and does not request the counts again.
        page = 1;
        String mid = SPUtils.getParam(mContext, "mid", "") + "";
        mPresenter.getProductList(page, productType, mid, id, 0);
    }

    /**
     * EventBus delivers this on the main thread; events whose type differs from eventType belong
     * to other lists and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomepageEvent(HomepageEvent homepageEvent) {
        if (homepageEvent.getType().equals(eventType)) {
            // page still holds the number of the request that produced this list; after two
            // load-mores it is 3, so the items are appended.
            if (page == 1) {
                adapter.setNewData(homepageEvent.getDataBeans());
            } else {
                adapter.addData(homepageEvent.getDataBeans());
            }
        }

    }

    /**
     * On a "login" message the counts for the same id are requested again; any other message is
     * only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Message mes) {
        LogUtil.Log("mes", mes.getMessage());
        if (mes.getMessage().equals("login")) {
            mPresenter.getUserCount(id);
        }

    }
}
