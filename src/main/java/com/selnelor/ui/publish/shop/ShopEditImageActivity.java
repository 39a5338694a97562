/*
 * Lets the user pick, upload and remove a product image, then hands the result back to the calling
 * screen. A horizontal RecyclerView shows mShowImages followed by an add tile. Tapping the tile
 * checks storage permissions and opens SelectImageActivity, and each returned path is posted as a
 * multipart upload whose server URL replaces the contents of both mShowImages and mUpLoadImages.
 * Tapping an image asks for confirmation and removes it from both lists at the same index, which
 * keeps the lists aligned. A scroll listener resizes the visible tiles by their distance from the
 * screen edges, and submit returns the URLs and text.
 */
package com.selnelor.ui.publish.shop;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.google.gson.Gson;
import com.selnelor.R;
import com.selnelor.net.RetrofitManager;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.presenter.PublishShopPresenter;
import com.selnelor.ui.publisharticle.selectimage.model.Image;
import com.selnelor.ui.publisharticle.selectimage.ui.SelectImageActivity;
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

public class ShopEditImageActivity extends BaseMVPActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mAppCompatImageViewLeft;
    @BindView(R.id.submit_edit_shop)
    TextView mEditTextViewSub;
    @BindView(R.id.edit_context)
    EditText mEditTextViewContext;
    @BindView(R.id.recycle_view_shop_list)
    RecyclerView mRecyclerViewShop;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Request code that onActivityResult uses to recognise results from SelectImageActivity.
     */
    private static final int SELECT_IMAGE_REQUEST = 0x11;
    private static final float MAX_SCALE = 1.15f;    // 最大缩放比率
    private static final float MIN_SCALE = 0.95f;    // 最小缩放比率
    /**
     * Set in initView from the display width; the scroll listener sizes tiles between mMinWidth
     * and mMaxWidth, which are derived from it.
     */
    private int mScreenWidth;
    private int mMinWidth;                // 最小宽度
    private int mMaxWidth;                // 最大宽度
    private Context mContext;
    /**
     * Sent to SelectImageActivity as the already-selected images; this class only reads it.
     */
    private ArrayList<Image> mSelectImages = new ArrayList<>();

    /**
     * Code sent with the storage permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x00;
    /**
     * Uploaded image URLs returned on submit; index-aligned with mShowImages, which the adapter
     * displays by reference.
     */
    private ArrayList<String> mUpLoadImages = new ArrayList<>();
    private ArrayList<Image> mShowImages = new ArrayList<>();
    private EditShopAdapter mEditAdapter;
    /**
     * URL from the most recent successful upload.
     */
    private String headerUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_shop_image;
    }

    @Override
    protected void initInjector() {
        mContext = this;
        mPresenter = new PublishShopPresenter();
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        mContext = this;
        // With ADJUST_PAN the window shifts to keep the focused field visible instead of being
        // resized when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mTvToolbarTitle.setText("编辑商品");
        mAppCompatImageViewLeft.setBackgroundResource(R.mipmap.ic_back_);
        mAppCompatImageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEditTextViewSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The caller gets the uploaded URLs under "image" and the trimmed text under
                // "submit", with result code 5; the calling activity must read the same keys and
                // code.
                intent.putStringArrayListExtra("image",mUpLoadImages);
                intent.putExtra("submit",mEditTextViewContext.getText().toString().trim());
                setResult(5,intent);
                finish();
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewShop.setLayoutManager(mLinearLayoutManager);
        // Tile widths derive from the screen width. On a 1080-pixel screen mMinWidth is 302 and
        // mMaxWidth is 1080 - 604 = 476.
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mMinWidth = (int) (mScreenWidth * 0.28f);
        mMaxWidth = mScreenWidth - 2 * mMinWidth;
        // The adapter keeps a reference to mShowImages rather than a copy, so changes to that list
        // appear after a notify.
        mEditAdapter = new EditShopAdapter(this,mShowImages);
        mRecyclerViewShop.setAdapter(mEditAdapter);
        mRecyclerViewShop.addOnScrollListener(mOnScrollListener);
        mEditAdapter.setOnImageClickListener(new OnItemClickListener() {
            @Override
            public void onClick(final int position,int size) {
                // size is the adapter's data size, so a position at or past it is the trailing add
                // tile and anything before it is an existing image.
                if (position >= size) {
                    selectImage();
                } else {
                    deleteDialog(position);
                }
            }
        });
    }

    /**
     * 删除商品dialog
     */
    private void deleteDialog(final int position) {
        BaseAlertDialog.getInstance(this,
                R.layout.view_privacydialog_3_6_5, R.id.lLayout_bg, R.style.AlertDialogStyle)
                .setText(R.id.dialog_title, "确定删除")
                .setText(R.id.btn_neg, "取消")
                .setText(R.id.btn_pos, "确定")
                .onClick(R.id.btn_neg, null)
                .onClick(R.id.btn_pos, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      // Removes the image from the adapter's list (mShowImages) and the URL at the
                      // same index from mUpLoadImages, keeping the two aligned.
                      mEditAdapter.deletData(position);
                      mUpLoadImages.remove(position);
                    }
                })
                .show();
    }
    // 对 recycleView 进行滑动监听
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        /**
         * 根据当前 recyclerView 中 Child 的位置调整其宽度和纵向缩放
         * **/
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only children currently attached to the RecyclerView are adjusted.
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // The cast requires each item layout's root view to be a RelativeLayout.
                RelativeLayout child = (RelativeLayout) recyclerView.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Fixed 20-pixel side margins and a 150-pixel height are reapplied on every scroll
                // callback.
                lp.rightMargin = 20;
                lp.leftMargin = 20;
                lp.height = 150;
                // These are the gaps to the left and right screen edges. For example, a 300-wide
                // child at left 390 on a 1080 screen gives left 390 and right 390, so percent is
                // 1.
                int left = child.getLeft(),
                        right = mScreenWidth - child.getRight();
                float percent = 0;
                // percent is 1 when the child is centred between the screen edges and falls toward 0
                // near an edge; a child partly off screen gets 0.
                if (left >= 0 && right >= 0) {
                    // For example, left 100 and right 400 give percent 0.25.
                    percent = Math.min(left, right) * 1f / Math.max(left, right);
                }
                percent = Math.abs(percent);
                // Maps percent 0..1 linearly onto MIN_SCALE..MAX_SCALE, 0.95 to 1.15; percent 0.5
                // gives 1.05.
                float currentScaleRate = percent * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;

                // Width follows the same percent: 0 gives mMinWidth, 1 gives mMaxWidth.
                int width = (int) (mMinWidth + (mMaxWidth - mMinWidth) * Math.abs(percent));
                // With percent 0.25 on a 1080-pixel screen, the width is 302 + 174 * 0.25 = 345
                // after truncation.
                lp.width = width;
                child.setLayoutParams(lp);
                // Only the vertical scale changes; percent 0.25 gives 0.95 + 0.25 * 0.2 = 1.0.
                child.setScaleY(currentScaleRate);

            }
        }
    };
    /**
     * 点击选择图片
     */
    private void selectImage() {
        int isPermission = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        int isPermission1 = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        // Both read and write storage must be granted. If either is missing, both are requested
        // and this call does not open the picker.
        if (isPermission != PERMISSION_GRANTED || isPermission1 != PERMISSION_GRANTED) {
            // 申请读写存储权限
            ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            startActivity();
        }
    }
    /**
     * 跳转到 SelectImageActivity 选择照片
     */
    private void startActivity() {
        Intent intent = new Intent(this, SelectImageActivity.class);
        intent.putParcelableArrayListExtra("selected_images", mSelectImages);
        // The current selection and a "num" value of "1" go to the picker, which returns its
        // choice under EXTRA_RESULT.
        intent.putExtra("num","1");
        startActivityForResult(intent, SELECT_IMAGE_REQUEST);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_IMAGE_REQUEST:
                // Only the presence of data decides whether uploads start; resultCode is not
                // consulted.
                if (data != null) {
                    ArrayList<Image> lists = data.getParcelableArrayListExtra("EXTRA_RESULT");
                    for (int i =0 ; i < lists.size(); i ++){
                        // Each selected path starts its own upload. Every successful response
                        // replaces both lists, so the image whose response arrives last is the one
                        // kept.
                        doPost(lists.get(i).getPath(),"1");
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * The adapter calls this with the tapped position and the current data size, so the activity
     * can tell the add tile from an image.
     */
    public interface OnItemClickListener {
        void onClick(int position,int size);
    }
    /**
     * Displays each Image path followed by one trailing add tile, and forwards taps to
     * listenerImage.
     */
    private class EditShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private Context mContext;
        private ArrayList<Image> mDatas;
        public EditShopAdapter(Context context, ArrayList<Image> Datas){
            mContext = context;
            mDatas = Datas;
        }
        /**
         * Replaces the list reference and redraws every row; doPost passes mShowImages, the same
         * list the adapter already holds.
         */
        private void upData(ArrayList<Image> arrayList){
              this.mDatas = arrayList;
              notifyDataSetChanged();
        }
        /**
         * Removes by index and redraws all rows; posation must be a data index, not the add tile's
         * position.
         */
        public void deletData(int posation){
            mDatas.remove(posation);
            notifyDataSetChanged();
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_publish_shop_item, parent, false);
            return new RecyclerView.ViewHolder(inflate) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ImageView iv = holder.itemView.findViewById(R.id.item_shop_pic);
            // Positions past the data show the add-tile icon instead of an image.
            if (position< mDatas.size()){
                Glide.with(mContext).load(mDatas.get(position).getPath()).centerCrop().into(iv);
            }else {
                Glide.with(mContext).load(R.mipmap.icon_photo_jiahao).centerCrop().into(iv);
            }
            // The position is captured at bind time and the size is read at click time. Every data
            // change calls notifyDataSetChanged, so rows are rebound and the captured position
            // matches the list.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerImage != null){
                        listenerImage.onClick(position,mDatas.size());
                    }
                }
            });
        }
        public OnItemClickListener listenerImage;
        @Override
        public int getItemCount() {
            // 末尾多一项用于添加图片
            int count = mDatas.size() != 0 ? 1 + mDatas.size() : 1;
            // The add tile is dropped once there are nine images. Eight images give nine rows
            // including the tile, and nine images give nine rows with no tile.
            if (count > 9){
                return mDatas.size();
            }
            return count;
        }
        public void setOnImageClickListener(OnItemClickListener listener){
            this.listenerImage = listener;
        }
    }
    /**
     * Posts the file as multipart form field "file", named with the current time in milliseconds
     * plus ".jpeg", to the base URL followed by uploadImageNew, using a new OkHttpClient for each
     * call.
     */
    private void doPost(String path,String isShow) {
        OkHttpClient mOkHttpClent = new OkHttpClient();
        final File file = new File(path);
        //创建一个Request

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)//表单类型
                .addFormDataPart("file", new Date().getTime() + ".jpeg", RequestBody.create(MediaType.parse("image/jpeg"), file));
        RequestBody requestBody = builder.build();
        okhttp3.Request request = new okhttp3.Request.Builder().url(RetrofitManager.getBaseUrl() + "uploadImageNew").post(requestBody).build();
        Call call = mOkHttpClent.newCall(request);
        // enqueue runs these callbacks on an OkHttp background thread, so the toast and the list
        // changes are posted back with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The lists stay unchanged and the user is told.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(mContext, "图片上传失败");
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
                        Gson gson = new Gson();
                        CoverEntity coverEntity = gson.fromJson(body, CoverEntity.class);
                        // Only code 200 changes state; any other code leaves the lists as they
                        // were, with no message.
                        if (coverEntity.getCode() == 200) {
                            headerUrl = coverEntity.data.img_url;
                            // Both lists are cleared before the new URL is added, so they always
                            // hold the same single image at index 0.
                            mUpLoadImages.clear();
                            mShowImages.clear();
                                mUpLoadImages.add(headerUrl);
                            Image im = new Image();
                            im.setPath(headerUrl);
                            mShowImages .add(im);
                            // Redraws the strip with the one uploaded image followed by the add
                            // tile.
                            mEditAdapter.upData(mShowImages);
                        }
                    }
                });
            }
        });
    }
}
