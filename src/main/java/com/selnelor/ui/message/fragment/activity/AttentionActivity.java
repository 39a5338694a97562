/*
 * Lists the people who follow the user, with pull-to-refresh and paging, using the same layout as
 * the reward screen. getData sends the "mid" preference and the page number to
 * MessagePresenter.getAttentionData. Results come back through the MessageContract.View callbacks:
 * a first page replaces the rows, later pages are appended, and a failure rolls back the page
 * number. onAttentionSuccess reloads from page 1, and the adapter is given the presenter so that
 * it can use it.
 */
package com.selnelor.ui.message.fragment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.contract.MessageContract;
import com.selnelor.presenter.MessagePresenter;
import com.selnelor.ui.message.fragment.adapter.AttentionAdapter;
import com.selnelor.ui.message.fragment.bean.MessageListItemBean;
import com.selnelor.utils.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class AttentionActivity extends BaseMVPActivity<MessagePresenter> implements MessageContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycle_view_praised_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_message_praised_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mAppCompatImageViewLeft;
    /**
     * One-based page index; it is reset to 1 by refresh and by onAttentionSuccess, and onError
     * never lowers it below 1.
     */
    private int page = 1;
    /**
     * Always this activity, set in initInjector; it also serves as the refresh listener.
     */
    private AttentionActivity mContext;
    private AttentionAdapter mAttentionAdapter;
    /**
     * List the adapter starts with; the presenter's results replace it through setNewData.
     */
    private ArrayList<MessageListItemBean> messageListItemBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_praised;
    }

    @Override
    protected void initInjector() {
        mContext = this;
        mPresenter = new MessagePresenter();
    }

    @Override
    protected void initView() {
        // The request is sent before the adapter is created below, so its result must arrive after
        // initView returns.
        getData();
        mTvToolbarTitle.setText("关注");
        mAppCompatImageViewLeft.setBackgroundResource(R.mipmap.ic_back_);
        mAppCompatImageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttentionActivity.this.finish();
            }
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Unlike the comment screen, this adapter is given the presenter rather than a Context.
        mAttentionAdapter = new AttentionAdapter(messageListItemBeanList, mPresenter);
        mAttentionAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAttentionAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAttentionAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(mContext);
    }

    private void getData() {
        // The concatenation turns whatever is stored under "mid" into a String; a missing value
        // sends "".
        mPresenter.getAttentionData("" + SPUtils.getParam(mContext, "mid", ""), page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
        // Hides the spinner as soon as the request is sent, not when the reply arrives.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Taps on rows are registered but do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; onError rolls a failed load back, so no page is skipped.
        page++;
        getData();
    }

    /**
     * With page 4 loading, a failure sets page back to 3, so the next scroll asks for page 4
     * again; a failed page-1 request leaves it at 1.
     */
    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
        if (mAttentionAdapter.isLoading() && page > 1) {
            page--;
        }
        // loadMoreFail is called for every error, including a failed refresh.
        mAttentionAdapter.loadMoreFail();
    }

    @Override
    public void setMessageList(List<MessageListItemBean> messageListItemBeanList) {
        mAttentionAdapter.setNewData(messageListItemBeanList);
    }

    @Override
    public void onLoadMoreSuccess(List<MessageListItemBean> messageListItemBeanList) {
        mAttentionAdapter.addData(messageListItemBeanList);
    }

    @Override
    public void onLoadMoreEnd() {
        mAttentionAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreComplete() {
        mAttentionAdapter.loadMoreComplete();
    }

    /**
     * After the presenter reports a follow change, reloads from page 1 so the list shows the new
     * state; the spinner is turned on and off around the request.
     */
    @Override
    public void onAttentionSuccess() {
        mSwipeRefreshLayout.setRefreshing(true);
        page = 1;
        getData();
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
