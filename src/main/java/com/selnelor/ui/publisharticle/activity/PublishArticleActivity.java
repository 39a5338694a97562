/*
 * Lets a user write an article with a title, body text, a horizontal strip of selected images, a
 * view permission and an optional linked product, and then either save it as a local draft or
 * submit it through the presenter. Images come back from a picker activity, and each one is
 * uploaded at once with its own OkHttp multipart request. The returned URL is written into
 * mUpLoadImages at the index its image has in mSelectImages, so the two lists must stay aligned.
 * Submitting checks the title, the body and every upload slot before it builds the bean. A draft
 * is stored as JSON under the single "publishBean" preference, read back when the view is set up,
 * and cleared after a publish that returns code 200.
 */
package com.selnelor.ui.publisharticle.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.recorder.view.dialog.BaseAlertDialog;
import com.google.gson.Gson;
import com.selnelor.R;
import com.selnelor.net.RetrofitManager;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.BaseBean;
import com.selnelor.bean.HomepageItemBean;
import com.selnelor.bean.PublishArticleBean;
import com.selnelor.contract.PublishArticleContract;
import com.selnelor.presenter.PublishArticlePresenter;
import com.selnelor.ui.mine.fragment.fragment.NoteFragment;
import com.selnelor.ui.publish.dialog.ChoiceDialog;
import com.selnelor.ui.publish.shop.ChoiceGoodsActivity;
import com.selnelor.ui.publisharticle.selectimage.model.Image;
import com.selnelor.ui.publisharticle.selectimage.ui.SelectImageActivity;
import com.selnelor.ui.publisharticle.selectimage.ui.adapter.SelectedImageAdapter;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.widget.CardScaleHelper;
import com.tencent.qcloud.xiaozhibo.entity.CoverEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's onError and onSuccess, which end a submission the presenter started;
 * the layout and presenter are supplied through getLayoutId and initInjector.
 */
public class PublishArticleActivity extends BaseMVPActivity<PublishArticlePresenter> implements PublishArticleContract.View {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mAppCompatImageViewLeft;
    @BindView(R.id.recycle_view_image_list)
    RecyclerView mRecyclerViewImage;

    @BindView(R.id.article_layout)
    RelativeLayout mArticleLayout;
    @BindView(R.id.article_text)
    TextView mArticleQuanxian;
    @BindView(R.id.submit_article)
    TextView mSubMitArticle;
    @BindView(R.id.save_article)
    TextView save_article;
    @BindView(R.id.article_conent)
    EditText mArticleMainText;
    @BindView(R.id.article_title)
    EditText mArticleTitleEdit;
    @BindView(R.id.tv_goods_count)
    TextView tv_goods_count;

