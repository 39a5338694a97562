/*
 * Shows the live tab: an auto-playing banner and a two-column list that puts live rooms first and
 * paged replays after them. Each resume or pull-to-refresh clears the list and asks the presenter
 * for rooms. Both the room callback and the empty-room callback then request replay page 1, and
 * later pages come from the adapter's load-more hook. refreshState tells getLiveBackList whether
 * to restart at page 1 or advance pageNum, and onError steps pageNum back so a failed page is
 * asked for again. Tapping a live item needs a stored login token, while replays open without one.
 */
package com.selnelor.ui.live.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnelor.MainActivity;
import com.selnelor.R;
import com.selnelor.base.BaseMVPFragment;
import com.selnelor.bean.LiveBannerBean;
import com.selnelor.bean.LiveDataBean;
import com.selnelor.bean.LiveRoomBean;
import com.selnelor.contract.LiveListContract;
import com.selnelor.presenter.LiveListPresenter;
import com.selnelor.ui.live.activity.LiveBackActivity;
import com.selnelor.ui.live.activity.LiveRoomActivity;
import com.selnelor.ui.live.adapter.LiveDataAdapter;
import com.selnelor.ui.mine.fragment.activity.LoginActivity;
import com.selnelor.utils.utils.GlideImageLoader;
import com.selnelor.utils.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class LiveListFragment extends BaseMVPFragment<LiveListPresenter> implements LiveListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tvToolBarTile;
    @BindView(R.id.rv_live_list)
    RecyclerView rvLiveList;
    private LiveDataAdapter mLiveDataAdapter;
    private MainActivity mContext;
    /**
     * 0 means the next replay request starts over at page 1; 1 means it asks for the page after
     * pageNum.
     */
    private int refreshState = 0;
    /**
     * Last replay page requested; it stays 0 until the first request sets it to 1.
     */
    private int pageNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initInjector() {
        mContext = (MainActivity) getActivity();
        // getLiveRoomList and getLiveBackList throw AssertionError if this has not run.
        mPresenter = new LiveListPresenter();
    }

    @Override
    protected void initView(View view) {
        tvToolBarTile.setText(getString(R.string.live));
        prepareLiveList();
        getLiveBanner();
    }

    private void prepareLiveList() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mLiveDataAdapter = new LiveDataAdapter();
        rvLiveList.setLayoutManager(layoutManager);
        rvLiveList.setAdapter(mLiveDataAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        mLiveDataAdapter.setOnLoadMoreListener(this, rvLiveList);
        mLiveDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiveDataBean.DataBean item = mLiveDataAdapter.getData().get(position);
            Intent intent;
            // state 1 = 正在直播，其余为回放
            if (item.getState() != 1) {
                intent = new Intent(mContext, LiveBackActivity.class);
            } else {
                // Only live rooms need a login; without a token, isLogin opens the login screen
                // and the tap ends here.
                if (!isLogin()) return;
                intent = new Intent(mContext, LiveRoomActivity.class);
            }
            // The whole item is sent under the "liveDataBean" extra, which putExtra only accepts
            // for Serializable or Parcelable objects.
            intent.putExtra("liveDataBean", item);
            startActivity(intent);
        });
    }

    private void initLiveBanner(List<LiveBannerBean.DataBean> list) {
        List<String> imgList = new ArrayList<>();
        for (LiveBannerBean.DataBean dataBean : list) {
            // Only image URLs go to the banner; the full beans stay in list so a click position
            // maps back to its redirect data.
            imgList.add(dataBean.getImgUrl());
        }
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(imgList);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        // Auto-play waits 1500 ms on each image.
        mBanner.setDelayTime(1500);
        mBanner.setIndicatorGravity(6);
        mBanner.start();
        //点击事件
        mBanner.setOnBannerListener(position -> {
            LiveBannerBean.DataBean bannerBean = list.get(position);
            // Banners whose redirect type matches the six_six_six string do nothing on tap; all
            // others open their jump URL with ACTION_VIEW in whatever app handles it.
            if (!bannerBean.getRedirectType().equals(getString(R.string.six_six_six))) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(bannerBean.getJumpUrl());
                intent.setData(content_url);
                startActivity(intent);
            }
        });
    }

    /*
     * 直播banner数据
     */
    private void getLiveBanner() {
        mPresenter.getLiveBanner();
    }

    private void getLiveRoomList() {
        if (mPresenter == null) {
            throw new AssertionError();
        }
        // Rooms are requested for the stored user's mid; the answer comes back through
        // refreshLiveRoomList or refreshLiveRoomNotData.
        mPresenter.getLiveRoomList(SPUtils.getUser(mContext).getMid());
    }

    private void getLiveBackList() {
        // Example: a refresh sets pageNum to 1, and two load-more calls take it to 2 and then 3.
        // An error on page 3 steps it back to 2, so the next load-more asks for page 3 again.
        if (refreshState == 0) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // Ten replays per page.
        int pageSize = 10;
        if (mPresenter == null) {
            throw new AssertionError();
        }
        mPresenter.getLiveBackList(pageNum, pageSize, SPUtils.getUser(mContext).getMid());

    }

    @Override
    public void refreshLiveBanner(List<LiveBannerBean.DataBean> liveBannerBeans) {
        initLiveBanner(liveBannerBeans);
    }

    @Override
    public void refreshLiveRoomList(List<LiveRoomBean.DataBean> list) {
        // Each room is converted into the list's item type so rooms and replays share one adapter;
        // state 1 marks them as live for the click handler.
        List<LiveDataBean.DataBean> liveDataBeanList = new ArrayList<>();
        LiveDataBean.DataBean dataBean;
        for (LiveRoomBean.DataBean bean : list) {
            dataBean = new LiveDataBean.DataBean();
            dataBean.setState(1);
            dataBean.setMid(bean.getMid());
            dataBean.setId(bean.getId());
            dataBean.setLive_cover(bean.getCover());
            dataBean.setViewNum(bean.getVirtual_views_number());
            dataBean.setContent(bean.getContent());
            dataBean.setIs_follow(bean.getIsFollow());
            dataBean.setLocation(bean.getLocation());
            dataBean.setZan_num(bean.getZan_num());

            LiveDataBean.DataBean.PlayUrlBean playUrlBean = new LiveDataBean.DataBean.PlayUrlBean();
            // Each room must carry a play URL and share info, since both are dereferenced here.
            playUrlBean.setRTMP(bean.getPlayUrl().getRTMP());
            playUrlBean.setFLV(bean.getPlayUrl().getFLV());
            playUrlBean.setHLS(bean.getPlayUrl().getHLS());
            dataBean.setPlayUrl(playUrlBean);

            LiveDataBean.DataBean.LiveUserInfoBean liveUserInfoBean = new LiveDataBean.DataBean.LiveUserInfoBean();
            liveUserInfoBean.setHead_url(bean.getHead_url());
            liveUserInfoBean.setNickname(bean.getNickname());
            liveUserInfoBean.setTitle(bean.getTitle());
            dataBean.setLiveUserInfo(liveUserInfoBean);

            LiveDataBean.DataBean.ShareInfoBean shareInfoBean = new LiveDataBean.DataBean.ShareInfoBean();
            shareInfoBean.setDesc(bean.getShareInfo().getDesc());
            shareInfoBean.setLink(bean.getShareInfo().getLink());
            shareInfoBean.setLogo(bean.getShareInfo().getLogo());
            shareInfoBean.setTitle(bean.getShareInfo().getTitle());
            dataBean.setShareInfo(shareInfoBean);
            liveDataBeanList.add(dataBean);
        }
        mLiveDataAdapter.setNewData(liveDataBeanList);
        swipeRefreshLayout.setRefreshing(false);
        // Marks load-more finished for the room batch before the replay request, which starts at
        // page 1 because onResume and onRefresh set refreshState to 0.
        mLiveDataAdapter.loadMoreEnd();
        getLiveBackList();
    }

    @Override
    public void refreshLiveRoomNotData() {
        swipeRefreshLayout.setRefreshing(false);
        // With no rooms, the list stays as cleared and replays start at page 1.
        getLiveBackList();
    }

    @Override
    public void loadMoreLiveBackList(List<LiveDataBean.DataBean> list) {
        // Appends rather than replaces, so replays follow whatever rooms and earlier pages are
        // already shown.
        mLiveDataAdapter.addData(list);
        mLiveDataAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreNotData() {
        // Tells the adapter the replay list has no more pages.
        mLiveDataAdapter.loadMoreEnd();
    }

    @Override
    public void onError(String msg) {
        showFail(msg);
        swipeRefreshLayout.setRefreshing(false);
        mLiveDataAdapter.loadMoreFail();
        // Gives back the replay page that failed; after a failed room list the list is empty and reloads from page 1.
        pageNum--;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps rooms and replays from being added a second time when the fragment
        // resumes after another screen.
        if (mLiveDataAdapter.getData().size() > 0) {
            mLiveDataAdapter.setNewData(new ArrayList<>());
        }
        refreshState = 0;
        getLiveRoomList();
    }

    @Override
    public void onRefresh() {
        if (mLiveDataAdapter.getData().size() > 0) {
            mLiveDataAdapter.setNewData(new ArrayList<>());
        }
        // Same reset as onResume: start again from rooms and then replay page 1.
        refreshState = 0;
        getLiveRoomList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more only fetches replays; rooms come in one batch per refresh.
        refreshState = 1;
        getLiveBackList();
    }

    public Boolean isLogin() {
        // An empty token counts as logged out; the login screen opens and false tells the caller
        // to stop.
        if (TextUtils.isEmpty(SPUtils.getUser(mContext).getToken())) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            return false;
        }
        return true;
    }
}
