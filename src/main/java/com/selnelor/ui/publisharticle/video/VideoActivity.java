/*
 * Publishes an edited video and manages the whole flow from one screen. On start it reads the
 * project config, the thumbnail path and the video size from the intent. It uploads the thumbnail
 * as the cover with a multipart OkHttp post, and composes the project into an mp4 file. When
 * composing completes, the file is registered with the media store, a thumbnail fetch starts, the
 * composer is released, and the presenter is asked for upload credentials. onVideoSuccess then
 * queues the file with the VOD upload client, whose start callback supplies the auth and address.
 * Submit needs both the cover URL and the credentials before it sends the publish request;
 * visibility and a chosen product come back through onActivityResult.
 */
package com.selnelor.ui.publisharticle.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIVodCompose;
import com.aliyun.svideo.base.Constants;
import com.aliyun.svideo.base.utils.VideoInfoUtils;
import com.aliyun.svideo.common.utils.DateTimeUtils;
import com.aliyun.svideo.common.utils.ThreadUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.common.utils.UriUtils;
import com.aliyun.svideo.editor.publish.ComposeFactory;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selnelor.R;
import com.selnelor.net.RetrofitManager;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.BaseBean;
import com.selnelor.bean.HomepageItemBean;
import com.selnelor.bean.PublishVideoBean;
import com.selnelor.bean.UpLoadVideoBean;
import com.selnelor.contract.PublishVideoContract;
import com.selnelor.presenter.PublishVideoPresenter;
import com.selnelor.ui.publish.dialog.ChoiceDialog;
import com.selnelor.ui.publish.shop.ChoiceGoodsActivity;
import com.selnelor.ui.publisharticle.activity.PublishFriendActivity;
import com.selnelor.utils.utils.SPUtils;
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

public class VideoActivity extends BaseMVPActivity<PublishVideoPresenter> implements PublishVideoContract.View {
    @BindView(R.id.video_title)
    EditText mVideoTitle;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mAppCompatImageViewLeft;
    @BindView(R.id.video_path)
    ImageView mVideoCover;
    @BindView(R.id.submit_video)
    TextView mSubMitVideo;
    @BindView(R.id.video_layout)
    RelativeLayout mVideoLayout;
    @BindView(R.id.article_text)
    TextView mArticleQuanxian;
    @BindView(R.id.tv_goods_count)
    TextView tv_goods_count;
    /**
     * Product picked through request 999 in onActivityResult; while it is null, submit sends an
     * empty product id list and an empty product type.
     */
    private HomepageItemBean.DataBean selectedBean;
    private Context mContext;
    private AliyunIThumbnailFetcher aliyunIThumbnailFetcher;

    public String userName;
    /**
     * Width and height come from the intent and size the frames asked of the thumbnail fetcher
     * after composing finishes.
     */
    private int videoWidth;
    private int videoHeight;
    private AsyncTask<String, Void, Bitmap> mAsyncTaskOnCreate;

    public static final String KEY_PARAM_THUMBNAIL = "svideo_thumbnail";
    public static final String KEY_PARAM_CONFIG = "project_json_path";
    public static final String KEY_PARAM_VIDEO_WIDTH = "key_param_video_width";
    public static final String KEY_PARAM_VIDEO_HEIGHT = "key_param_video_height";
    public static final String KEY_PARAM_VIDEO_RATIO = "key_param_video_ratio";
    /**
     * 封面的时候使用，生成的像素是标准比例
     */
    private String mThumbnailPath = "";
    /**
     * 最终合成的视频路径
     */
    private String mOutputPath = "";
    /**
     * Project JSON path from the intent, given to mCompose.compose as the source to compose.
     */
    private String config;
    /**
     * Created in initPath, then released and nulled on compose error, on compose completion or in
     * onDestroy; the null checks stop a second release after one of these has run.
     */
    private AliyunIVodCompose mCompose;
    /**
     * 合成是否已经完成。mCompose.compose执行后，并不一定会立即执行完成。
     */
    private boolean mComposeCompleted;
    //1 公开 2 好友可见 3 仅自己
    private String mViewPermission = "1";
    /**
     * Stays empty until the cover upload in doPost returns code 200; submit refuses to publish
     * while it is empty.
     */
    private String mHeaderUrl = "";
    /**
     * Credential response stored in onVideoSuccess; its data supplies the video id for publishing
     * and the auth and address for the upload client.
     */
    private UpLoadVideoBean upLoadVideoBean;
    /**
     * Created at the end of initPath, and only when compose returned zero.
     */
    private VODUploadClient uploader;

