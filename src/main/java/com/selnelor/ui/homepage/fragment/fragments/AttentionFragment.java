/*
 * Shows a paged two-column feed from the presenter's focus content list, but only to a logged-in
 * user; otherwise a login button is shown and nothing is fetched until a "login" Message arrives
 * on the event bus. Every request goes through getData with the shared page counter. The presenter
 * answers through setProductLis for page 1 or onLoadMoreSuccess for later pages, and both pass the
 * items to HomepageItemImageHandleService tagged with this fragment's event type. The list is
 * filled only when the matching HomepageEvent comes back in onHomepageEvent, where page 1 replaces
 * the list and later pages are appended.
 */
package com.selnelor.ui.homepage.fragment.fragments;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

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
import com.selnelor.ui.mine.fragment.activity.LoginActivity;
import com.selnelor.ui.mine.fragment.fragment.Message;
import com.selnelor.utils.utils.HomepageItemImageHandleService;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionFragment extends BaseMVPFragment<HomepagePresenter> implements
        HomepageContract.View, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    private HomepageItemAdapter adapter;
    /**
     * Page number sent with the next request; 1 marks a first page, whose items replace the list
     * instead of being appended to it.
     */
    private int page = 1;

    private View emptyView;

    /**
     * Tag put on each HomepageEvent this fragment starts; onHomepageEvent drops events carrying
     * any other tag.
     */
    private String eventType = "attentionFragment";
    @BindView(R.id.login_button)
    Button loginButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_attention;
    }

    @Override
    protected void initInjector() {
        mPresenter = new HomepagePresenter();
    }

    @Override
    protected void initView(View view) {
        loginButton.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        });
        adapter = new HomepageItemAdapter(new ArrayList<>());
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv.setAdapter(adapter);
        rv.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(getContext(), 3), true));
        // BaseQuickAdapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, rv);
        adapter.setOnItemClickListener((adapter, itemView, position) -> HandleHomePageItemClick.onHomePageItemTap(getActivity(), this.adapter.getData().get(position)));
        adapter.setOnItemClickListener((adapter, itemView, position) -> HandleHomePageItemClick.onHomePageItemTap(getActivity(), this.adapter.getData().get(position)));
        srl.setOnRefreshListener(this);


        // Starts hidden and is shown only by onHomepageEvent, when a first page comes back with no
        // items.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_homepage_empty, null);
        emptyView.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        //判断登录信息
        if (SPUtils.getUser(getActivity()).getIsLogIn(getActivity(), false)) {
            getData();
        } else {
            loginButton.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {
        // Reads the current page, so every caller sets page before calling this.
        mPresenter.getFocusContentList(page);
    }

    @Override
    public void setProductLis(List<HomepageItemBean.DataBean> dataBeans) {
        // Only a first page (initial load or refresh) stops the pull-to-refresh spinner. The list
        // itself is not touched here; it is filled when the processed items return as a
        // HomepageEvent.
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
        HomepageItemImageHandleService.startImageHandleService(getActivity(), dataBeans, new HomepageEvent(eventType));
    }

    @Override
    public void onLoadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the presenter asks for the next page, e.g. 1 becomes 2;
        // onError lowers it back if that request fails.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomepageEvent(HomepageEvent homepageEvent) {
        if (homepageEvent.getType().equals(eventType)) {
            // page is read when the event arrives, so after a refresh has reset it to 1 the
            // incoming items replace the list.
            if (page == 1) {
                if (homepageEvent.getDataBeans().size() > 0) {
                    adapter.setNewData(homepageEvent.getDataBeans());
                } else {
                    // setNewData with the empty list clears the old items before the empty view is
                    // shown.
                    adapter.setNewData(homepageEvent.getDataBeans());
                    emptyView.setVisibility(View.VISIBLE);
                }

            } else {
                adapter.addData(homepageEvent.getDataBeans());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginMessge(Message message) {
        // A login resets paging to 1 and fetches, since initView skips the fetch for a logged-out
        // user.
        if (message.getMessage().equals("login")) {
            loginButton.setVisibility(View.GONE);
            if (srl.getVisibility() == View.GONE) {
                srl.setVisibility(View.VISIBLE);
            }
            page = 1;
            getData();
        } else if (message.getMessage().equals("logout")) {
            // On logout the list is hidden and the login button shown; the adapter keeps its
            // items.
            loginButton.setVisibility(View.VISIBLE);
            if (srl.getVisibility() == View.VISIBLE) {
                srl.setVisibility(View.GONE);
            }
        }
    }
}
