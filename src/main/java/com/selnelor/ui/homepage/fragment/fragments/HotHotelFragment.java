/*
 * Shows a paged two-column feed from the presenter's getMinSuList and loads page 1 in initView.
 * Requests read the page counter in getData. The presenter answers through setProductLis for page
 * 1 and onLoadMoreSuccess for later pages, and each sends the items to
 * HomepageItemImageHandleService tagged "HotHotelFragment". The processed items come back as a
 * HomepageEvent, where page 1 replaces the list and other pages are appended. No loading indicator
 * is used; only the swipe spinner is stopped, on a page-1 answer or an error.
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
import com.selnelor.contract.HomepageMSContract;
import com.selnelor.presenter.HomepageMSPresenter;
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

public class HotHotelFragment extends BaseMVPFragment<HomepageMSPresenter> implements
        HomepageMSContract.View, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    private HomepageItemAdapter adapter;
    /**
     * Page for the next request; it starts at 1 and is changed by refresh, load-more and a failed
     * load-more.
     */
    private int page = 1;

    /**
     * onHomepageEvent accepts only events carrying this tag, case included, since the check uses
     * equals.
     */
    private String eventType = "HotHotelFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_sub_fragment;
    }

    @Override
    protected void initInjector() {
        mPresenter = new HomepageMSPresenter();
    }

    @Override
    protected void initView(View view) {

        adapter = new HomepageItemAdapter(new ArrayList<>());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        rv.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(getContext(), 3), true));
        // BaseQuickAdapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, rv);
        adapter.setOnItemClickListener((adapter, itemView, position) -> HandleHomePageItemClick.onHomePageItemTap(getActivity(), this.adapter.getData().get(position)));
        srl.setOnRefreshListener(this);
        getData();
    }

    private void getData() {
        mPresenter.getMinSuList(page);
    }

    @Override
    public void setProductLis(List<HomepageItemBean.DataBean> dataBeans) {
        // Page 1 covers both the first load and every refresh, so this is where the refresh
        // spinner stops.
        if (page == 1) {
            HomepageItemImageHandleService.startImageHandleService(getActivity(), dataBeans, new HomepageEvent(eventType));
            if (srl.isRefreshing()) {
                srl.setRefreshing(false);
            }
        }
    }

    @Override
    public void onLoadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreSuccess(List<HomepageItemBean.DataBean> dataBeans) {
        // Later pages also go through the image service; the adapter appends them once the
        // HomepageEvent returns.
        HomepageItemImageHandleService.startImageHandleService(getActivity(), dataBeans, new HomepageEvent(eventType));
    }

    @Override
    public void onLoadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void onError(String str) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
        srl.setRefreshing(false);
        ToastUtils.showShort(str);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, page 2 becomes 3 here; if that request fails, onError puts it back to 2.
        page ++;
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
            // Uses page as it stands when the event arrives.
            if (page == 1) {
                adapter.setNewData(homepageEvent.getDataBeans());
            } else {
                adapter.addData(homepageEvent.getDataBeans());
            }
        }
    }
}