    /**
     * Most upload events only log; the upload depends on the credentials in upLoadVideoBean, which
     * onVideoSuccess stores before it starts the client.
     */
    VODUploadCallback callback = new VODUploadCallback() {

        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            OSSLog.logDebug("onsucceed ------------------" + info.getFilePath());
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            OSSLog.logError("onfailed ------------------ " + info.getFilePath() + " " + code + " " + message);
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            OSSLog.logDebug("onProgress ------------------ " + info.getFilePath() + " " + uploadedSize + " " + totalSize);
        }

        @Override
        public void onUploadTokenExpired() {
            OSSLog.logError("onExpired ------------- ");
            // Resumes with the auth already held in upLoadVideoBean; no new credential is
            // requested here.
            String uploadAuth = upLoadVideoBean.getData().getUploadAuth();
            uploader.resumeWithAuth(uploadAuth);
        }

        @Override
        public void onUploadRetry(String code, String message) {
            OSSLog.logError("onUploadRetry ------------- ");
        }

        @Override
        public void onUploadRetryResume() {
            OSSLog.logError("onUploadRetryResume ------------- ");
        }

        @Override
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {
            OSSLog.logError("onUploadStarted ------------- ");
            // Each file gets its auth and address when it starts, so upLoadVideoBean must be set
            // before uploader.start() is called.
            uploader.setUploadAuthAndAddress(uploadFileInfo, upLoadVideoBean.getData().getUploadAuth(), upLoadVideoBean.getData().getUploadAddress());
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_main;
    }

    @Override
    protected void initInjector() {
        mPresenter = new PublishVideoPresenter();
    }

