/*
 * Lists comments on the user's content, with pull-to-refresh and paging, using the same layout as
 * the reward screen. getData sends the "mid" preference and the page number to
 * MessagePresenter.getCommentData. Results come back through the MessageContract.View callbacks: a
 * first page replaces the rows, later pages are appended, and a failure rolls back the page
 * number. Row taps have no listener, and the follow callback does nothing.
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
import com.selnelor.ui.message.fragment.adapter.CommentAdapter;
import com.selnelor.ui.message.fragment.bean.MessageListItemBean;
import com.selnelor.utils.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseMVPActivity<MessagePresenter> implements MessageContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycle_view_praised_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_message_praised_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mAppCompatImageViewLeft;
    /**
     * One-based page index; refresh resets it to 1 and onError never lowers it below 1.
     */
    private int page = 1;
    private CommentActivity mContext;
    private CommentAdapter mCommentAdapter;
    /**
     * Cleared in initView before the adapter is built on it; the presenter's results replace it
     * through setNewData.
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
        // Empties any rows left in the field before the adapter is given this list.
        messageListItemBeanList.clear();
        // The request is sent before the adapter exists, so its reply must arrive after initView
        // returns.
        getData();
        mTvToolbarTitle.setText("评论");
        mAppCompatImageViewLeft.setBackgroundResource(R.mipmap.ic_back_);
        mAppCompatImageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentActivity.this.finish();
            }
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mCommentAdapter = new CommentAdapter(messageListItemBeanList,mContext);
        mCommentAdapter.setOnLoadMoreListener(this,mRecyclerView);
        mRecyclerView.setAdapter(mCommentAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(mContext);
    }

    private void getData() {
        // The concatenation turns the stored "mid" value into a String; a missing value sends "".
        mPresenter.getCommentData(""+ SPUtils.getParam(mContext, "mid", ""), page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
        // Hides the spinner right after the request is sent, not when data arrives.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Page is raised before the request; onError rolls it back if it fails.
        page++;
        getData();
    }

    /**
     * With page 2 loading, a failure sets page back to 1; a failed page-1 refresh leaves it at 1.
     * loadMoreFail is called in both cases.
     */
    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
        if (mCommentAdapter.isLoading() && page > 1) {
            page--;
        }
        mCommentAdapter.loadMoreFail();
    }

    @Override
    public void setMessageList(List<MessageListItemBean> messageListItemBeanList) {
        mCommentAdapter.setNewData(messageListItemBeanList);
    }

    @Override
    public void onLoadMoreSuccess(List<MessageListItemBean> messageListItemBeanList) {
        mCommentAdapter.addData(messageListItemBeanList);
    }

    @Override
    public void onLoadMoreEnd() {
        mCommentAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreComplete() {
        mCommentAdapter.loadMoreComplete();
    }

    /**
     * Comments have no follow action, so this callback is empty.
     */
    @Override
    public void onAttentionSuccess() {

    }
}
