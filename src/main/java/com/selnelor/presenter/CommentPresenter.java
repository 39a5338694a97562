/*
 * Fetches paged comments for an article and posts new comments to a dynamic, reporting both to the
 * comment view. getComment sends only page and article_id. sendComment takes the member id from
 * its caller instead of the stored user.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.CommentContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.Util;

public class CommentPresenter extends BasePresenter<CommentContract.View> implements CommentContract.Presenter {
    @Override
    public void getComment(int page, int article_id) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        map.put("article_id", article_id);
        RetrofitManager.createApi2().getComment(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(commentBean -> {
                    if (Util.getInstance().isRequestSuccess(commentBean, commentBean.getCode())) {
                        // getData() is sized without a null check, so an accepted reply must
                        // include a list.
                        int size = commentBean.getData().size();
                        // An empty page selects a no-data callback instead of passing an empty
                        // list. Page 1 with 0 items calls refreshNotData and page 2 with 0 items
                        // calls loadMoreNotData, while any non-empty page goes to refreshComment
                        // or loadMoreComment.
                        if (page == 1) {
                            if (size > 0) {
                                mView.refreshComment(commentBean.getData());
                            } else {
                                mView.refreshNotData();
                            }
                        } else {
                            if (size > 0) {
                                mView.loadMoreComment(commentBean.getData());
                            } else {
                                mView.loadMoreNotData();
                            }
                        }
                    } else {
                        mView.onError(commentBean.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    /**
     * The request holds mid, dynamicId and content exactly as passed in.
     */
    @Override
    public void sendComment(String mid, int dynamicId, String content) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", mid);
        map.put("dynamicId", dynamicId);
        map.put("content", content);
        RetrofitManager.createApi2().sendComment(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(baseBean -> {
                    if (Util.getInstance().isRequestSuccess(baseBean, baseBean.getCode())) {
                        // commentSuccess receives the content captured from the arguments, not
                        // anything from the reply.
                        mView.commentSuccess(content);
                    } else {
                        mView.showSuccess(baseBean.getMsg());
                    }
                }, throwable -> {
                    // Errors from the observable go to showFail with the generic resource string,
                    // not to onError.
                    mView.showFail(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }
}
