/*
 * Shows a paged list of system notices for the signed-in user, built like the like list and
 * reusing its layout and view ids. initView requests page 1 and wires the toolbar, list, adapter
 * and refresh control. MessagePresenter replies through the MessageContract.View callbacks:
 * setMessageList replaces rows and onLoadMoreSuccess appends them. Load-more raises the page field
 * and a failed load-more lowers it again. Pull-to-refresh only hides its spinner: it sends no
 * request and leaves page unchanged.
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
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.contract.MessageContract;
import com.selnelor.presenter.MessagePresenter;
import com.selnelor.ui.message.fragment.adapter.SystemMessageAdapter;
import com.selnelor.ui.message.fragment.bean.MessageListItemBean;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseMVPActivity<MessagePresenter> implements MessageContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.sr_message_praised_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycle_view_praised_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mAppCompatImageViewLeft;
    private SystemMessageAdapter mSystemMessageAdapter;
    private SystemMessageActivity mContext;
    /**
     * Next page to request; starts at 1.
     */
    private int page = 1;
    private ArrayList<MessageListItemBean> messageListItemBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Shares PraisedActivity's layout, so the fields above are bound to that layout's view
        // ids.
        return R.layout.activity_message_praised;
    }

    @Override
    protected void initInjector() {
        mContext = this;
        mPresenter = new MessagePresenter();
    }

    @Override
    protected void initView() {
        // The request is sent before mSystemMessageAdapter exists, so replies must arrive after
        // initView returns.
        getData();
        mTvToolbarTitle.setText("通知");
        mAppCompatImageViewLeft.setBackgroundResource(R.mipmap.ic_back_);
        mAppCompatImageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mSystemMessageAdapter = new SystemMessageAdapter(messageListItemBeanList);
        mSystemMessageAdapter.setOnLoadMoreListener(this);
        mSystemMessageAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mSystemMessageAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(mContext);
    }

    private void getData() {
        // The stored mid, or "" if none is saved, is turned into a String and sent with page.
        mPresenter.getSystemMessageList("" + SPUtils.getParam(mContext, "mid", ""), page);
    }

    @Override
    public void onRefresh() {
        // Only hides the spinner: no request is sent and page keeps its value, so the rows stay as
        // they are.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
        // A failed load-more steps page back, for example from 2 to 1, so the next attempt asks
        // for page 2 again. A failed first load keeps page at 1.
        if (mSystemMessageAdapter.isLoading() && page > 1) {
            page--;
        }
        mSystemMessageAdapter.loadMoreFail();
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
        mSystemMessageAdapter.setNewData(list);
    }

    @Override
    public void onLoadMoreSuccess(List<MessageListItemBean> list) {
        // Appends a page below the current rows.
        mSystemMessageAdapter.addData(list);
    }

    @Override
    public void onLoadMoreEnd() {
        // Marks that no pages remain, so the adapter stops calling onLoadMoreRequested.
        mSystemMessageAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreComplete() {
        // Ends the current load so the next scroll to the bottom can request another page.
        mSystemMessageAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before requesting it; onError moves it back if the load fails.
        page++;
        getData();
    }
}
