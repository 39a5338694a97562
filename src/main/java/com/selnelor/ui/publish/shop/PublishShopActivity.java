/*
 * Lets a user fill in a product listing and publish it through the presenter. Pictures picked in
 * SelectImageActivity are shown in a horizontal card strip (MyShopAdapter over mSelectImages), and
 * each one is uploaded at once by doPost through OkHttp; the returned URLs fill mUpLoadImages slot
 * by slot in the same order. Detail images with a caption come back from ShopEditImageActivity
 * under request code 5. They are added as rows to mContainer and kept in the parallel lists
 * mUpLoadImagesOne and mUpLoadOneTitle. The submit button checks the text fields, waits until no
 * upload slot is null, builds a PublishShopBean and hands it to the presenter, whose outcome
 * arrives in onSuccess or onError. Every list change runs on the main thread, because upload
 * callbacks are posted back through runOnUiThread.
 */
package com.selnelor.ui.publish.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.recorder.view.dialog.BaseAlertDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.selnelor.R;
import com.selnelor.net.RetrofitManager;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.BaseBean;
import com.selnelor.bean.PublishShopBean;
import com.selnelor.contract.PublishShopContract;
import com.selnelor.presenter.PublishShopPresenter;
import com.selnelor.ui.publisharticle.selectimage.model.Image;
import com.selnelor.ui.publisharticle.selectimage.ui.SelectImageActivity;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.widget.AdapterMeasureHelper;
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

public class PublishShopActivity extends BaseMVPActivity<PublishShopPresenter> implements PublishShopContract.View {

    /**
     * Request code for the storage permission request; onRequestPermissionsResult reacts only to
     * this value.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Request code for the main picture picker; onActivityResult matches it to rebuild the
     * selection.
     */
    private static final int SELECT_IMAGE_REQUEST = 17;
    /**
     * Request code passed by startActivityOne when it opens the picker.
     */
    private static final int SELECT_IMAGE_REQUESTONE = 18;
    /**
     * Largest vertical scale mOnScrollListener gives a card, reached when the card sits exactly
     * centred between the screen edges.
     */
    private static final float MAX_SCALE = 1.15f;
    /**
     * Smallest vertical scale, given to a card that is partly off screen.
     */
    private static final float MIN_SCALE = 0.95f;
    private Context mContext;
    private CardScaleHelper mCardScaleHelper;
    /**
     * Pictures shown in the strip. The adapter holds this same list object, so a removal through
     * the adapter changes this list too.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    private ArrayList<Image> mSelectImagesOne = new ArrayList<>();
    /**
     * One slot per picture in mSelectImages, in the same order. A slot is null until its upload
     * answers, then it holds the returned URL.
     */
    private ArrayList<String> mUpLoadImages = new ArrayList<>();
    /**
     * Detail image paths. Index i here and index i in mUpLoadOneTitle describe one detail row;
     * both lists are appended together, so their lengths stay equal.
     */
    private ArrayList<String> mUpLoadImagesOne = new ArrayList<>();
    private ArrayList<String> mUpLoadOneTitle = new ArrayList<>();
    private MyShopAdapter mShopAdapter;
    @BindView(R.id.publish_addshop)
    LinearLayout mContainer;
    @BindView(R.id.recycle_view_shop_list)
    RecyclerView mRecyclerViewShop;
    @BindView(R.id.publish_scrollview)
    ScrollView mScrollView;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mAppCompatImageViewLeft;
    @BindView(R.id.mingcheng_edit)
    EditText mMingChengEdit;
    @BindView(R.id.miaoshu_edit)
    EditText mMiaoShuEdit;
    @BindView(R.id.yunfei_edit)
    EditText mYunFeiEdit;
    @BindView(R.id.guige_edit)
    EditText mGuiGeEdit;
    @BindView(R.id.kucun_edit)
    EditText mKuCunEdit;
    @BindView(R.id.yuanjia_edit)
    EditText mYuanJiaEdit;
    @BindView(R.id.xianjia_edit)
    EditText mXianJiaEdit;
    @BindView(R.id.xiangqing_buttontext)
    TextView mAddViewShop;
    @BindView(R.id.submit_shop)
    TextView mSubMitShop;

