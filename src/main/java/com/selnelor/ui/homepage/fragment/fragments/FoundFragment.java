/*
 * Shows a paged two-column product feed and loads page 1 as soon as the view is set up. Each
 * request reads the shared page counter in getData. Page 1 answers come to setProductLis and later
 * pages to onLoadMoreSuccess, and both hand the items to HomepageItemImageHandleService tagged
 * "foundFragment". The list is filled only when the matching HomepageEvent arrives in
 * onHomepageEvent, which replaces the data on page 1 and appends otherwise.
 */
package com.selnelor.ui.homepage.fragment.fragments;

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
import com.selnelor.contract.HomepageContract;
import com.selnelor.presenter.HomepagePresenter;
import com.selnelor.ui.homepage.fragment.HandleHomePageItemClick;
import com.selnelor.ui.homepage.fragment.HomepageEvent;
import com.selnelor.ui.homepage.fragment.adapter.HomepageItemAdapter;
import com.selnelor.ui.homepage.fragment.view.GridSpacingItemDecoration;
import com.selnelor.utils.utils.HomepageItemImageHandleService;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoundFragment extends BaseMVPFragment<HomepagePresenter> implements HomepageContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    private HomepageItemAdapter adapter;
    /**
     * Current page: onRefresh sets it to 1, onLoadMoreRequested adds 1, and onError subtracts 1
     * after a failed later page.
     */
    private int page = 1;

    /**
     * onHomepageEvent takes only HomepageEvents whose type equals this string exactly.
     */
    private String eventType = "foundFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_sub_fragment;
    }

    @Override
    protected void initInjector() {
        mPresenter = new HomepagePresenter();
    }

    @Override
    protected void initView(View view) {

        adapter = new HomepageItemAdapter(new ArrayList<>());
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv.setAdapter(adapter);
        rv.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(getContext(), 3), true));
        // Makes the adapter call onLoadMoreRequested when the list reaches its end.
        adapter.setOnLoadMoreListener(this, rv);
        adapter.setOnItemClickListener((adapter, itemView, position) -> HandleHomePageItemClick.onHomePageItemTap(getActivity(), this.adapter.getData().get(position)));
        srl.setOnRefreshListener(this);
        // The loading indicator is cleared when page 1 comes back in setProductLis, or in onError.
        showLoading();
        getData();
    }

    private void getData() {
        mPresenter.getProductList(page, "");
    }

    @Override
    public void setProductLis(List<HomepageItemBean.DataBean> dataBeans) {

        // A refresh also sets page to 1, so its answer lands here and stops the swipe spinner;
        // answers for later pages touch neither the loading indicator nor the spinner.
        if (page == 1) {
            HomepageItemImageHandleService.startImageHandleService(getActivity(), dataBeans, new HomepageEvent(eventType));
            hideLoading();
            if (srl.isRefreshing()) {
                srl.setRefreshing(false);
            }
        }
    }

    @Override
    public void onError(String str) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        hideLoading();
        srl.setRefreshing(false);
        ToastUtils.showShort(str);
    }

    @Override
    public void onLoadMoreEnd() {
        // Tells the adapter that no more pages follow, so it stops triggering onLoadMoreRequested.
        adapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreSuccess(List<HomepageItemBean.DataBean> dataBeans) {
        HomepageItemImageHandleService.startImageHandleService(getActivity(), dataBeans, new HomepageEvent(eventType));
    }

    @Override
    public void onLoadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, page 1 becomes 2 before the request goes out.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomepageEvent(HomepageEvent homepageEvent) {
        if (homepageEvent.getType().equals(eventType)) {
            // page is read when the event arrives, not when the request was made.
            if (page == 1) {
                adapter.setNewData(homepageEvent.getDataBeans());
            } else {
                adapter.addData(homepageEvent.getDataBeans());
            }
        }
    }
}
