/*
 * Shows the user's message list inside MainActivity, with swipe-to-refresh and paging, plus rows
 * that open the system message, reward, follow and comment screens. getData sends the user's mid
 * and the current page to MessagePresenter. The presenter answers through the MessageContract.View
 * callbacks, which either replace the adapter's rows or append to them and then report the
 * load-more state. The page counter is the shared state: refresh and login reset it to 1,
 * load-more raises it, and a failed load-more lowers it again. The reward, follow and comment rows
 * first pass through isLogin.
 */
package com.selnelor.ui.message.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnelor.MainActivity;
import com.selnelor.R;
import com.selnelor.base.BaseMVPFragment;
import com.selnelor.contract.MessageContract;
import com.selnelor.presenter.MessagePresenter;
import com.selnelor.ui.message.fragment.activity.AttentionActivity;
import com.selnelor.ui.message.fragment.activity.CommentActivity;
import com.selnelor.ui.message.fragment.activity.PraisedActivity;
import com.selnelor.ui.message.fragment.activity.SystemMessageActivity;
import com.selnelor.ui.message.fragment.adapter.MessageListAdapter;
import com.selnelor.ui.message.fragment.bean.MessageListItemBean;
import com.selnelor.ui.mine.fragment.activity.LoginActivity;
import com.selnelor.ui.mine.fragment.fragment.Message;
import com.selnelor.utils.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseMVPFragment<MessagePresenter> implements MessageContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view_news_list)
    RecyclerView mRcyclerView;
    @BindView(R.id.sr_message_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.system_massage)
    LinearLayout mSystemMessage;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    /**
     * Receives every presenter result; created in initView, so the callbacks below need initView
     * to have run first.
     */
    private MessageListAdapter mMessageListAdapter;
    /**
     * One-based page index sent with each request; onError never takes it below 1.
     */
    private int page = 1;
    /**
     * Host activity, used as the Context for intents, preferences and the adapter; it is cast in
     * initInjector, so a host other than MainActivity throws ClassCastException there.
     */
    private MainActivity mContext;
    /**
     * List the adapter is built on, and that logout hands back to it; this class never adds to it
     * directly.
     */
    private ArrayList<MessageListItemBean> messageListItemBeanList = new ArrayList<>();

    /**
     * 打赏
     */
    @BindView(R.id.message_praised)
    LinearLayout message_praised;
    /**
     * 关注
     */
    @BindView(R.id.message_attention)
    LinearLayout message_attention;
    /**
     * 评论
     */
    @BindView(R.id.message_comment)
    LinearLayout message_comment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * Sets the activity reference and presenter that initView and getData read, so it must run
     * before them.
     */
    @Override
    protected void initInjector() {
        mContext = (MainActivity) getActivity();
        mPresenter = new MessagePresenter();
    }

    @Override
    protected void initView(View view) {
        // The first request goes out before the adapter below exists, so its result must arrive
        // after initView returns, or the callbacks would find mMessageListAdapter null.
        getData();
        mTvToolbarTitle.setText("消息");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRcyclerView.setLayoutManager(mLinearLayoutManager);
        mMessageListAdapter = new MessageListAdapter(messageListItemBeanList, mContext);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its last row.
        mMessageListAdapter.setOnLoadMoreListener(this, mRcyclerView);
        mMessageListAdapter.setOnItemClickListener(this);
        mRcyclerView.setAdapter(mMessageListAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //系统消息
        mSystemMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the three rows below, this one opens without checking the login token.
                Intent intent = new Intent(mContext, SystemMessageActivity.class);
                mContext.startActivity(intent);
            }
        });
        //打赏
        message_praised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isLogin returns false it has already started LoginActivity, so nothing else
                // is needed here.
                if (isLogin()) {
                    Intent intent = new Intent(mContext, PraisedActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        //关注
        message_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    Intent intent = new Intent(mContext, AttentionActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        //评论
        message_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    Intent intent = new Intent(mContext, CommentActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Reads the mid from the stored user object; the login event below reads it from the "mid"
     * preference instead.
     */
    private void getData() {
        mPresenter.getMessageListData(SPUtils.getUser(mContext).getMid(), page);
    }


    /**
     * Pull-to-refresh restarts paging, so the presenter's reply for page 1 replaces the rows
     * rather than appending.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getData();
        // The spinner is hidden as soon as the request is sent, not when its data arrives.
        mSwipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Undoes the page++ of a failed load-more: with page 3 loading, a failure sets it back to 2,
     * so the next scroll asks for 3 again; a failed page-1 request is left at 1.
     */
    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
        if (mMessageListAdapter.isLoading() && page > 1) {
            page--;
        }
        mMessageListAdapter.loadMoreFail();
    }

    /**
     * Replaces the adapter's rows with the presenter's list, which is used for a page-1 result.
     */
    @Override
    public void setMessageList(List<MessageListItemBean> messageListItemBeanList) {
        mMessageListAdapter.setNewData(messageListItemBeanList);
    }

    /**
     * Appends a later page below the rows already shown.
     */
    @Override
    public void onLoadMoreSuccess(List<MessageListItemBean> messageListItemBeanList) {
        mMessageListAdapter.addData(messageListItemBeanList);
    }

    @Override
    public void onLoadMoreEnd() {
        mMessageListAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreComplete() {
        mMessageListAdapter.loadMoreComplete();
    }

    /**
     * This screen has no follow action, so the callback does nothing.
     */
    @Override
    public void onAttentionSuccess() {

    }

    /**
     * The adapter calls this when the list reaches its end; with pages 1 and 2 shown, page becomes
     * 3 and page 3 is requested.
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; onError gives it back when the load fails.
        page++;
        getData();
    }

    /**
     * Taps on message rows are accepted but do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * EventBus delivers this on the main thread, so it may touch views; getMessage() must not be
     * null, because equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Message mes) {
        if (mes.getMessage().equals("login")) {
            page = 1;
            // After login, reloads from page 1 using the "mid" preference, turned into a String by
            // the concatenation.
            mPresenter.getMessageListData("" + SPUtils.getParam(mContext, "mid", ""), page);
        } else if (mes.getMessage().equals("logout")) {
            // After logout, points the adapter back at the list it was built with, dropping the
            // rows the presenter delivered.
            mMessageListAdapter.setNewData(messageListItemBeanList);
        }
    }

    /**
     * Returns true when a non-empty "token" preference exists; a missing token (read as "") or an
     * empty one starts LoginActivity and returns false. The stored value must be a String for the
     * cast.
     */
    public Boolean isLogin() {
        String token = (String) SPUtils.getParam(mContext, "token", "");
        if (TextUtils.isEmpty(token)) {
            //未登录
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return false;
        } else {
            //已登录
            return true;
        }
    }
}
