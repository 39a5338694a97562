/*
 * Shows one article from the "articleId" intent extra: initView asks the presenter for the detail
 * and, when logged in, the share data, and the presenter answers through the contract View
 * callbacks, which fill the widgets and cache the result in dataBean. Click, send-key and dialog
 * handlers read dataBean, so they need setArticleDetail to have run first. Comment paging state
 * (page) and the reply target (commentId) are shared between onEditorAction, onItemClick,
 * setComment and refreshComment. EventBus delivers both the processed article pictures and the
 * login message, which refetches the share data.
 */
package com.selnelor.ui.homepage.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.ArticleDetailBean;
import com.selnelor.bean.NormalBean;
import com.selnelor.bean.ShareBean;
import com.selnelor.bean.ZanBean;
import com.selnelor.contract.ArticleDetailContract;
import com.selnelor.presenter.ArticleDetailPresenter;
import com.selnelor.ui.goods.GoodsDetailActivity;
import com.selnelor.ui.homepage.fragment.adapter.ArticleDetailCommentAdapter;
import com.selnelor.ui.homepage.fragment.adapter.ArticleDetailImageAdapter;
import com.selnelor.ui.homepage.fragment.adapter.ProductListAdapter;
import com.selnelor.ui.message.fragment.bean.AttentionStatusBean;
import com.selnelor.ui.mine.fragment.fragment.Message;
import com.selnelor.ui.mine.fragment.fragment.NoteFragment;
import com.selnelor.utils.utils.GlideImageLoader;
import com.selnelor.utils.utils.ImageHandleService;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.ScreenUtil;
import com.selnelor.utils.utils.WxUtils;
import com.selnelor.widget.BottomMenuDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every presenter callback and every listener (clicks, the send key on the comment box, comment
 * paging and row taps) is routed to this one object.
 */
