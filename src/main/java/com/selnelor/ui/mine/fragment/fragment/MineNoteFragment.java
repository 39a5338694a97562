/*
 * Shows one user's notes in a two-column staggered grid with a video tab and a text tab,
 * pull-to-refresh and paging, and counts on both tabs. The flow matches MineDaRenFragment: getData
 * asks the presenter for counts and a page, and pages go through HomepageItemImageHandleService
 * tagged by eventType. onHomepageEvent then replaces or appends them according to page. Here tab
 * clicks go through getData, so switching tabs reloads the counts too, and both the count and list
 * callbacks stop the spinner.
 */
package com.selnelor.ui.mine.fragment.fragment;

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
import com.selnelor.utils.utils.LogUtil;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的笔记
public class MineNoteFragment extends BaseMVPFragment<MineListPresenter> implements MineListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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
    private String TAG = "NoteFragment";

    /**
     * One-based page shared by all callbacks; onHomepageEvent replaces the list on 1 and appends
     * otherwise.
     */
    private int page = 1;
    /**
     * Default matches the video tab's code; the text tab switches it to "3,4".
     */
    private String productType = "5";
    private HomepageItemAdapter adapter;
    /**
     * Read once in initInjector; getData does nothing while it is empty.
     */
    private String token = "";
    private Context mContext;
    /**
     * Tag that onHomepageEvent matches so only this fragment's pages enter its adapter.
     */
    private String eventType = "MineNoteFragment";
    private String id;

    public MineNoteFragment() {
    }

    /**
     * The id goes into the arguments so initInjector can restore it after the fragment is
     * recreated with the no-arg constructor.
     */
    public MineNoteFragment(String mid) {
        this.id = mid;
        Bundle bundle = new Bundle();
        bundle.putString("id", mid);
        setArguments(bundle);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_note;
    }

    @Override
    protected void initInjector() {
        mContext = getContext();
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        mPresenter = new MineListPresenter();
        // The empty-string concatenation turns the stored value into a String.
        token = SPUtils.getParam(mContext, "token", "") + "";
    }

    @Override
    protected void initView(View view) {
        getData();
        adapter = new HomepageItemAdapter(new ArrayList<>());
        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycleView.setAdapter(adapter);
        mRecycleView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(getContext(), 3), true));


        adapter.setOnLoadMoreListener(this, mRecycleView);
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            HandleHomePageItemClick.onHomePageItemTap(getActivity(), adapter.getData().get(position));
        });
        mSp.setOnRefreshListener(this);
        mRLVideo.setOnClickListener(this);
        mRLText.setOnClickListener(this);
    }

    private void getData() {
        LogUtil.Log("1111111","22222");
        // Both requests go out together, so each refresh or tab click updates the counts as well
        // as the list.
        if (!TextUtils.isEmpty(token)) {
            String mid = SPUtils.getParam(mContext, "mid", "") + "";
            mPresenter.getUserCount(id);
            mPresenter.getProductList(page, productType, mid,id,0);
        }
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
        mSp.setRefreshing(false);
        // A failed load-more undoes the increment from onLoadMoreRequested, e.g. page 4 back to 3,
        // so scrolling again retries page 4.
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
    public void onSuccess(MineUserCountBean.DataBean response) {
        mTvVideo.setText("视频(" + response.getVideo() + ")");
        mTvText.setText("文章(" + response.getArticle() + ")");
        // Because onClick starts the spinner and getData sends two requests, whichever reply
        // arrives first hides it.
        if (mSp.isRefreshing()) {
            mSp.setRefreshing(false);
        }
    }

    @Override
    public void setFirstData(List<HomepageItemBean.DataBean> data) {

        // Only a non-empty page 1 is passed to the image service; an empty result clears the grid
        // directly, since it never reaches onHomepageEvent.
        if (data.size() > 0) {
            if (page == 1) {
                HomepageItemImageHandleService.startImageHandleService(getActivity(), data,
                        new HomepageEvent(eventType));
            }
        } else {
            adapter.setNewData(data);
        }

        // The spinner is stopped whether or not the page had items.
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
        // Raised before the request; onError lowers it again when the load fails.
        page++;
        getData();
    }

    @Override
    public void onClick(View v) {
        // Each tab recolours the two labels, shows the spinner and restarts at page 1 with its own
        // type code before reloading.
        switch (v.getId()) {
            case R.id.rl_text:
                mTvVideo.setTextColor(getResources().getColor(R.color.qianhei));
                mTvText.setTextColor(getResources().getColor(R.color.base_m_10));
                mSp.setRefreshing(true);
                page = 1;
                productType = "3,4";
                getData();
                break;
            case R.id.rl_video:
                mTvVideo.setTextColor(getResources().getColor(R.color.base_m_10));
                mTvText.setTextColor(getResources().getColor(R.color.qianhei));
                mSp.setRefreshing(true);
                page = 1;
                productType = "5";
                getData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomepageEvent(HomepageEvent homepageEvent) {
        if (homepageEvent.getType().equals(eventType)) {
            // Page 1 replaces the grid after a refresh or tab change; any later page is appended.
            if (page == 1) {
                adapter.setNewData(homepageEvent.getDataBeans());
            } else {
                adapter.addData(homepageEvent.getDataBeans());
            }
        }
    }

}
