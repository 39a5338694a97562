/*
 * Sends the article detail screen's requests to the second Retrofit API and routes each reply back
 * to the attached view. The requests cover the detail, following, likes, comments and replies,
 * comment pages, share poster and image, view permission and hiding. Every method builds a fresh
 * ArrayMap whose "mid" is read from the stored user at call time, adds its own keys, and
 * subscribes after RxSchedulers.applySchedulers and the view's bindToLife transformers. The
 * inherited mView is dereferenced while each chain is assembled, so a view must be attached before
 * any method runs. Replies accepted by Util's isRequestSuccess go to a method-specific view
 * callback. Rejected replies pass their msg to onError, and any error from the observable shows
 * the generic base_error_do_something_fail string.
 */
package com.selnelor.presenter;

import android.util.ArrayMap;

import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BasePresenter;
import com.selnelor.contract.ArticleDetailContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.Util;

public class ArticleDetailPresenter extends BasePresenter<ArticleDetailContract.View> implements ArticleDetailContract.Presenter {


    @Override
    public void getArticleDetail(String article_id) {
        // The map is the only argument to the API call. Because mid is looked up from SPUtils on
        // every call, a change of stored user takes effect on the next request without recreating
        // the presenter.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", SPUtils.getUser(App.getInstance()).getMid());
        map.put("article_id", article_id);
        // Schedulers are composed first and bindToLife second. The request is made when subscribe
        // runs, and the Disposable that subscribe returns is not kept here.
        RetrofitManager.createApi2().getArticleDetail(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(articleDetailBean -> {
                    // The whole bean, not just its data, goes to setArticleDetail, so the view
                    // also receives the code and msg.
                    if (Util.getInstance().isRequestSuccess(articleDetailBean, articleDetailBean.getCode())) {
                        mView.setArticleDetail(articleDetailBean);
                    } else {
                        mView.onError(articleDetailBean.getMsg());
                    }
                }, throwable -> {
                    // Any error signalled by the observable, such as a failed connection, is shown
                    // with the generic resource string instead of a server message.
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    /**
     * Sends followMid as follow_mid alongside the stored user's mid. setFollow receives the bean
     * only when its code is accepted.
     */
    @Override
    public void getToFollow(String followMid) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", SPUtils.getUser(App.getInstance()).getMid());
        map.put("follow_mid", followMid);
        RetrofitManager.createApi2().getToFollow(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(baseBean -> {
                    mView.onError(baseBean.getMsg());
                    if (Util.getInstance().isRequestSuccess(baseBean, baseBean.getCode())) {
                        mView.setFollow(baseBean);
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    /**
     * Sends a like for dynamicId and gives the returned bean to setZanStatus, so the view updates
     * from the server's answer rather than from a local guess.
     */
    @Override
    public void clickZanStatus(String dynamicId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", SPUtils.getUser(App.getInstance()).getMid());
        map.put("dynamicId", dynamicId);
        RetrofitManager.createApi2().clickZan(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(zanBean -> {
                    if (Util.getInstance().isRequestSuccess(zanBean, zanBean.getCode())) {
                        mView.setZanStatus(zanBean);
                    } else {
                        mView.onError(zanBean.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    /**
     * Posts content as a comment on dynamicId. On success the view's refreshComment runs before a
     * fixed confirmation text is passed through onError.
     */
    @Override
    public void toComment(String dynamicId, String content) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", SPUtils.getUser(App.getInstance()).getMid());
        map.put("dynamicId", dynamicId);
        map.put("content", content);
        RetrofitManager.createApi2().toComment(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(baseBean -> {
                    if (Util.getInstance().isRequestSuccess(baseBean, baseBean.getCode())) {
                        mView.refreshComment();
                        mView.onError("评论成功");
                    } else {
                        mView.onError(baseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    /**
     * Follows the same flow as toComment, with comment_id added to name the comment being
     * answered. Both methods share refreshComment and a fixed text passed through onError on
     * success.
     */
    @Override
    public void toReply(String dynamicId, String content, String comment_id) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", SPUtils.getUser(App.getInstance()).getMid());
        map.put("dynamicId", dynamicId);
        map.put("content", content);
        map.put("comment_id", comment_id);
        RetrofitManager.createApi2().toReply(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(baseBean -> {
                    if (Util.getInstance().isRequestSuccess(baseBean, baseBean.getCode())) {
                        mView.refreshComment();
                        mView.onError("回复成功");
                    } else {
                        mView.onError(baseBean.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    /**
     * page is stored as a boxed Integer next to article_id. Only getData() of the accepted bean
     * reaches setComment, so the view never sees that reply's code or msg.
     */
    @Override
    public void getCommentByPage(int page, String article_id) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", SPUtils.getUser(App.getInstance()).getMid());
        map.put("page", page);
        map.put("article_id", article_id);
        RetrofitManager.createApi2().getCommentByPage(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(articleDetailCommentBean -> {
                    if (Util.getInstance().isRequestSuccess(articleDetailCommentBean, articleDetailCommentBean.getCode())) {
                        mView.setComment(articleDetailCommentBean.getData());
                    } else {
                        mView.onError(articleDetailCommentBean.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    /**
     * position is never sent to the server. The lambda captures it and hands it back with the
     * bean, letting the view update the matching row.
     */
    @Override
    public void clickCommentZan(String comment_id, int position) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", SPUtils.getUser(App.getInstance()).getMid());
        map.put("comment_id", comment_id);
        RetrofitManager.createApi2().clickCommentZan(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(zanBean -> {
                    if (Util.getInstance().isRequestSuccess(zanBean, zanBean.getCode())) {
                        mView.setCommentZanView(zanBean, position);
                    } else {
                        mView.onError(zanBean.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    /**
     * getSharePoster and getShareImg send identical maps of mid and pk. They differ only in the
     * endpoint and in whether setSharePoster or setShareImg receives the bean.
     */
    @Override
    public void getSharePoster(String pk) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", SPUtils.getUser(App.getInstance()).getMid());
        map.put("pk", pk);
        RetrofitManager.createApi2().getSharePoster(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(shareBean -> {
                    if (Util.getInstance().isRequestSuccess(shareBean, shareBean.getCode())) {
                        mView.setSharePoster(shareBean);
                    } else {
                        mView.onError(shareBean.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    @Override
    public void getShareImg(String pk) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", SPUtils.getUser(App.getInstance()).getMid());
        map.put("pk", pk);
        RetrofitManager.createApi2().getShareImage(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(shareBean -> {
                    if (Util.getInstance().isRequestSuccess(shareBean, shareBean.getCode())) {
                        mView.setShareImg(shareBean);
                    } else {
                        mView.onError(shareBean.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

    /**
     * Sends product_pk, product_type and viewPermission with the stored user's mid.
     * setJurisdictionSuccess receives the bean only for an accepted code.
     */
    @Override
    public void setJurisdiction(String mid,String product_pk,String product_type,String viewPermission){
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", SPUtils.getUser(App.getInstance()).getMid());
        map.put("product_pk", product_pk);
        map.put("product_type", product_type);
        map.put("viewPermission", viewPermission);
        RetrofitManager.createApi2().setViewPermission(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(normalBean -> {
                    if (Util.getInstance().isRequestSuccess(normalBean, normalBean.getCode())) {
                        mView.setJurisdictionSuccess(normalBean);
                    } else {
                        mView.onError(normalBean.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }
    /**
     * Removal goes through the hideProduct endpoint with product_pk and product_type.
     * deleteArticleSuccess runs only when the code is accepted.
     */
    @Override
    public void deleteArticle(String mid,String product_pk,String product_type){
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("mid", SPUtils.getUser(App.getInstance()).getMid());
        map.put("product_pk", product_pk);
        map.put("product_type", product_type);
        RetrofitManager.createApi2().hideProduct(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(normalBean -> {
                    if (Util.getInstance().isRequestSuccess(normalBean, normalBean.getCode())) {
                        mView.deleteArticleSuccess(normalBean);
                    } else {
                        mView.onError(normalBean.getMsg());
                    }
                }, throwable -> {
                    mView.onError(App.getInstance().getResources().getString(R.string.base_error_do_something_fail));
                });
    }

}
