/*
 * Shows a paged, pull-to-refresh list of like notices for the signed-in user. initView asks
 * MessagePresenter for page 1 and wires the toolbar, list, adapter and refresh control. The
 * presenter replies through the MessageContract.View callbacks: setMessageList replaces the
 * adapter's rows and onLoadMoreSuccess appends to them. The page field is the state that refresh,
 * load-more and the error path share: refresh resets it to 1, load-more raises it, and a failed
 * load-more lowers it again.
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
import com.selnelor.ui.message.fragment.adapter.PraisedAdapter;
import com.selnelor.ui.message.fragment.bean.MessageListItemBean;
import com.selnelor.utils.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class PraisedActivity extends BaseMVPActivity<MessagePresenter> implements MessageContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter
                .RequestLoadMoreListener {
    @BindView(R.id.sr_message_praised_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycle_view_praised_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mAppCompatImageViewLeft;
    private PraisedAdapter mPraisedAdapter;
    /**
     * The activity itself, kept so it can serve as both the Context and the refresh listener.
     */
    private PraisedActivity mContext;
    /**
     * Page number sent with the next request; starts at 1.
     */
    private int page = 1;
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
        messageListItemBeanList.clear();
        // The request goes out before mPraisedAdapter is built below, so the presenter's
        // callbacks, which all use the adapter, must arrive after initView returns.
        getData();

        mTvToolbarTitle.setText("点赞");
        mAppCompatImageViewLeft.setBackgroundResource(R.mipmap.ic_back_);
        mAppCompatImageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mPraisedAdapter = new PraisedAdapter(messageListItemBeanList, mContext);
        mPraisedAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mPraisedAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mPraisedAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(mContext);
    }

    private void getData() {
        // The stored mid, or "" when none is saved, is joined with "" to make a String and sent
        // with the current page.
        mPresenter.getZanListData(SPUtils.getParam(mContext, "mid", "") + "", page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
        // The spinner is hidden as soon as the request is sent, not when the reply arrives.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
        // Only a failed load-more rolls the page back, because a failed first load or refresh
        // already has page at 1. For example, if load-more raised page to 3 and that request
        // fails, page returns to 2.
        if (mPraisedAdapter.isLoading() && page > 1) {
            page--;
        }
        // Shows the adapter's load-failed footer in place of the loading one.
        mPraisedAdapter.loadMoreFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onAttentionSuccess() {

    }

    @Override
    public void setMessageList(List<MessageListItemBean> list) {
        // Replaces every row with the given list.
        mPraisedAdapter.setNewData(list);
    }

    @Override
    public void onLoadMoreSuccess(List<MessageListItemBean> list) {
        // Appends the new page below the rows already shown.
        mPraisedAdapter.addData(list);
    }

    @Override
    public void onLoadMoreEnd() {
        // Marks that no pages remain, so the adapter stops calling onLoadMoreRequested.
        mPraisedAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreComplete() {
        mPraisedAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is increased before the request; onError gives it back when the load fails,
        // so the next attempt asks for the same page.
        page++;
        getData();
    }
}
