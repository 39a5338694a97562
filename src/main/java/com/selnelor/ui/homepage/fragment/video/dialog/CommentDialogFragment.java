/*
 * Shows a bottom-sheet dialog that lists the comments for one article id and lets the user post a
 * new one. initView wires the views, builds the adapter with load-more and requests page 1 through
 * the presenter; reaching the end of the list sets refreshState to 1, so later requests ask for
 * the next page. Results come back through the CommentContract.View callbacks: refreshComment
 * replaces the rows, loadMoreComment appends them, the not-data callbacks show the empty label or
 * end paging, and onError gives a failed page back. A posted comment is inserted locally at the
 * top.
 */
package com.selnelor.ui.homepage.fragment.video.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selnelor.R;
import com.selnelor.UserBean;
import com.selnelor.base.BaseMVPDialogFragment;
import com.selnelor.bean.CommentBean;
import com.selnelor.contract.CommentContract;
import com.selnelor.presenter.CommentPresenter;
import com.selnelor.ui.homepage.fragment.video.VideoPlayerActivity;
import com.selnelor.ui.homepage.fragment.video.adapter.CommentAdapter;
import com.selnelor.utils.utils.SPUtils;

import java.util.List;
import java.util.Objects;

/**
 * description:评论弹窗
 */
public class CommentDialogFragment extends BaseMVPDialogFragment<CommentPresenter> implements CommentContract.View,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 0 makes the next getComment load page 1. onLoadMoreRequested sets it to 1, and this class
     * never sets it back to 0.
     */
    private int refreshState = 0;
    /**
     * Last page number requested. It starts at 1 and onError lowers it when a load-more fails.
     */
    private int page = 1;
    private VideoPlayerActivity mContext;

    /**
     * Stores the article id in the arguments Bundle so that initView can read it back, also when
     * the framework recreates the fragment.
     */
    public static CommentDialogFragment newInstance(int article_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("article_id", article_id);
        CommentDialogFragment commentFragment = new CommentDialogFragment();
        commentFragment.setArguments(bundle);
        return commentFragment;
    }


    private RecyclerView rvComment;
    private AppCompatEditText etComment;
    private AppCompatTextView tvNotComment;
    private CommentAdapter mCommentAdapter;
    private int articleId;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_comment;
    }


    @Override
    protected void initInjector() {
        // The cast requires the host to be VideoPlayerActivity. mPresenter must exist before
        // initView runs, because getComment throws AssertionError when it is null.
        mContext = (VideoPlayerActivity) getActivity();
        mPresenter = new CommentPresenter();
    }

    @Override
    protected void initView(View view) {
        rvComment = view.findViewById(R.id.rv_comment);
        etComment = view.findViewById(R.id.et_comment);
        tvNotComment = view.findViewById(R.id.tv_not_comment);
        // Read before getComment, since the first request sends this id.
        articleId = getArguments().getInt("article_id");
        //初始化评论RecyclerView
        prepareRvComment();
        //评论
        getComment();
        //关闭
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        //发送评论
        etComment.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter sends, so one press sends once. Returning true
            // consumes it, so no line break is typed.
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                sendComment();
                return true;
            }
            return false;
        });
    }

    /**
     * description:初始化评论RecyclerView
     */
    private void prepareRvComment() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mCommentAdapter = new CommentAdapter();
        //加载更多
        mCommentAdapter.setOnLoadMoreListener(this, rvComment);
        rvComment.setLayoutManager(manager);
        rvComment.setAdapter(mCommentAdapter);
    }

    /**
     * description:评论
     */
    private void getComment() {
        // Example: the first call with refreshState 0 gives page 1; two load-more requests then
        // give pages 2 and 3.
        page = refreshState == 0 ? 1 : page + 1;
        if (mPresenter == null) {
            throw new AssertionError();
        }
        mPresenter.getComment(page, articleId);
    }

    /**
     * description:发送评论
     */
    private void sendComment() {
        // Without a stored token, getIsLogIn is called on the user and nothing is sent.
        UserBean userBean = SPUtils.getUser(mContext);
        if (TextUtils.isEmpty(userBean.getToken())) {
            userBean.getIsLogIn(mContext, true);
            return;
        }
        // The text is trimmed, so input of only spaces counts as empty and shows the tip instead
        // of being sent.
        String commentContent = Objects.requireNonNull(etComment.getText()).toString().trim();
        if (TextUtils.isEmpty(commentContent)) {
            ToastUtils.showLong(getString(R.string.comment_empty_tips));
            return;
        }
        if (mPresenter == null) {
            throw new AssertionError();
        }
        mPresenter.sendComment(userBean.getMid(), articleId, commentContent);
    }

    /**
     * description:创建Dialog
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Replaces the default dialog with a BottomSheetDialog styled by BottomSheetDialogStyle.
        return new BottomSheetDialog(mContext, R.style.BottomSheetDialogStyle);
    }

    @Override
    public void refreshComment(List<CommentBean.DataBean> data) {
        // Replaces all rows with the first page and ends the loading state so that load-more can
        // fire again.
        mCommentAdapter.setNewData(data);
        mCommentAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreComment(List<CommentBean.DataBean> data) {
        mCommentAdapter.addData(data);
        mCommentAdapter.loadMoreComplete();
    }

    @Override
    public void refreshNotData() {
        // The list is made INVISIBLE rather than GONE; commentSuccess checks for exactly that
        // state to show it again.
        tvNotComment.setVisibility(View.VISIBLE);
        rvComment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void loadMoreNotData() {
        // Stops any further load-more requests for this list.
        mCommentAdapter.loadMoreEnd();
    }

    @Override
    public void commentSuccess(String comment) {
        // Undoes refreshNotData's state when the first comment is posted to an empty list.
        if (tvNotComment.getVisibility() == View.VISIBLE) {
            tvNotComment.setVisibility(View.GONE);
        }
        if (rvComment.getVisibility() == View.INVISIBLE) {
            rvComment.setVisibility(View.VISIBLE);
        }
        ToastUtils.showLong(getString(R.string.comment_success_tips));
        //清空评论EditText
        etComment.setText(getString(R.string.base_empty));
        //关闭软件盘
        KeyboardUtils.hideSoftInput(etComment);
        //自动填充一条评论至RecyclerView
        CommentBean.DataBean dataBean = new CommentBean.DataBean();
        // The new row is built from the stored user's avatar and nickname, with R.string.just as
        // its time text, instead of fetching the list again.
        UserBean user = SPUtils.getUser(mContext);
        dataBean.setThumb_img(user.getHeaderurl());
        dataBean.setNick_name(user.getNickname());
        dataBean.setCreate_time_word(getString(R.string.just));
        dataBean.setContent(comment);
        // Inserted at index 0 so that it shows first; the scroll below brings it into view.
        mCommentAdapter.addData(0, dataBean);
        //滑动至第一个item
        rvComment.scrollToPosition(0);
    }

    @Override
    public void onError(String msg) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) {
            page--;
            mCommentAdapter.loadMoreFail();
        }
        // Shown for every error, including a failed first load, which leaves page at 1.
        ToastUtils.showShort(msg);
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks every later getComment call as a next-page request.
        refreshState = 1;
        getComment();
    }
}
