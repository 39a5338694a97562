/*
 * Shows one user's posts in a two-column staggered grid under a header with video and article
 * counts, and two tabs switch the product filter. getData asks MineListPresenter for the counts
 * and a page of items. The presenter answers through onSuccess, setFirstData, onLoadMoreSuccess or
 * onError. A non-empty item list is first passed to HomepageItemImageHandleService with a
 * HomepageEvent tagged "NoteFragment", and it reaches the adapter only when that event comes back
 * to onHomepageEvent. The fields page and productType are shared by every path: refresh, tab
 * clicks and RefreshEvent reset page to 1, load-more raises it, and a failed load-more lowers it
 * again.
 */
package com.selnelor.ui.mine.fragment.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoteFragment extends BaseMVPFragment<MineListPresenter> implements MineListContract.View
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private String TAG = "NoteFragment";
    @BindView(R.id.rl_video)
    RelativeLayout mRLVideo;
    @BindView(R.id.tv_video)
    TextView mTvVideo;
    @BindView(R.id.rl_text)
    RelativeLayout mRLText;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout mSp;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;
    /**
     * This list is the one handed to the adapter, so onHomepageEvent changes it in place and then
     * notifies the adapter.
     */
    private ArrayList<HomepageItemBean.DataBean> arrayList;
    private HomepageItemAdapter adapter;
    private Context mContext;
    /**
     * One-based number of the page to request. onLoadMoreRequested raises it before the request is
     * sent, so during a load-more it already names the page in flight.
     */
    private int page = 1;
    /**
     * Filter string sent to the presenter: "5" for the video tab, which is the default, and "3,4"
     * for the text tab.
     */
    private String productType = "5";
    /**
     * An empty token makes getData a no-op, so nothing is requested.
     */
    private String token = "";
    private String id;
    /**
     * Tag put on outgoing HomepageEvents and checked in onHomepageEvent, so events meant for other
     * fragments are ignored.
     */
    private String eventType = "NoteFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_note;
    }

    public NoteFragment() {
    }

    /**
     * The id also goes into the arguments, which the system keeps when it recreates the fragment.
     */
    @SuppressLint("ValidFragment")
    public NoteFragment(String id) {
        this.id = id;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        setArguments(bundle);
    }

    @Override
    protected void initInjector() {
        mContext = getContext();
        // The arguments win over the field, so a fragment that the system rebuilt through the
        // empty constructor still gets its id.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        mPresenter = new MineListPresenter();
        // Appending "" turns the stored preference value into a String.
        token = SPUtils.getParam(mContext, "token", "") + "";
    }

    @Override
    protected void initView(View view) {
        arrayList = new ArrayList<>();
        adapter = new HomepageItemAdapter(arrayList);
        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycleView.setAdapter(adapter);
        mRecycleView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(getContext(), 3)
                , true));
        adapter.setOnLoadMoreListener(this, mRecycleView);
        // The lambda's own adapter parameter hides the field, so this.adapter is used to fetch the
        // tapped item by position.
        adapter.setOnItemClickListener((adapter, itemView, position) ->
                HandleHomePageItemClick.onHomePageItemTap(getActivity(), this.adapter.getData().get(position)));
        mSp.setOnRefreshListener(this);
        mRLVideo.setOnClickListener(this);
        mRLText.setOnClickListener(this);
        getData();
    }

    /**
     * Each call requests the counts and one page of the list, load-more pages included. The last
     * argument is 0, where ZanFragment passes 1.
     */
    private void getData() {
        if (!TextUtils.isEmpty(token)) {
            String mid = SPUtils.getParam(mContext, "mid", "") + "";
            mPresenter.getUserCount(id);
            mPresenter.getProductList(page, productType, mid, id, 0);
        }
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
        mSp.setRefreshing(false);
        // Only a failed load-more past page 1 is rolled back. For example, page 3 failing returns
        // page to 2, so the next scroll asks for 3 again.
        if (adapter.isLoading() && page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onSuccessNoData() {
        if (mSp.isRefreshing()) {
            mSp.setRefreshing(false);
        }
    }

    @Override
    public void onSuccess(MineUserCountBean.DataBean data) {
        // Each label shows its count in parentheses; a video count of 12 gives the video label
        // followed by "(12)".
        mTvVideo.setText("视频(" + data.getVideo() + ")");
        mTvText.setText("文章(" + data.getArticle() + ")");
        // getData sends two requests, so whichever answers first stops the spinner.
        if (mSp.isRefreshing()) {
            mSp.setRefreshing(false);
        }
    }

    @Override
    public void setFirstData(List<HomepageItemBean.DataBean> list) {
        // A non-empty list arrives later through onHomepageEvent. An empty list creates no event,
        // so the grid is cleared here instead. For example, a text tab with no articles removes
        // the video items that were still showing.
        if( list.size()>0) {
            HomepageItemImageHandleService.startImageHandleService(getActivity(), list, new HomepageEvent(eventType));
        }else {
            arrayList.clear();
            arrayList.addAll(list);
            adapter.notifyDataSetChanged();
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
        // The items reach the grid through onHomepageEvent, which appends them because page is
        // above 1 by then.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_video:
                // The chosen tab takes the base_m_10 colour and the other tab takes qianhei.
                mTvVideo.setTextColor(getResources().getColor(R.color.base_m_10));
                mTvText.setTextColor(getResources().getColor(R.color.qianhei));
                // The spinner is shown by hand because the tab switch is not a swipe. It is
                // cleared in onSuccess, setFirstData, onSuccessNoData or onError.
                mSp.setRefreshing(true);
                page = 1;
                productType = "5";
                getData();
                break;
            case R.id.rl_text:
                mTvVideo.setTextColor(getResources().getColor(R.color.qianhei));
                mTvText.setTextColor(getResources().getColor(R.color.base_m_10));
                mSp.setRefreshing(true);
                page = 1;
                productType = "3,4";
                getData();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomepageEvent(HomepageEvent homepageEvent) {
        if (homepageEvent.getType().equals(this.eventType)) {
            // Page 1 replaces the list and later pages append. The check uses the page value at
            // the time the event arrives. A new first page restarts paging, which the other
            // filter's short last page had ended.
            if (page == 1) {
                arrayList.clear();
                arrayList.addAll(homepageEvent.getDataBeans());
                adapter.setNewData(arrayList);
            } else {
                arrayList.addAll(homepageEvent.getDataBeans());
            }
            // Needed on both branches, because the list the adapter holds was changed directly.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Any RefreshEvent posted on the bus reloads page 1 of the current filter. Unlike a tab click,
     * this does not show the spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoteFragmentRefresh(NoteFragment.RefreshEvent mes) {
        page = 1;
        getData();
    }

    /**
     * Empty marker type: the subscriber matches it by class alone.
     */
    public static class RefreshEvent {
    }

}