public class ArticleDetailActivity extends BaseMVPActivity<ArticleDetailPresenter>
        implements ArticleDetailContract.View
        , View.OnClickListener
        , TextView.OnEditorActionListener
        , BaseQuickAdapter.RequestLoadMoreListener
        , BaseQuickAdapter.OnItemClickListener
        , BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Tag sent with the ImageHandleEvent and checked in onImageHandleEvent, so picture results
     * posted for another tag are ignored.
     */
    private String eventType = "ArticleDetailActivity";

    @BindView(R.id.backLl)
    LinearLayout backLl;
    @BindView(R.id.shareLl)
    LinearLayout shareLl;
    @BindView(R.id.commentNumTv)
    TextView commentNumTv;
    @BindView(R.id.goodsIv)
    ImageView goodsIv;
    /**
     * Like and follow drawables are swapped in by setZanView and setAttentionView, not loaded on
     * each toggle.
     */
    @BindDrawable(R.drawable.zan)
    Drawable zanImg;
    @BindDrawable(R.drawable.zaned)
    Drawable zanedImg;
    @BindDrawable(R.drawable.attention_btn_bg)
    Drawable attentionBtnBg;
    @BindDrawable(R.drawable.attentioned_btn_bg)
    Drawable attentionedBtnBg;
    @BindView(R.id.attentionTv)
    TextView attentionTv;
    @BindView(R.id.wv)
    WebView webView;
    @BindView(R.id.articleTitle)
    TextView articleTitleTv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.imageRv)
    RecyclerView imageRv;
    @BindView(R.id.shareNumTv)
    TextView shareNumTv;
    @BindView(R.id.goodsItem)
    RelativeLayout goodItemRl;
    @BindView(R.id.goodsName)
    TextView goodsNameTv;
    @BindView(R.id.goodsPriceTv)
    TextView goodsPriceTv;
    @BindView(R.id.dateTv)
    TextView dateTv;
    @BindView(R.id.commentRv)
    RecyclerView commentRv;
    @BindView(R.id.userAvatarIv)
    ImageView userAvatarIv;
    @BindView(R.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R.id.commentEt)
    EditText commentEt;
    @BindView(R.id.zanNumTv)
    TextView zanNumTv;
    @BindView(R.id.zanLL)
    LinearLayout zanLl;
    @BindView(R.id.zanIv)
    ImageView zanIv;
    /**
     * Next comment page to request. Page 1 replaces the list, and later pages append. For example,
     * a load-more request for page 2 that returns 3 items makes it 3, while an empty page ends
     * paging and leaves it at 2.
     */
    private int page = 1;
    private String articleId = "";
    /**
     * Empty means the send key posts a top-level comment. onItemClick sets it to the tapped
     * comment's id to send a reply instead, and refreshComment clears it.
     */
    private String commentId = "";
    private ArticleDetailCommentAdapter articleDetailCommentAdapter;
    /**
     * Stays null until setArticleDetail runs; the attention, like, delete and permission handlers
     * dereference it.
     */
    private ArticleDetailBean.DataBean dataBean;
    /**
     * Share fields start empty and are filled only by setShareImg and setSharePoster; the share
     * button in the share dialog does nothing while shareImgUrl is still empty.
     */
    private String shareImgUrl = "";
    private String shareWord = "";

    private String sharePosterUrl ="";

    private BottomSheetDialog shareDialog;

    /**
     * Decides whether the follow button shows and whether the share dialog offers the owner-only
     * permission and delete options.
     */
    private boolean isMyArticle;
    /**
     * View permission code "1", "2" or "3" taken from the article, then overwritten locally when
     * the owner picks a new one in the settings dialog.
     */
    private String currentJurisdiction;
    private BottomSheetDialog settingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initInjector() {
        mPresenter = new ArticleDetailPresenter();
    }


    /**
     * showLoading here is paired with hideLoading in setArticleDetail. The detail request is
     * always sent, but the share requests go out only when the login check passes; otherwise
     * onLoginMessge sends them later.
     */
    @Override
    protected void initView() {
        articleId = getIntent().getStringExtra("articleId");
        articleDetailCommentAdapter = new ArticleDetailCommentAdapter(new ArrayList<>());
        articleDetailCommentAdapter.setEnableLoadMore(true);
        articleDetailCommentAdapter.setOnItemClickListener(this);
        articleDetailCommentAdapter.setOnItemChildClickListener(this);
        // Binding to commentRv makes the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        articleDetailCommentAdapter.setOnLoadMoreListener(this, commentRv);
        commentRv.setLayoutManager(new LinearLayoutManager(this));
        commentRv.setAdapter(articleDetailCommentAdapter);
        attentionTv.setOnClickListener(this);
        zanLl.setOnClickListener(this);
        backLl.setOnClickListener(this);
        shareLl.setOnClickListener(this);
        commentEt.setOnEditorActionListener(this);
        showLoading();
        mPresenter.getArticleDetail(articleId);
        if (SPUtils.getUser(this).getIsLogIn(this,false)) {
            mPresenter.getShareImg(articleId);
            mPresenter.getSharePoster(articleId);
        }
    }


    /**
     * Fills every part of the screen from one detail response and records ownership and permission
     * for the later dialogs.
     */
    @Override
    public void setArticleDetail(ArticleDetailBean articleDetail) {
        hideLoading();
        this.dataBean = articleDetail.getData();
        ArticleDetailBean.DataBean.AuthInfoBean authInfoBean = dataBean.getAuth_info();
        String mid = SPUtils.getUser(this).getMid();
        // Ownership is the stored user's mid matching the author's mid.
        if(TextUtils.equals(mid, authInfoBean.getMid())){
            isMyArticle = true;
        }else {
            isMyArticle = false;
        }
        currentJurisdiction = dataBean.getView_permission();
        Glide.with(this)
                .load(authInfoBean.getHeaderurl())
                .apply(RequestOptions.circleCropTransform())
                .override(ScreenUtil.dp2px(this, 39))
                .into(userAvatarIv);
        nickNameTv.setText(authInfoBean.getNickname());
        dateTv.setText(dataBean.getCreate_time() + "发布");
        if (!isMyArticle) {
            attentionTv.setVisibility(View.VISIBLE);
            // Only the string "1" counts as followed; any other value shows the follow state.
            setAttentionView(authInfoBean.getIs_follow().equals("1"));
        } else {
            attentionTv.setVisibility(View.INVISIBLE);
        }

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        // 支持缩放动作
        webSettings.setSupportZoom(false);
        // A null base URL makes WebView load the HTML as about:blank, so the main text is shown
        // without a site origin.
        webView.loadDataWithBaseURL(null, dataBean.getMain_text(),
                "text/html", "UTF-8", null);

        // Pictures are handed to ImageHandleService; the result comes back as an ImageHandleEvent
        // tagged with eventType and is shown in onImageHandleEvent.
        if (dataBean.getPicture().size() > 0) {
            // The cast needs getPicture to return an actual ArrayList at runtime, or it throws
            // ClassCastException.
            ImageHandleService.startImageHandleService(this, (ArrayList<String>) dataBean.getPicture(), new ImageHandleEvent(eventType));
        }


        shareNumTv.setText(dataBean.getShare_num());
        commentNumTv.setText(dataBean.getComments_num());
        zanNumTv.setText(dataBean.getZan_num());
        // Like state here comes as a string and only "1" means liked, unlike setZanStatus, which
        // gets an int.
        setZanView(dataBean.getIs_zan().equals("1"));

        articleTitleTv.setText(dataBean.getTitle());
        ArticleDetailBean.DataBean.ProductInfoBean goodsBean = dataBean.getProduct_info();
        // A product id of "0" means no linked product. The goods row then gets no click listener
        // and goodsItemId stays empty.
        if (!goodsBean.getProduct_id().equals("0")) {
            goodItemRl.setVisibility(View.VISIBLE);
            goodItemRl.setOnClickListener(this);
            Glide.with(this)
                    .load(goodsBean.getProduct_cover())
                    .override(ScreenUtil.dp2px(this, 80))
                    .into(goodsIv);
            goodsNameTv.setText(goodsBean.getProduct_name());
            goodsPriceTv.setText(goodsBean.getProduct_sell_price());
            goodsItemId = goodsBean.getProduct_id();
        }
        // The banner is shown only when there are cover images and is hidden otherwise, so an
        // earlier visible state cannot linger.
        if (dataBean.getCover().size() > 0) {
            if (banner.getVisibility() == View.GONE) {
                banner.setVisibility(View.VISIBLE);
            }
            banner.setBannerStyle(1);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(dataBean.getCover());
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置轮播时间
            banner.setDelayTime(2000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            //banner设置方法全部调用完毕时最后调用
            banner.start();

            banner.setOnBannerListener(position -> {
            });
        } else {
            banner.setVisibility(View.GONE);
        }
        // 普通评论
        articleDetailCommentAdapter.setNewData(dataBean.getComment_info());
    }

    @Override
    public void setFollow(AttentionStatusBean attentionStatusBean) {
        // Follow status 1 means followed after the toggle; any other value shows the follow state.
        setAttentionView(attentionStatusBean.getData().getStatus() == 1);
    }

    @Override
    public void setZanStatus(ZanBean zanBean) {
        setZanView(zanBean.getData().getIs_zan() == 1);
        // Prefixing "" turns the int into a String, so setText(CharSequence) is used rather than
        // the setText(int) resource-id overload.
        zanNumTv.setText("" + zanBean.getData().getZan_num());
    }

    /**
     * Trace: page 1 replaces the data even if empty and always advances. A later page is appended;
     * an empty list calls loadMoreEnd and keeps page, while a non-empty list advances page and
     * calls loadMoreComplete.
     */
    @Override
    public void setComment(List<ArticleDetailBean.DataBean.CommentInfoBean> list) {
        if (page == 1) {
            articleDetailCommentAdapter.setNewData(list);
            page++;
        } else {
            articleDetailCommentAdapter.addData(list);
            if (list.size() == 0) {
                articleDetailCommentAdapter.loadMoreEnd();
            } else {
                page++;
                articleDetailCommentAdapter.loadMoreComplete();
            }
        }

    }

    /**
     * position must still index the adapter's data. The int results are stored back as strings to
     * match the comment bean, and only that row is redrawn.
     */
    @Override
    public void setCommentZanView(ZanBean zanBean, int position) {
        ArticleDetailBean.DataBean.CommentInfoBean commentData = articleDetailCommentAdapter.getData().get(position);
        commentData.setIs_zan("" + zanBean.getData().getIs_zan());
        commentData.setZan_num("" + zanBean.getData().getZan_num());
        articleDetailCommentAdapter.notifyItemChanged(position);
    }

    @Override
    public void setSharePoster(ShareBean shareBean) {
        this.sharePosterUrl = shareBean.getImg();
    }

    @Override
    public void setShareImg(ShareBean shareBean) {
        this.shareImgUrl = shareBean.getImg();
        this.shareWord = shareBean.getWord();
    }

    @Override
    public void setJurisdictionSuccess(NormalBean normalBean) {
        ToastUtils.showShort("设置成功");
    }

    /**
     * Posting RefreshEvent lets NoteFragment subscribers reload their list before this screen
     * closes.
     */
    @Override
    public void deleteArticleSuccess(NormalBean normalBean) {
        ToastUtils.showShort("删除成功");
        EventBus.getDefault().post(new NoteFragment.RefreshEvent());
        finish();
    }

    /**
     * Reloads the first comment page by the article's updating id, hides the keyboard and resets
     * the input to a top-level comment.
     */
    @Override
    public void refreshComment() {
        page = 1;
        mPresenter.getCommentByPage(page, dataBean.getUpdating_id());
        InputMethodManager  imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(commentEt.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

        // The local count goes up only for a top-level comment, for example "12" becomes 13. This
        // check must read commentId before it is cleared below, and Integer.valueOf throws if the
        // stored count is not numeric.
        if (TextUtils.isEmpty(commentId)) {
            int commentNum = Integer.valueOf(dataBean.getComments_num()).intValue() + 1;
            commentNumTv.setText("" + commentNum);
            dataBean.setComments_num("" + commentNum);
        }
        commentEt.setHint("我有一个大胆的想法...");
        commentEt.setText("");
        commentId = "";
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Subscribed from the first onStart until the screen is destroyed, so the "login" posted while
     * the login screen is in front still reaches it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onStart. The guard is needed because onStart runs on
        // every return to the foreground, and registering twice would throw.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it replaces the adapter of a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageHandleEvent(ImageHandleEvent imageHandleEvent) {
        if (imageHandleEvent.getType().equals(eventType)) {
            imageRv.setLayoutManager(new LinearLayoutManager(this));
            // Nested scrolling is turned off so the picture list scrolls with its outer container.
            imageRv.setNestedScrollingEnabled(false);
            imageRv.setAdapter(new ArticleDetailImageAdapter(imageHandleEvent.getData()));
        }
    }

    /**
     * Set only when the article links a product, and opened by the goods row click.
     */
    private String goodsItemId = "";

    /**
     * Share, follow and like go through the login check with true before acting; the goods row
     * only receives this listener when a product is linked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLl:
                finish();
                break;
            case R.id.shareLl:
                if (SPUtils.getUser(this).getIsLogIn(this,true)) {
                    showShareDialog();
                }
                break;
            case R.id.attentionTv:
                if (SPUtils.getUser(this).getIsLogIn(this,true)) {
                    mPresenter.getToFollow(dataBean.getAuth_info().getMid());
                }
                break;
            case R.id.goodsItem:
                GoodsDetailActivity.startActivity(this, goodsItemId);
                break;
            case R.id.zanLL:
                if (SPUtils.getUser(this).getIsLogIn(this,true)) {
                    mPresenter.clickZanStatus(dataBean.getUpdating_id());
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null list shows the empty layout with only a close button. Otherwise it lists the
     * products, and "immediate purchase" opens that product's detail and dismisses the dialog.
     */
    private void launchLiveShopGuideDialog(List<ArticleDetailBean.DataBean.ProductInfoBean> data) {
        BottomSheetDialog dialog = new BottomMenuDialog(this);
        if (data == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_live_shop_guide_empty, null, false);
            view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                dialog.dismiss();
            });
            dialog.setContentView(view);
            dialog.show();
        } else {
            View view = getLayoutInflater().inflate(R.layout.dialog_live_shop_guide, null, false);
            RecyclerView rvShopGuide = view.findViewById(R.id.rv_shop_guide);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            ProductListAdapter adapter = new ProductListAdapter();
            rvShopGuide.setLayoutManager(manager);
            rvShopGuide.setAdapter(adapter);
            adapter.setNewData(data);
            adapter.setOnItemChildClickListener((baseAdapter, itemView, position) -> {
                switch (itemView.getId()) {
                    case R.id.tv_immediate_purchase:
                        GoodsDetailActivity.startActivity(this, String.valueOf(adapter.getData().get(position).getProduct_id()));
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            });
            view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                dialog.dismiss();
            });
            dialog.setContentView(view);
            dialog.show();
        }
    }

    /**
     * Switches label and background together so the follow button never shows a mixed state.
     */
    private void setAttentionView(boolean isAttention) {
        if (isAttention) {
            attentionTv.setText("已关注");
            attentionTv.setBackground(attentionedBtnBg);
        } else {
            attentionTv.setText("关注");
            attentionTv.setBackground(attentionBtnBg);
        }
    }

    /**
     * Only the icon changes; the like count is set separately by the callers.
     */
    private void setZanView(boolean isZan) {
        if (isZan) {
            zanIv.setImageDrawable(zanedImg);
        } else {
            zanIv.setImageDrawable(zanImg);
        }
    }

    /**
     * On the send action, a non-empty text goes out as a reply when commentId is set and as a
     * top-level comment otherwise; empty text shows an error. Returning false leaves the event to
     * the default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (SPUtils.getUser(this).getIsLogIn(this,true)) {
                if (TextUtils.isEmpty(commentEt.getText().toString()) == false) {
                    if (!TextUtils.isEmpty(commentId)) {
                        mPresenter.toReply(articleId, commentEt.getText().toString(), commentId);
                    } else {
                        mPresenter.toComment(articleId, commentEt.getText().toString());
                    }
                } else {
                    onError("发送内容不能为空");
                }
            }
        }
        return false;
    }

    /**
     * Requests the current value of page; setComment advances it or ends paging.
     */
    @Override
    public void onLoadMoreRequested() {
        //上拉加载更多
        mPresenter.getCommentByPage(page, articleId);
    }

    /**
     * Taps on a comment make it the reply target: the hint shows the author's nickname, the box
     * takes focus and the keyboard opens. commentId is set last and read by onEditorAction on
     * send.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (SPUtils.getUser(this).getIsLogIn(this,true)) {
            ArticleDetailBean.DataBean.CommentInfoBean commentData = (ArticleDetailBean.DataBean.CommentInfoBean) adapter.getData().get(position);
            commentEt.setHint("回复@" + commentData.getNick_name() + "：");
            commentEt.setFocusable(true);
            commentEt.setFocusableInTouchMode(true);
            commentEt.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(commentEt, 0);
            commentId = commentData.getComment_id();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Built once and reused, so the owner-only options reflect isMyArticle at the first opening.
     * Sharing needs shareImgUrl to be set and the login check to pass, otherwise the tap does
     * nothing and the dialog stays open. The shared page path carries articleId, the user's reCode
     * and mid.
     */
    private void showShareDialog(){
        if (shareDialog != null) {
            shareDialog.show();
            return;
        }
        shareDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        @SuppressLint("InflateParams") final View view = LayoutInflater.from(this).inflate(R.layout.article_detail_share, null);
        view.findViewById(R.id.cancelTv).
                setOnClickListener(v -> shareDialog.cancel());
        view.findViewById(R.id.shareSession).
                setOnClickListener(v -> {
                    if(!TextUtils.isEmpty(shareImgUrl) && SPUtils.getUser(this).getIsLogIn(this,true)){
                        WxUtils.shareToWxMiniProgram(shareImgUrl
                                , shareWord
                                , ""
                                ,"page/find/pages/ReleaseDetails/ReleaseDetails?id="+ articleId +"&reCode="+ SPUtils.getUser(this).getRecode() +"&uid=" + SPUtils.getUser(this).getMid());
                        shareDialog.cancel();
                    }

                });

        view.findViewById(R.id.sharePoster).
                setOnClickListener(v -> {
                    showSharePosterDialog();
                    shareDialog.cancel();
                });

        View setJurisdiction = view.findViewById(R.id.setJurisdiction);
        View deleteArticle = view.findViewById(R.id.deleteArticle);
        // Only the author sees permission and delete; others get both options hidden.
        if(isMyArticle){
            setJurisdiction.setVisibility(View.VISIBLE);
            deleteArticle.setVisibility(View.VISIBLE);
            setJurisdiction.setOnClickListener(v->{
                showSettingDialog();
                shareDialog.cancel();});
            deleteArticle.setOnClickListener(v->{
                String mid = SPUtils.getUser(this).getMid();
                mPresenter.deleteArticle(mid,dataBean.getUpdating_id(),"4");
                shareDialog.cancel();
            });
        }else{
            setJurisdiction.setVisibility(View.GONE);
            deleteArticle.setVisibility(View.GONE);
        }

        shareDialog.setContentView(view);
        shareDialog.show();
    }

    ImageView sharePosterIv;
    private BottomSheetDialog sharePosterDialog;
    /**
     * Built once and reused; the poster is loaded with sharePosterUrl as it is at that first
     * opening, so a later change to the URL is not shown. The two share buttons differ only in the
     * second argument passed to shareImageToWx.
     */
    private void showSharePosterDialog(){
        if (sharePosterDialog != null) {
            sharePosterDialog.show();
            return;
        }

        sharePosterDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        @SuppressLint("InflateParams") final View view = LayoutInflater.from(this).inflate(R.layout.article_detail_share_poster, null);
        sharePosterIv = view.findViewById(R.id.share_poster);
        Glide.with(this).load(sharePosterUrl).into(sharePosterIv);
        view.findViewById(R.id.cancelTv).
                setOnClickListener(v -> sharePosterDialog.cancel());
        view.findViewById(R.id.shareSession).
                setOnClickListener(v -> {
                    if(SPUtils.getUser(this).getIsLogIn(this,true)){
                        WxUtils.shareImageToWx(sharePosterUrl,0);
                        sharePosterDialog.cancel();
                    }

                });
        view.findViewById(R.id.shareTimeline).
                setOnClickListener(v -> {
                    if(SPUtils.getUser(this).getIsLogIn(this,true)){
                        WxUtils.shareImageToWx(sharePosterUrl,1);
                        sharePosterDialog.cancel();
                    }
                });
        sharePosterDialog.setContentView(view);
        sharePosterDialog.show();
    }

    /**
     * Rebuilt on every call so the hidden option matches currentJurisdiction. The current code is
     * hidden and the other two are shown, and an unknown code leaves all three as in the layout.
     */
    private void showSettingDialog(){
        settingDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        @SuppressLint("InflateParams") final View view = LayoutInflater.from(this).inflate(R.layout.article_detail_setting, null);
        view.findViewById(R.id.cancelTv).
                setOnClickListener(v -> settingDialog.cancel());
        View open = view.findViewById(R.id.article_open);
        View friend = view.findViewById(R.id.article_friend);
        View article_private = view.findViewById(R.id.article_private);
        if(TextUtils.equals(currentJurisdiction,"1")){
            open.setVisibility(View.GONE);
            friend.setVisibility(View.VISIBLE);
            article_private.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals(currentJurisdiction,"2")){
            open.setVisibility(View.VISIBLE);
            friend.setVisibility(View.GONE);
            article_private.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals(currentJurisdiction,"3")){
            open.setVisibility(View.VISIBLE);
            friend.setVisibility(View.VISIBLE);
            article_private.setVisibility(View.GONE);
        }
        String mid = SPUtils.getUser(this).getMid();
        open.setOnClickListener(v->{
            mPresenter.setJurisdiction(mid,dataBean.getUpdating_id(),"4","1");
            // The local code changes as soon as the request is sent; setJurisdictionSuccess only
            // shows a toast.
            currentJurisdiction = "1";
            settingDialog.cancel();
        });
        friend.setOnClickListener(v->{
            mPresenter.setJurisdiction(mid,dataBean.getUpdating_id(),"4","2");
            currentJurisdiction = "2";
            settingDialog.cancel();
        });
        article_private.setOnClickListener(v->{
            mPresenter.setJurisdiction(mid,dataBean.getUpdating_id(),"4","3");
            currentJurisdiction = "3";
            settingDialog.cancel();
        });
        settingDialog.setContentView(view);
        settingDialog.show();
    }

    /**
     * Entry point for other screens; the articleId extra is what initView reads.
     */
    public static void startArticleDetailActivity(Context context, String articleId) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    /**
     * A "login" message refetches the share poster and image, which initView skipped while the
     * user was logged out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginMessge(Message message) {
        if(message.getMessage().equals("login")){
            mPresenter.getSharePoster(articleId);
            mPresenter.getShareImg(articleId);
        }
    }
}