    private SelectedImageAdapter mAdapter;
    /**
     * Images shown in the strip, in the order the picker returned them; index i here is meant to
     * match index i in mUpLoadImages.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    /**
     * Request code for the storage permission prompt, checked again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Request code for the image picker, checked again in onActivityResult.
     */
    private static final int SELECT_IMAGE_REQUEST = 17;
    private Context mContext;
    private int mScreenWidth;
    private int mMinWidth;
    private int mMaxWidth;
    private CardScaleHelper mCardScaleHelper;
    private static final float MAX_SCALE = 1.15f;
    private static final float MIN_SCALE = 0.95f;    //两边视图scale
    /**
     * Sent as the article's picture list; submitting is refused while this list is empty or still
     * holds an empty string.
     */
    private ArrayList<String> mUpLoadImages = new ArrayList<>();
    /**
     * Last URL returned by an upload, held only until it is copied into the matching slots.
     */
    private String headerUrl;
    /**
     * View permission code: "1", "2" or "3" get a label in onActivityResult; it starts at "1" and
     * falls back to "1" when the permission screen returns an empty string.
     */
    private String mViewPermission = "1";
    /**
     * Draft parsed by initSave from the stored JSON; null when nothing was parsed.
     */
    private PublishArticleBean publishArticleBean;
    /**
     * Product returned by the goods picker under "product"; when it is non-null, its product_pk
     * and type go into the submitted bean.
     */
    private HomepageItemBean.DataBean selectedBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_article;
    }

    @Override
    protected void initInjector() {
        mPresenter = new PublishArticlePresenter();

    }

    @Override
    protected void initView() {
        // Kept so the anonymous listeners and upload callbacks can pass a context to toasts and
        // SPUtils.
        mContext = this;
        mTvToolbarTitle.setText("文章");
        mAppCompatImageViewLeft.setBackgroundResource(R.mipmap.ic_back_);
        mAppCompatImageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewImage.setLayoutManager(mLinearLayoutManager);
        mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        // mMinWidth is 28% of the screen width, and mMaxWidth is what is left after two such
        // margins; for example, a width of 1080 px gives 302 and 476.
        mMinWidth = (int) (mScreenWidth * 0.28f);
        mMaxWidth = mScreenWidth - 2 * mMinWidth;

        // The adapter is given mSelectImages; onActivityResult refills that same list and then
        // calls notifyDataSetChanged.
        mAdapter = new SelectedImageAdapter(this, mSelectImages);
        mRecyclerViewImage.setAdapter(mAdapter);

        mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.setCurrentItemPos(1);
        // The start position is set before the helper is attached, and the adapter is already in
        // place.
        mCardScaleHelper.attachToRecyclerView(mRecyclerViewImage);

        mAdapter.setOnImageClickListener(new SelectedImageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int size) {
                // size is compared as the boundary of the image items: a click at or past it opens
                // the picker, and a click before it asks to delete that image.
                if (position >= size) {
                    selectImage();
                } else {
                    deleteDialog(position);
                }
            }
        });

        // Opens the permission chooser with the current code under "num"; its answer is handled in
        // onActivityResult only when both the request and result codes equal
        // PublishFriendActivity.RESULT_CODE.
        mArticleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishArticleActivity.this, PublishFriendActivity.class);
                intent.putExtra("num", mViewPermission);
                startActivityForResult(intent, PublishFriendActivity.RESULT_CODE);
            }
        });

        findViewById(R.id.rl_interaction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Products are linked through ChoiceDialog, whose product option starts
                // ChoiceGoodsActivity with request code 999; that result is read in
                // onActivityResult.
                final ChoiceDialog choiceDialog = new ChoiceDialog(PublishArticleActivity.this);
                choiceDialog.builder();
                choiceDialog.setProductClickListener(() -> ChoiceGoodsActivity.startActivityForResult(PublishArticleActivity.this, 999));
                choiceDialog.show();
            }
        });

        //保存文章草稿
        save_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The draft records the title, body, mid, permission and fixed product and
                // category values; neither picture URLs nor the linked product are written to it.
                PublishArticleBean publishArticleBean = new PublishArticleBean();
                String mid = SPUtils.getParam(mContext, "mid", "") + "";
                String mainText = mArticleMainText.getText().toString().trim();
                String title = mArticleTitleEdit.getText().toString().trim();
                publishArticleBean.setMain_text(mainText);
                publishArticleBean.setTitle(title);
                ArrayList<String> productId = new ArrayList<>();
                publishArticleBean.setProduct_ids(productId);
                publishArticleBean.setProduct_type("4");
                publishArticleBean.setProduct_name("");
                publishArticleBean.setMid(mid);
                publishArticleBean.setCate_id("1");
                // Only "1", "2" and "3" are copied into the bean; any other code leaves its
                // permission unset.
                if (mViewPermission.equals("1")) {
                    publishArticleBean.setView_permission("1");
                } else if (mViewPermission.equals("2")) {
                    publishArticleBean.setView_permission("2");
                } else if (mViewPermission.equals("3")) {
                    publishArticleBean.setView_permission("3");
                }
                publishArticleBean.setPublish_area("");
                // Gson turns the bean into JSON under the one "publishBean" key, so each save
                // replaces the earlier draft.
                SPUtils.putParam(mContext, "publishBean", new Gson().toJson(publishArticleBean));
                ToastUtils.show(mContext, "保存成功");
            }
        });

        //提交文章
        mSubMitArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting goes through the info popup; the checks and the request run only when
                // its confirm text is tapped.
                initInfoPopWindows();
            }
        });

        // The picker opens as soon as the screen starts, before initSave adds any draft images to
        // mSelectImages.
        selectImage();
        initSave();

    }

    /**
     * Shows a full-screen popup over the editor and dims the activity window to alpha 0.7; the
     * confirm listener captures lp and uses it to set the alpha back to 1.0.
     */
    private void initInfoPopWindows() {
        PopupWindow popupWindow = new PopupWindow();
        View popupWindows_view = LayoutInflater.from(this).inflate(R.layout.activity_popupwindow_info, null);
        popupWindow.setContentView(popupWindows_view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setFocusable(true);//点击空白区域关闭popupwindwo
        popupWindow.setOutsideTouchable(true);//解决无法点击外部问题在调用setFocusable和setBackgroundDrawable
        // The editor view serves only as the parent for the popup's window token; the popup is
        // placed at the bottom with no offset.
        popupWindow.showAtLocation(mArticleMainText, Gravity.BOTTOM, 0, 0);
        TextView textInfoIdo = popupWindows_view.findViewById(R.id.tv_popupwindows_info_ido);

        //设置背景色材为半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        //知道了跳转
        textInfoIdo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //恢复背景不透明
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                popupWindow.dismiss();

                //提交文章
                showLoading();
                // Every check below calls hideLoading before it returns, because showLoading has
                // already run.
                PublishArticleBean publishArticleBean = new PublishArticleBean();
                String mid = SPUtils.getParam(mContext, "mid", "") + "";
                String mainText = mArticleMainText.getText().toString().trim();
                String title = mArticleTitleEdit.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show(mContext, "请填写文章标题");
                    hideLoading();
                    return;
                }
                if (TextUtils.isEmpty(mainText)) {
                    ToastUtils.show(mContext, "请填写文章内容");
                    hideLoading();
                    return;
                }
                // mUpLoadImages holds one URL per selected image, in selection order; an upload
                // still in flight or failed leaves its slot empty.
                if (mUpLoadImages != null && mUpLoadImages.size() == 0) {
                    ToastUtils.show(mContext, "请至少选择一张图片");
                    hideLoading();
                    return;
                }
                // A failed upload keeps blocking here until the images are picked again, since
                // only a new picker result starts uploads.
                if (mUpLoadImages.contains("")) {
                    ToastUtils.show(mContext, "请等待图片上传");
                    hideLoading();
                    return;
                }
                publishArticleBean.setPicture(mUpLoadImages);
                publishArticleBean.setMain_text(mainText);
                publishArticleBean.setTitle(title);
                //关联商品设置
                if (selectedBean != null) {
                    ArrayList<String> productId = new ArrayList<>();
                    // A single product is linked: the list holds only that product's product_pk.
                    productId.add(selectedBean.getProduct_pk());
                    publishArticleBean.setProduct_ids(productId);
                    publishArticleBean.setProduct_type(selectedBean.getProduct_type());
                } else {
                    publishArticleBean.setProduct_ids(new ArrayList<>());
                    publishArticleBean.setProduct_type("");
                }
                publishArticleBean.setProduct_name("");
                publishArticleBean.setMid(mid);
                publishArticleBean.setCate_id("1");
                if (mViewPermission.equals("1")) {
                    publishArticleBean.setView_permission("1");
                } else if (mViewPermission.equals("2")) {
                    publishArticleBean.setView_permission("2");
                } else if (mViewPermission.equals("3")) {
                    publishArticleBean.setView_permission("3");
                }
                publishArticleBean.setPublish_area("");
                // The presenter answers through onError, which ends the loading state, or
                // onSuccess, which closes the screen.
                mPresenter.submitArticleList(publishArticleBean);
            }
        });
    }

    /**
     * Restores a draft from the "publishBean" preference by appending its images to mSelectImages
     * and refilling both edit fields; mUpLoadImages is not filled here and is rebuilt only when
     * the picker returns.
     */
    private void initSave() {
        String json = (String) SPUtils.getParam(this, "publishBean", "");
        publishArticleBean = new Gson().fromJson(json, PublishArticleBean.class);
        if (publishArticleBean != null) {
            mSelectImages.addAll(publishArticleBean.getImages());
            mArticleTitleEdit.setText(publishArticleBean.getTitle());
            mArticleMainText.setText(publishArticleBean.getMain_text());
            // mViewPermission takes the draft's value as it is, and the permission label is not refreshed to
            // match it.
            mViewPermission = publishArticleBean.getView_permission();
        }
    }

    /**
     * 删除弹窗
     */
    private void deleteDialog(int position) {
        // Confirming removes the image from the adapter and the URL at the same position, which
        // keeps both lists aligned; cancelling passes a null listener, so it only closes the
        // dialog.
        BaseAlertDialog.getInstance(this,
                R.layout.view_privacydialog_3_6_5, R.id.lLayout_bg, R.style.AlertDialogStyle).setText(R.id.dialog_title, "确定删除")
                .setText(R.id.btn_neg, "取消")
                .setText(R.id.btn_pos, "确定")
                .onClick(R.id.btn_neg, null)
                .onClick(R.id.btn_pos, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.deletData(position);

                        //删除数组中的图片url
                        mUpLoadImages.remove(position);
                    }
                })
                .show();
    }

    /**
     * 图片选择
     */
    private void selectImage() {
        // The picker starts only when read and write storage are both already granted; otherwise
        // both are requested and onRequestPermissionsResult carries on.
        int isPermission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);//获取读取权限
        int isPermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);//获取写入权限
        if (isPermission1 == PackageManager.PERMISSION_GRANTED && isPermission2 == PackageManager.PERMISSION_GRANTED) {
            startActivity();
        } else {
            String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, mPermissionList, PERMISSION_REQUEST_CODE);
        }

    }

    private void startActivity() {
        // Passes the current selection so the picker can show it; its answer comes back to
        // onActivityResult under SELECT_IMAGE_REQUEST.
        Intent intent = new Intent(this, SelectImageActivity.class);
        intent.putParcelableArrayListExtra("selected_images", mSelectImages);
        startActivityForResult(intent, SELECT_IMAGE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only the first result, which belongs to the read permission requested first, is
                // checked before the picker opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity();
                } else {
                    // On denial only the toast shows; the next tap on the add card asks again.
                    Toast.makeText(this, "需要您的存储权限!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == SELECT_IMAGE_REQUEST) {
            if (data != null) {
                ArrayList<Image> mNewSelectedImages = data.getParcelableArrayListExtra("EXTRA_RESULT");
                // The new list replaces the whole selection. Every image is then uploaded again,
                // including ones uploaded before; each keeps an empty URL slot until its upload
                // succeeds.
                mSelectImages.clear();
                mSelectImages.addAll(mNewSelectedImages);
                mAdapter.notifyDataSetChanged();

                // The slots are rebuilt so their indices match the new selection; each pass adds a
                // slot before it starts the upload, so the callback always finds the slot.
                mUpLoadImages.clear();

                for (int i = 0; i < mSelectImages.size(); i++) {
                    mUpLoadImages.add("");
                    doPost(mSelectImages.get(i).getPath());
                }
            }
        }

        // The returned "num" becomes the permission code and sets the label text shown next to the
        // permission row.
        if (requestCode == PublishFriendActivity.RESULT_CODE && resultCode == PublishFriendActivity.RESULT_CODE) {
            mViewPermission = data.getStringExtra("num");
            if (!mViewPermission.equals("")) {
                if (mViewPermission.equals("1")) {
                    mArticleQuanxian.setText("公开");
                } else if (mViewPermission.equals("2")) {
                    mArticleQuanxian.setText("好友可见");
                } else if (mViewPermission.equals("3")) {
                    mArticleQuanxian.setText("仅自己");
                }
            } else {
                // An empty code resets to "1" and leaves the label as it was.
                mViewPermission = "1";
            }
        }

        // The goods result is taken whenever data is present, whatever the result code; the count
        // label is shown only when a product came back.
        if (requestCode == 999 && null != data) {
            selectedBean = data.getParcelableExtra("product");

            if (selectedBean == null) {
                tv_goods_count.setVisibility(View.GONE);
            } else {
                tv_goods_count.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uploads one file as the multipart form field "file", named with the current time in
     * milliseconds, to the "uploadImageNew" path under the Retrofit base URL. A new OkHttpClient
     * is built for each call and the request runs asynchronously; the result is matched to slots
     * by path, not by index.
     */
    private void doPost(String path) {
        OkHttpClient mOkHttpClent = new OkHttpClient();
        File file = new File(path);
        //创建MultipartBody.Builder，用于添加请求的数据
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM) //表单类型
                .addFormDataPart("file", new Date().getTime() + ".jpeg",  //file：上传表单form的key值，可以按照具体要求来定义
                        RequestBody.create(MediaType.parse("image/jpeg"), file));
        RequestBody requestBody = builder.build();
        //构建请求
        Request request = new Request.Builder()
                .url(RetrofitManager.getBaseUrl() + "uploadImageNew")//地址
                .post(requestBody)//添加请求体
                .build();
        //将Request封装为Call
        Call call = mOkHttpClent.newCall(request);
        //执行
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only shows a toast, so the slot stays empty and submitting
                // stays blocked.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(mContext, "图片上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here on the OkHttp callback thread; only its text goes to the
                // main thread.
                final String body = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        // Any code other than 200 leaves the slot empty and only shows a toast.
                        CoverEntity coverEntity = gson.fromJson(body, CoverEntity.class);
                        // Only code 200 fills the URL, in the slot of each selected image with
                        // this path; an image no longer selected gets none.
                        if (coverEntity.getCode() == 200) {
                            headerUrl = coverEntity.data.img_url;
                            for (int i = 0; i < mSelectImages.size(); i++) {
                                if (mSelectImages.get(i).getPath().equals(path)) {
                                    mUpLoadImages.set(i, headerUrl);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "图片上传失败");
                        }
                    }
                });

            }
        });
    }


    /**
     * On a presenter failure, the message is shown and loading ends, while the screen stays open
     * so the user can try again.
     */
    @Override
    public void onError(String error) {
        ToastUtils.show(mContext, error);
        hideLoading();
    }

    @Override
    public void onSuccess(BaseBean data) {
        // Code 200 clears the draft, posts a refresh event for NoteFragment and shows a toast; any
        // other code shows the server's message. The activity finishes in both cases.
        if (data.getCode() == 200) {
            SPUtils.putParam(mContext, "publishBean", "");
            EventBus.getDefault().post(new NoteFragment.RefreshEvent());
            ToastUtils.show(mContext, "发布成功");
        } else {
            ToastUtils.show(mContext, data.getMsg());
        }
        finish();
    }
}