    @Override
    protected void initView() {
        // Kept for the toasts and SPUtils reads made from listeners and callbacks.
        this.mContext = this;
        ARouter.getInstance().inject(this);
        config = getIntent().getStringExtra(KEY_PARAM_CONFIG);
        mThumbnailPath = getIntent().getStringExtra(KEY_PARAM_THUMBNAIL);
        // A missing extra gives 0.
        videoWidth = getIntent().getIntExtra(KEY_PARAM_VIDEO_WIDTH, 0);
        videoHeight = getIntent().getIntExtra(KEY_PARAM_VIDEO_HEIGHT, 0);
        mTvToolbarTitle.setText("视频");
        mAppCompatImageViewLeft.setBackgroundResource(R.mipmap.ic_back_);
        mAppCompatImageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the visibility chooser with the current value; onActivityResult accepts
                // the answer only if the chooser replies with this same code.
                Intent intent = new Intent(VideoActivity.this, PublishFriendActivity.class);
                intent.putExtra("num", mViewPermission);
                startActivityForResult(intent, PublishFriendActivity.RESULT_CODE);
            }
        });

        findViewById(R.id.rl_interaction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChoiceDialog choiceDialog = new ChoiceDialog(VideoActivity.this);
                choiceDialog.builder();
                // Product picking uses request code 999, which onActivityResult matches to read
                // the chosen product.
                choiceDialog.setProductClickListener(() -> ChoiceGoodsActivity.startActivityForResult(VideoActivity.this, 999));
                choiceDialog.show();
            }
        });

        // The cover upload starts at once from the thumbnail path and runs alongside composing;
        // submit cannot publish until it returns a URL.
        doPost(mThumbnailPath);

        initPath();

    }
    private void initPath() {
        aliyunIThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(getApplicationContext());
        String time = DateTimeUtils.getDateTimeFromMillisecond(System.currentTimeMillis());
        // The output name is the current date-time followed by "-compose.mp4" in the directory
        // from Constants, so each run writes a new file.
        mOutputPath = Constants.SDCardConstants.getDir(this) + time + "-compose.mp4";
        // compose returns at once; progress, error and completion arrive later through mCallback.
        int ret = mCompose.compose(config, mOutputPath, mCallback);
        // A nonzero return means composing did not start; returning here leaves the submit button
        // without a listener, and no upload client is created.
        if (ret != 0) {
            return;
        }
        mSubMitVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showLoading() runs before the checks below, so a check that returns early hides
                // the loading view again.
                showLoading();
                if (mHeaderUrl.equals("")) {
                    ToastUtils.show(VideoActivity.this, "请等待图片上传");
                    hideLoading();
                    return;
                }
                PublishVideoBean publishVideoBean = new PublishVideoBean();
                // Member id from shared preferences, defaulting to empty; the "" prefix turns the
                // stored object into a String.
                String mid = "" + SPUtils.getParam(mContext, "mid", "");
                publishVideoBean.setMid(mid);
                // Both the credential response and its data must have arrived through
                // onVideoSuccess, which happens only after composing completes.
                if (upLoadVideoBean == null) {
                    ToastUtils.show(VideoActivity.this, "请等待上传凭证");
                    hideLoading();
                    return;
                }

                if (upLoadVideoBean.getData() == null) {
                    ToastUtils.show(VideoActivity.this, "请等待上传凭证");
                    hideLoading();
                    return;
                }

                // The video id from the credential response links this post to the uploaded file.
                publishVideoBean.setVideo_id(upLoadVideoBean.getData().getVideoId());
                ArrayList<String> pictures = new ArrayList<>();
                pictures.add(mHeaderUrl);
                publishVideoBean.setPicture(pictures);
                String title = mVideoTitle.getText().toString().trim();
                publishVideoBean.setTitle(title);
                if (selectedBean != null) {
                    ArrayList<String> productId = new ArrayList<>();
                    productId.add(selectedBean.getProduct_pk());
                    publishVideoBean.setProduct_ids(productId);
                    publishVideoBean.setProduct_type(selectedBean.getProduct_type());
                } else {
                    publishVideoBean.setProduct_ids(new ArrayList<>());
                    publishVideoBean.setProduct_type("");
                }
                publishVideoBean.setProduct_name("");
                // The category is always "1", and the product name and publish area are sent
                // empty.
                publishVideoBean.setCate_id("1");
                // Any mViewPermission other than "1", "2" or "3" leaves the view permission unset.
                if (mViewPermission.equals("1")) {
                    publishVideoBean.setView_permission("1");
                } else if (mViewPermission.equals("2")) {
                    publishVideoBean.setView_permission("2");
                } else if (mViewPermission.equals("3")) {
                    publishVideoBean.setView_permission("3");
                }
                publishVideoBean.setPublish_area("");
                // The presenter replies through onSuccess or onError, and each of them hides the
                // loading view.
                mPresenter.submitVideoList(publishVideoBean);
            }
        });
        uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.init(callback);
    }

    @Override
    public void onError(String error) {
        // Shows the presenter's error text and hides the loading view that submit showed.
        ToastUtils.show(mContext, error);
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // A composition still running stops with its composer; the fetcher frees its decoder.
        if (mCompose != null) {
            mCompose.release();
            mCompose = null;
        }
        aliyunIThumbnailFetcher.release();
        super.onDestroy();
    }

    @Override
    public void onSuccess(BaseBean data) {
        hideLoading();
        // Code 200 shows a success toast and any other code shows the server message; the activity
        // finishes in both cases.
        if (data.getCode() == 200) {
            ToastUtils.show(mContext, "发布成功");
        } else {
            ToastUtils.show(mContext, data.getMsg());
        }
        finish();
    }

    @Override
    public void onVideoSuccess(UpLoadVideoBean data) {
        // Stored before uploader.start() because onUploadStarted reads the auth and address from
        // it.
        this.upLoadVideoBean = data;
        String filePath = mOutputPath;
        VodInfo vodInfo = new VodInfo();
        // The title, description, category 19 and empty tags are fixed values sent with every
        // upload.
        vodInfo.setTitle("标题");
        vodInfo.setDesc("描述.");
        vodInfo.setCateId(19);
        vodInfo.setTags(new ArrayList<>());
        // Queues the composed output file; this runs only after onComposeCompleted has written
        // that file and made the presenter request that leads here.
        uploader.addFile(filePath, vodInfo);
        uploader.start();
    }

    private AliyunIComposeCallBack mCallback = new AliyunIComposeCallBack() {
        @Override
        public void onComposeError(int errorCode) {
            // Release runs on the UI thread, the same thread as the release and null check in
            // onDestroy.
            VideoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mCompose != null) {
                        mCompose.release();
                        mCompose = null;
                    }
                }
            });

        }

        @Override
        public void onComposeProgress(final int progress) {
            VideoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onComposeCompleted() {
            // On Android Q and later the file is saved to MediaStore on a worker thread; earlier
            // versions have the media scanner index the path as video/mp4.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ThreadUtils.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        UriUtils.saveVideoToMediaStore(VideoActivity.this, mOutputPath);
                    }
                });
            } else {
                MediaScannerConnection.scanFile(VideoActivity.this.getApplicationContext(),
                        new String[]{mOutputPath}, new String[]{"video/mp4"}, null);
            }

            mComposeCompleted = true;
            // The source spans 0 to Integer.MAX_VALUE, which covers the whole composed file.
            aliyunIThumbnailFetcher.addVideoSource(mOutputPath, 0, Integer.MAX_VALUE, 0);
            aliyunIThumbnailFetcher.setParameters(videoWidth, videoHeight,
                    AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.SCALE, 8);
            //异步执行ThumbnailFetcher，是可以马上发起

            requestThumbnailImage(0);

            // The composer is freed as soon as its output is written, so onDestroy later finds it
            // null.
            VideoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mCompose != null) {
                        mCompose.release();
                        mCompose = null;
                    }
                }
            });
            //输出视频信息到控制台
            VideoInfoUtils.printVideoInfo(mOutputPath);
            // Asks the presenter for upload credentials for the composed file; the reply arrives
            // in onVideoSuccess, which starts the upload.
            mPresenter.getUpLoadVideoList("nameVideo", mOutputPath, "", "");
        }
    };

    /**
     * The first request is at time 0; each later request moves mRequestTime forward by mInterval ms,
     * giving 1, 101, 201 and so on.
     */
    private AliyunIThumbnailFetcher.OnThumbnailCompletion mThumbnailCallback = new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
        /**
         * 当前请求的时间点
         */
        private int mRequestTime = 1;
        /**
         * 获取下一帧的时间，是基于当前帧的偏移时间，单位ms
         */
        private int mInterval = 100;

        @Override
        public void onThumbnailReady(Bitmap frameBitmap, long time) {
            // A frame that is not null and not recycled only logs, and no further request is made;
            // a null or recycled frame moves the time forward by mInterval and asks again, so
            // retries go on only while frames come back unusable.
            if (frameBitmap != null && !frameBitmap.isRecycled()) {
                Log.e("frameBitmap", "isRecycled");
            } else {
                mRequestTime += mInterval;
                requestThumbnailImage(mRequestTime);
            }
        }

        @Override
        public void onError(int errorCode) {
            // A fetch error shows a toast and makes no further request.
            ToastUtils.show(VideoActivity.this, R.string.alivc_editor_cover_fetch_cover_error);
        }
    };

    /**
     * 请求指定时间点的缩略图
     */
    private void requestThumbnailImage(int time) {
        Log.e("frameBitmap", "requestThumbnailImage" + time);
        // Wraps the single time in an array; the result arrives in mThumbnailCallback.
        aliyunIThumbnailFetcher.requestThumbnailImage(new long[]{time}, mThumbnailCallback);
    }

    private void doPost(String imagePath) {
        OkHttpClient mOkHttpClent = new OkHttpClient();
        File file = new File(imagePath);
        // The cover is sent as the multipart form field "file", named with the current epoch
        // milliseconds plus ".jpeg", and posted to the base URL plus "uploadImageNew".
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", new Date().getTime() + ".jpeg", RequestBody.create(MediaType.parse("image/jpeg"), file));

        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(RetrofitManager.getBaseUrl() + "uploadImageNew")
                .post(requestBody)
                .build();
        Call call = mOkHttpClent.newCall(request);
        // enqueue runs the request asynchronously, and its callbacks run off the UI thread, so all
        // UI work is posted back with runOnUiThread.
        call.enqueue(new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(VideoActivity.this, "封面上传失败");
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // response.body().string() can be read only once, and is read here on the OkHttp
                // callback thread, not the UI thread.
                String body = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A code other than 200 leaves mHeaderUrl unchanged.
                        CoverEntity coverEntity = new Gson().fromJson(body, CoverEntity.class);
                        // The image URL is read from the parsed CoverEntity only when its code is
                        // 200.
                        if (coverEntity.getCode() == 200) {
                            String headerUrl = coverEntity.data.img_url;
                            VideoActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.with(VideoActivity.this).load(headerUrl).into(mVideoCover);
                                    // Setting mHeaderUrl is what lets the submit button go past
                                    // its first check.
                                    mHeaderUrl = headerUrl;
                                    hideLoading();
                                }
                            });
                        } else {
                            ToastUtils.show(VideoActivity.this, "封面上传失败");
                        }
                    }
                });

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The visibility result is accepted only when both the request code and the result code
        // equal PublishFriendActivity.RESULT_CODE.
        if ((requestCode == PublishFriendActivity.RESULT_CODE) && (resultCode == PublishFriendActivity.RESULT_CODE)) {
            mViewPermission = data.getStringExtra("num");
            // An empty answer resets the value to public, "1", and leaves the label unchanged; a
            // value other than 1 to 3 is kept but also leaves the label unchanged.
            if (!mViewPermission.equals("")) {
                if (mViewPermission.equals("1")) {
                    mArticleQuanxian.setText("公开");
                } else if (mViewPermission.equals("2")) {
                    mArticleQuanxian.setText("好友可见");
                } else if (mViewPermission.equals("3")) {
                    mArticleQuanxian.setText("仅自己");
                }
            } else {
                mViewPermission = "1";
            }
        } else if (requestCode == 999 && data != null) {
            // The product is read from the "product" extra; the goods count label is visible only
            // when a product came back.
            selectedBean = data.getParcelableExtra("product");
            if (selectedBean == null) {
                tv_goods_count.setVisibility(View.GONE);
            } else {
                tv_goods_count.setVisibility(View.VISIBLE);
            }
        }

    }

}