    /**
     * Set in initView from the display width. For a 1080-pixel screen, mMinWidth is 302 (1080 ×
     * 0.28 = 302.4, truncated) and mMaxWidth is 1080 − 604 = 476.
     */
    private int mScreenWidth;
    private int mMaxWidth;
    private int mMinWidth;
    /**
     * URL from the most recent successful upload, kept whatever the flag passed to doPost.
     */
    private String headerUrl;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_shop_main;
    }

    @Override
    protected void initInjector() {
        mContext = PublishShopActivity.this;
        mPresenter = new PublishShopPresenter();
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        mContext = PublishShopActivity.this;
        // With ADJUST_PAN the window slides up instead of resizing when the keyboard opens, which
        // keeps the focused field in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mTvToolbarTitle.setText("发布商品");
        mAppCompatImageViewLeft.setBackgroundResource(R.mipmap.ic_back_);
        mAppCompatImageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(PublishShopActivity.this);
        mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerViewShop.setLayoutManager(mLinearLayoutManager);
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mMinWidth = (int) (mScreenWidth * 0.28f);
        // The widest card takes what is left after two minimum-width cards, so one wide card fits
        // between two narrow ones across the screen.
        mMaxWidth = mScreenWidth - 2 * mMinWidth;
        mShopAdapter = new MyShopAdapter(mContext, mSelectImages);
        mRecyclerViewShop.setAdapter(mShopAdapter);

        mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.setCurrentItemPos(1);
        mCardScaleHelper.attachToRecyclerView(mRecyclerViewShop);
        mShopAdapter.setOnImageClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position, int size) {
                // size is the number of picked images, so any position at or beyond it is the
                // trailing add cell and opens the picker; positions below it are real images and
                // offer deletion.
                if (position >= size) {
                    selectImage();
                } else {
                    deleteDialog(position);
                }
            }
        });
        // The request code 5 used here is the one onActivityResult checks before reading the
        // returned images and caption.
        mAddViewShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishShopActivity.this, ShopEditImageActivity.class);
                startActivityForResult(intent, 5);
            }
        });
        mSubMitShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishShopBean shopBean = new PublishShopBean();
                // Concatenating with the empty string turns whatever SPUtils returns for "mid"
                // into a String.
                String mid = "" + SPUtils.getParam(mContext, "mid", "");
                String mingcheng = mMingChengEdit.getText().toString().trim();
                String miaoshu = mMiaoShuEdit.getText().toString().trim();
                String yunfei = mYunFeiEdit.getText().toString().trim();
                String guige = mGuiGeEdit.getText().toString().trim();
                String kucun = mKuCunEdit.getText().toString().trim();
                String yuanjia = mYuanJiaEdit.getText().toString().trim();
                String xianjia = mXianJiaEdit.getText().toString().trim();
                // The fields are checked in order after trimming, so input made only of spaces
                // counts as empty. The first empty field shows a toast and stops the submit.
                if (TextUtils.isEmpty(mingcheng)) {
                    ToastUtils.show(PublishShopActivity.this, "请填写名称");
                    return;
                }
                if (TextUtils.isEmpty(miaoshu)) {
                    ToastUtils.show(PublishShopActivity.this, "请填写描述");
                    return;
                }
                if (TextUtils.isEmpty(mingcheng)) {
                    ToastUtils.show(PublishShopActivity.this, "请填写名称");
                    return;
                }
                if (TextUtils.isEmpty(yunfei)) {
                    ToastUtils.show(PublishShopActivity.this, "请填写运费");
                    return;
                }
                if (TextUtils.isEmpty(guige)) {
                    ToastUtils.show(PublishShopActivity.this, "请填写规格");
                    return;
                }
                if (TextUtils.isEmpty(kucun)) {
                    ToastUtils.show(PublishShopActivity.this, "请填写库存");
                    return;
                }
                if (TextUtils.isEmpty(yuanjia)) {
                    ToastUtils.show(PublishShopActivity.this, "请填写原价");
                    return;
                }
                if (TextUtils.isEmpty(xianjia)) {
                    ToastUtils.show(PublishShopActivity.this, "请填写现价");
                    return;
                }
                // At least one picture must be selected, since each selected picture holds one
                // slot in this list.
                if (mUpLoadImages.size() == 0) {
                    ToastUtils.show(PublishShopActivity.this, "至少选择一个商品图");
                    return;
                }
                // A picture whose upload has not answered yet still has a null slot.
                if (mUpLoadImages.contains(null)) {
                    ToastUtils.show(PublishShopActivity.this, "图片上传中，请稍候");
                    return;
                }
                // mUpLoadImages follows the shown order, so the first picture is the cover.
                String fengmian = mUpLoadImages.get(0);
                shopBean.setMid(mid);
                shopBean.setGoods_name(mingcheng);
                shopBean.setGoods_info(miaoshu);
                shopBean.setGoods_freight(yunfei);
                shopBean.setGoods_spec(guige);
                shopBean.setGoods_stock(kucun);
                shopBean.setGoods_price_orig(yuanjia);
                shopBean.setGoods_price_member(xianjia);
                shopBean.setGoods_cover_image(fengmian);
                shopBean.setGoods_suggest_image(mUpLoadImages);
                // Each detail row becomes an InFo that pairs the path and the caption at the same
                // index. With no rows the loop body never runs, so setMall_attach is never called
                // and the bean keeps its default value.
                ArrayList<PublishShopBean.InFo> arrayInfo = new ArrayList<>();
                for (int i = 0; i < mUpLoadImagesOne.size(); i++) {
                    PublishShopBean.InFo info = new PublishShopBean.InFo();
                    info.setImg(mUpLoadImagesOne.get(i));
                    info.setFont(mUpLoadOneTitle.get(i));
                    arrayInfo.add(info);
                    shopBean.setMall_attach(arrayInfo);
                }
                // The presenter sends the bean; its answer comes back through onSuccess or
                // onError.
                mPresenter.submitShopList(shopBean);
            }
        });
    }

    /**
     * Asks for confirmation before removing the picture at position. Only the positive button
     * removes anything: it deletes the picture from the adapter, which also removes it from
     * mSelectImages, and then deletes the matching upload slot so both lists stay aligned.
     */
    private void deleteDialog(final int position) {
        final BaseAlertDialog dialog = BaseAlertDialog.getInstance(this, R.layout.view_privacydialog_3_6_5, R.id.lLayout_bg, R.style.AlertDialogStyle);
        dialog.setText(R.id.dialog_title, "确定删除")
                .setText(R.id.btn_neg, "取消")
                .setText(R.id.btn_pos, "确定")
                .onClick(R.id.btn_neg, null)
                .onClick(R.id.btn_pos, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mShopAdapter.deletData(position);
                        // mUpLoadImages holds one slot per shown picture, in the same order, so
                        // the same position goes from both.
                        if (position >= mUpLoadImages.size()) {
                            return;
                        }
                        mUpLoadImages.remove(position);
                    }
                }).show();
    }

    /**
     * Uploads the file at path data as a multipart form with one part named "file". The part's
     * file name is the current time in milliseconds plus ".jpeg", so a clock value of 123 gives
     * "123.jpeg". A new OkHttpClient is built for each call. enqueue runs the request off the main
     * thread, and both outcomes hop back with runOnUiThread because they change the adapter and
     * the lists. The path doubles as the key for finding the picture's slot when the answer comes.
     */
    private void doPost(final String data, final String isShow) {
        OkHttpClient mOkHttpClent = new OkHttpClient();
        File file = new File(data);
        // 创建RequestBody
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", new Date().getTime() + ".jpeg", RequestBody.create(MediaType.parse("image/jpeg"), file));
        // 表单参数
        RequestBody requestBody = builder.build();
        // The endpoint is the base URL from RetrofitManager with "uploadImageNew" appended.
        Request request = new Request.Builder().url(RetrofitManager.getBaseUrl() + "uploadImageNew").post(requestBody).build();
        Call call = mOkHttpClent.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // An IOException, for example no network, takes the picture out of the selection
                // through uploadFailed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadFailed(data);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here, off the main thread; only its text goes to the UI thread.
                final String body = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The body text is parsed into a CoverEntity. A code of 200 counts as
                        // success, and any other code is handled like a network failure.
                        CoverEntity coverEntity = new Gson().fromJson(body, CoverEntity.class);
                        if (coverEntity.getCode() == 200) {
                            headerUrl = coverEntity.data.img_url;
                            // Only uploads flagged "1" are recorded as product images, in the
                            // slot of their picture (gone if it was deleted meanwhile); the last
                            // successful URL is also kept in headerUrl either way.
                            int index = indexOfImage(data);
                            // The index is looked up by path when the answer arrives, not captured
                            // when the request was sent, because deletions in between shift
                            // positions. An index of -1 means the picture is gone and its URL is
                            // dropped.
                            if (isShow.equals("1") && index >= 0) {
                                mUpLoadImages.set(index, headerUrl);
                            }
                        } else {
                            uploadFailed(data);
                        }
                    }
                });
            }
        });
    }

    /** The position of the shown picture with this path, or -1 once it is no longer shown. */
    private int indexOfImage(String path) {
        // Linear scan comparing paths with equals. The first match wins, and no match returns -1.
        for (int i = 0; i < mSelectImages.size(); i++) {
            if (mSelectImages.get(i).getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    /** A picture whose upload failed leaves the selection, with a notice, so it is not published unseen. */
    private void uploadFailed(String path) {
        // The picture and its slot are removed at the same index so the two lists stay aligned.
        // The toast shows even when the picture was already deleted.
        int index = indexOfImage(path);
        if (index >= 0) {
            mShopAdapter.deletData(index);
            mUpLoadImages.remove(index);
        }
        ToastUtils.show(mContext, "图片上传失败");
    }

    /**
     * Only a toast is shown. The activity stays open with its input, so the user can submit again.
     */
    @Override
    public void onError(String error) {
        ToastUtils.show(mContext, "发布失败");
    }

    /**
     * The activity closes on any answer. A code other than 200 shows the server's message before
     * closing.
     */
    @Override
    public void onSuccess(BaseBean data) {
        if (data.getCode() == 200) {
            ToastUtils.show(mContext, "发布成功");
        } else {
            ToastUtils.show(mContext, data.getMsg());
        }
        finish();
    }

    /**
     * Shows one card per picture plus a trailing add cell. Every cell reports its position and the
     * picture count, and the activity decides between the picker and deletion from those two
     * numbers.
     */
    private class MyShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;
        private ArrayList<Image> mDatas;
        private AdapterMeasureHelper mCardAdapterHelper = new AdapterMeasureHelper();
        public OnItemClickListener listenerImage;

        public MyShopAdapter(Context context, ArrayList<Image> Datas) {
            mContext = context;
            mDatas = Datas;
        }

        /**
         * Swaps in a new list and redraws the whole strip.
         */
        private void upData(ArrayList<Image> arrayList) {
            mDatas = arrayList;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_publish_shop_item, parent, false);
            mCardAdapterHelper.onCreateViewHolder(parent, inflate);
            return new RecyclerView.ViewHolder(inflate) {

            };
        }

        /**
         * Removes from the list shared with the activity. A full notifyDataSetChanged rebinds
         * every cell, which refreshes the position each click listener captured in
         * onBindViewHolder.
         */
        public void deletData(int posation) {
            mDatas.remove(posation);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Any position at or beyond mDatas.size() is the add cell, which shows the plus icon
            // instead of a picture.
            mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
            ImageView iv = holder.itemView.findViewById(R.id.item_shop_pic);
            if (position < mDatas.size()) {
                Glide.with(mContext).load(mDatas.get(position).getPath()).centerCrop().into(iv);
            } else {
                // the last cell is the "add picture" button
                Glide.with(mContext).load(R.mipmap.icon_photo_jiahao).centerCrop().into(iv);
            }
            // The listener captures the position at bind time; the full rebinds after each change
            // keep it current.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerImage != null) {
                        listenerImage.onClick(position, mDatas.size());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Adds one cell for the add button and drops it once the total would pass nine. For
            // example, 0 pictures give 1 cell, 3 give 4, 8 give 9, and 9 give 10 > 9, so the count
            // is 9 with no add cell.
            int addCount = 0;
            if (mDatas.size() != 0) {
                addCount = 1;
                addCount += mDatas.size();
            } else {
                addCount = 1;
            }
            if (addCount > 9) {
                return mDatas.size();
            }
            return addCount;
        }

        public void setOnImageClickListener(OnItemClickListener listener) {
            this.listenerImage = listener;
        }
    }

    /**
     * If either the read or the write storage permission is missing, both are requested together;
     * otherwise the picker opens at once.
     */
    private void selectImage() {
        int isPermission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int isPermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isPermission1 != PackageManager.PERMISSION_GRANTED || isPermission2 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            startActivity();
        }
    }

    private void selectImageOne() {
        int isPermission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int isPermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isPermission1 != PackageManager.PERMISSION_GRANTED || isPermission2 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            startActivityOne();
        }
    }

    /**
     * Passes the current selection under "selected_images". Whatever comes back replaces the
     * selection wholesale in onActivityResult.
     */
    private void startActivity() {
        Intent intent = new Intent(PublishShopActivity.this, SelectImageActivity.class);
        intent.putParcelableArrayListExtra("selected_images", mSelectImages);
        startActivityForResult(intent, SELECT_IMAGE_REQUEST);
    }

    /**
     * Clears mSelectImagesOne first, so the picker always receives an empty list, together with a
     * "num" extra of "1".
     */
    private void startActivityOne() {
        if (mSelectImagesOne != null) {
            mSelectImagesOne.clear();
        }
        Intent intent = new Intent(PublishShopActivity.this, SelectImageActivity.class);
        intent.putParcelableArrayListExtra("selected_images", mSelectImagesOne);
        intent.putExtra("num", "1");
        startActivityForResult(intent, SELECT_IMAGE_REQUESTONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is checked, which is the read permission because it comes
            // first in the requested array. A grant opens the main picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity();
            } else {
                // On denial only the toast shows; the next tap on the add cell asks again.
                Toast.makeText(this, "需要您的存储权限!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selection is rebuilt only for an OK result from the main picker with data present.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_IMAGE_REQUEST && data != null) {
            ArrayList<Image> selectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");
            // Both lists are cleared before refilling, so a new pick replaces the old selection
            // instead of adding to it.
            mSelectImages.clear();
            mUpLoadImages.clear();
            // The adapter shows mSelectImages itself, so deletes through the adapter reach it.
            mSelectImages.addAll(selectImages);
            mShopAdapter.upData(mSelectImages);
            // Each picture gets a null slot in mUpLoadImages, in the shown order; its upload fills
            // the slot when it answers, and a failed one takes the picture out.
            for (int i = 0; i < mSelectImages.size(); i++) {
                mUpLoadImages.add(null);
                // Every picture here is uploaded with flag "1", which lets its answer fill the
                // picture's slot.
                doPost(mSelectImages.get(i).getPath(), "1");
            }
        }
        // Code 5 is handled whatever the result code; only null data is skipped. All returned
        // images share the one caption from "submit", and each is added to both parallel lists and
        // shown as a row.
        if (requestCode == 5) {
            if (data != null) {
                ArrayList<String> selectImages = data.getStringArrayListExtra("image");
                String subTitle = data.getStringExtra("submit");
                for (int i = 0; i < selectImages.size(); i++) {
                    mUpLoadImagesOne.add(selectImages.get(i));
                    mUpLoadOneTitle.add(subTitle);
                    addShopView(selectImages.get(i), subTitle);
                }
            }
        }
    }

    /**
     * Receives the tapped cell's position and the number of real pictures, which is enough to tell
     * the add cell from a picture.
     */
    public interface OnItemClickListener {
        void onClick(int position, int size);

    }

    /**
     * The row is inflated without a parent, so explicit LayoutParams (full width, height fitted to
     * content) are set before it is added to mContainer. Rows are only ever appended, so their
     * order matches mUpLoadImagesOne.
     */
    private View addShopView(String url, String subTitle) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_publish_shop_addview_item, null);
        ImageView imageView = view.findViewById(R.id.publish_addview_image);
        ImageView deleteView = view.findViewById(R.id.publish_addview_delete);
        TextView textView = view.findViewById(R.id.publish_addview_text);
        Glide.with(mContext).load(url).into(imageView);
        textView.setText(subTitle);
        view.setLayoutParams(lp);
        mContainer.addView(view);
        return view;
    }

    /**
     * For each visible card, percent is the smaller of its gaps to the left and right screen edges
     * divided by the larger one. This gives 1 when the card is centred and 0 when it pokes off
     * screen. On a 1080-pixel screen, a card spanning 302 to 778 has gaps of 302 and 302, so
     * percent is 1, scale is 1.15 and width is 476. A card spanning 100 to 400 has gaps of 100 and
     * 680, so percent is about 0.147, scale is about 0.979 and width is 302 + 174 × 0.147 ≈ 327.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                RelativeLayout child = (RelativeLayout) recyclerView.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Margins of 20 and a height of 150 pixels are set on every pass, before the width
                // is recomputed.
                lp.rightMargin = 20;
                lp.leftMargin = 20;
                lp.height = 150;
                int left = child.getLeft();
                int right = mScreenWidth - child.getRight();
                float percent;
                if (left < 0 || right < 0) {
                    percent = 0.0f;
                } else {
                    percent = Math.min(left, right) * 1.0f / Math.max(left, right);
                }
                float scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * Math.abs(percent);
                int width = (int) (mMinWidth + (mMaxWidth - mMinWidth) * Math.abs(percent));
                lp.width = width;
                child.setLayoutParams(lp);
                child.setScaleY(scale);
            }
        }
    };
}
