/*
 * Shows one sort tab of search results for a query as a paged two-column list. The sort and query
 * text come from the constructor or, after the system recreates the fragment through the
 * no-argument constructor, from the arguments Bundle; the sort also serves as the event tag.
 * Requests go through getData with the shared page counter. The presenter answers through
 * setProductLis for page 1 and onLoadMoreSuccess for later pages, and both pass the items to
 * HomepageItemImageHandleService. The list is filled only when the HomepageEvent with this tab's
 * tag comes back, and an empty first page shows an empty-result view.
 */
package com.selnelor.ui.homepage.fragment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.selnelor.contract.SearchResultDataContract;
import com.selnelor.presenter.SearchResultDataPresenter;
import com.selnelor.ui.homepage.fragment.HandleHomePageItemClick;
import com.selnelor.ui.homepage.fragment.HomepageEvent;
import com.selnelor.ui.homepage.fragment.SearchResultActivity;
import com.selnelor.ui.homepage.fragment.adapter.HomepageItemAdapter;
import com.selnelor.ui.homepage.fragment.view.GridSpacingItemDecoration;
import com.selnelor.utils.utils.HomepageItemImageHandleService;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultFragment extends BaseMVPFragment<SearchResultDataPresenter> implements SearchResultDataContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    private HomepageItemAdapter adapter;
    /**
     * Page for the next search request; refresh resets it to 1, load-more raises it, and a failed
     * load-more lowers it.
     */
    int page = 1;
    /**
     * Sort key sent with every request; a null value in initView means the no-argument constructor
     * was used.
     */
    String sort;
    SearchResultActivity activity;

    private String content;
    /**
     * Always equal to sort, so each tab takes only HomepageEvents tagged with its own sort value.
     */
    private String eventType;

    private View emptyView;

    /** For the system to recreate the tab; sort and content come back from the arguments. */
    public SearchResultFragment() {
    }

    /**
     * The fields are set for immediate use, and the same sort and content go into the arguments
     * Bundle so a recreated instance can restore them.
     */
    public SearchResultFragment(SearchResultActivity activity, String sort, String content) {
        this.sort = sort;
        this.activity = activity;
        this.content = content;
        eventType = sort;
        Bundle args = new Bundle();
        args.putString("sort", sort);
        args.putString("content", content);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initInjector() {
        mPresenter = new SearchResultDataPresenter();
    }

    @Override
    protected void initView(View view) {
        // A null sort marks a recreated fragment: sort and content are read back from the
        // arguments, and the activity is taken from getActivity because it is not stored in the
        // Bundle.
        if (sort == null) {
            sort = getArguments().getString("sort");
            content = getArguments().getString("content");
            eventType = sort;
            activity = (SearchResultActivity) getActivity();
        }

        adapter = new HomepageItemAdapter(new ArrayList<>());
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv.setAdapter(adapter);
        rv.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(getContext(), 3), true));
        adapter.setOnLoadMoreListener(this, rv);
        adapter.setOnItemClickListener((adapter, itemView, position) -> HandleHomePageItemClick.onHomePageItemTap(getActivity(), this.adapter.getData().get(position)));
        srl.setOnRefreshListener(this);

        // The empty view gets a search-specific message and stays hidden until an empty first page
        // arrives.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_homepage_empty, null);
        ((TextView)(emptyView.findViewById(R.id.resultTv))).setText("未找到搜索相关内容");
        emptyView.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        showLoading();
        getData();
    }

    private void getData() {
        // Sends page, sort and query text together; on recreation initView restores sort and
        // content before the first call.
        mPresenter.getSearchData(page, sort, content);

    }

    @Override
    public void setProductLis(List<HomepageItemBean.DataBean> dataBeans) {
        // hideLoading runs on page 1 (or in onError), which matches the single showLoading call
        // made in initView.
        if (page == 1) {
            HomepageItemImageHandleService.startImageHandleService(getActivity(), dataBeans, new HomepageEvent(eventType));
            hideLoading();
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
        hideLoading();
        srl.setRefreshing(false);
        ToastUtils.showShort(str);

    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, page 1 becomes 2 before the request; onError puts it back if that page
        // fails.
        page++;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomepageEvent(HomepageEvent homepageEvent) {
        if (homepageEvent.getType().equals(eventType)) {
            if (page == 1) {
                // An empty first page leaves the adapter's current items as they are and only
                // makes the empty view visible.
                if (homepageEvent.getDataBeans().size() > 0) {
                    adapter.setNewData(homepageEvent.getDataBeans());
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }

            } else {
                // Later pages are appended even when empty, which adds nothing.
                adapter.addData(homepageEvent.getDataBeans());
            }
        }
    }
}
