/*
 * Collects an application made of a real name, an ID number, a phone number, a verification code
 * requested for that phone, and two ID photos, and submits it through ApplyAuthPresenter. Each
 * photo goes through a permission check, the image picker, onActivityResult and an upload. The
 * shared photoType field decides which of the two slots each result fills. The presenter answers
 * through msgSendSuccess, getPhotoUrl and getApplyCertifyResult, and the last of these shows a
 * result dialog. An AuthCloseEvent posted on EventBus closes the screen while the activity is
 * registered, from onStart until onDestroy.
 */
package com.selnelor.ui.auth.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.selnelor.R;
import com.selnelor.UserBean;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.BaseBean;
import com.selnelor.contract.ApplyAuthContract;
import com.selnelor.event.AuthCloseEvent;
import com.selnelor.presenter.ApplyAuthPresenter;
import com.selnelor.ui.auth.dialog.AuthResultDialogFragment;
import com.selnelor.ui.mine.fragment.activity.LoginActivity;
import com.selnelor.ui.publisharticle.selectimage.model.Image;
import com.selnelor.utils.imageLoader.GlideUtils;
import com.selnelor.utils.utils.FileUtil;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.Util;
import com.selnelor.utils.utils.view.IntentUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyAuthActivity extends BaseMVPActivity<ApplyAuthPresenter> implements ApplyAuthContract.View {
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final int SELECT_IMAGE_REQUEST = 17;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView mTvToolBarTitle;
    @BindView(R.id.et_real_name)
    AppCompatEditText mEtRealName;
    @BindView(R.id.et_id_num)
    AppCompatEditText mEtIdNum;
    @BindView(R.id.et_phone_num)
    AppCompatEditText mEtPhoneNum;
    @BindView(R.id.et_verification_code)
    AppCompatEditText mEtVerificationCode;
    @BindView(R.id.iv_id_positive)
    AppCompatImageView mIvIdPositive;
    @BindView(R.id.iv_id_negative)
    AppCompatImageView mIvIdNegative;
    /**
     * Set to this activity in initInjector, so later handlers can pass it wherever a context or
     * activity is needed.
     */
    private ApplyAuthActivity mContext;
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    /**
     * One value for each ID side. Each stays null until a photo is picked for that side.
     */
    private String mIdPositivePhotoUrl, mIdNegativePhotoUrl;
    /**
     * 0 means the positive side and 1 the negative side. It is set just before the picker opens
     * and read again when the pick and the upload come back, so it always names the side of the
     * most recent tap.
     */
    private int photoType;

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground but unregistering happens only in
        // onDestroy, so the check stops the activity from registering a second time.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthCloseEvent event) {
        // The annotation delivers the event on the main thread, so the activity can be closed
        // directly, the same way the toolbar back button closes it.
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_auth;
    }

    @Override
    protected void initInjector() {
        mContext = this;
        mPresenter = new ApplyAuthPresenter();
    }

    @Override
    protected void initView() {
        mTvToolBarTitle.setText(getString(R.string.apply_auth));
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_get_verification_code, R.id.iv_camera_id_positive, R.id.iv_camera_id_negative, R.id.tv_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                super.onBackPressed();
                break;
            case R.id.tv_get_verification_code:
                getVerificationCode();
                break;
            case R.id.iv_camera_id_positive:
                // photoType must be set before choicePhoto, because onActivityResult and
                // getPhotoUrl read it later to choose the slot.
                photoType = 0;
                choicePhoto();
                break;
            case R.id.iv_camera_id_negative:
                photoType = 1;
                choicePhoto();
                break;
            case R.id.tv_submit:
                applySubmit();
                break;
        }
    }

    private void getVerificationCode() {
        // requireNonNull throws if the field has no Editable. The trimmed text must pass isPhone
        // before any code request is sent.
        String MobileNo = Objects.requireNonNull(mEtPhoneNum.getText()).toString().trim();
        if (!Util.getInstance().isPhone(MobileNo)) {
            ToastUtils.showLong(getString(R.string.input_correct_phone_num));
            return;
        }
        mPresenter.getSendCode(MobileNo);
    }

    private void choicePhoto() {
        int permissionRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picker opens only when both storage permissions are already granted. Otherwise both
        // are requested and this tap ends without opening the picker.
        if (permissionRead == PackageManager.PERMISSION_GRANTED
                && permissionWrite == PackageManager.PERMISSION_GRANTED) {
            IntentUtil.INSTANCE.selectImage(mContext, true);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    private void applySubmit() {
        // The checks run in screen order and stop at the first empty value, so each tap shows at
        // most one toast. For example, an empty name and an empty ID number show only the name
        // prompt.
        String realName = Objects.requireNonNull(mEtRealName.getText()).toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showLong(getString(R.string.input_real_name));
            return;
        }
        String idNum = Objects.requireNonNull(mEtIdNum.getText()).toString().trim();
        if (TextUtils.isEmpty(idNum)) {
            ToastUtils.showLong(getString(R.string.input_id_num));
            return;
        }
        String phoneNum = Objects.requireNonNull(mEtPhoneNum.getText()).toString().trim();
        // Here the phone only has to be non-empty; its format is checked with isPhone only when a
        // code is requested.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showLong(getString(R.string.input_correct_phone_num));
            return;
        }
        String verificationCode = Objects.requireNonNull(mEtVerificationCode.getText()).toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showLong(getString(R.string.input_verification_code));
            return;
        }
        // These hold the local file path set when a photo is picked (so they count as present as
        // soon as a picture is chosen), replaced by the uploaded URL when the upload answers.
        if (TextUtils.isEmpty(mIdPositivePhotoUrl)) {
            ToastUtils.showLong(getString(R.string.upload_id_positive_photo));
            return;
        }
        if (TextUtils.isEmpty(mIdNegativePhotoUrl)) {
            ToastUtils.showLong(getString(R.string.upload_id_negative_photo));
            return;
        }
        UserBean userBean = SPUtils.getUser(mContext);
        String token = userBean.getToken();
        // With no stored token the login screen opens and nothing is submitted, and the values
        // typed so far stay in the fields.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            mPresenter.applyCertify(userBean.getMid(), realName, mIdPositivePhotoUrl, mIdNegativePhotoUrl, verificationCode, phoneNum);
        }
    }

    /**
     * 发送验证码成功
     */
    @Override
    public void msgSendSuccess() {
        ToastUtils.showLong(getString(R.string.msg_verification_code_send_success));
    }

    @Override
    public void getApplyCertifyResult(BaseBean baseBean) {
        AuthResultDialogFragment authResultDialogFragment;
        // Only code 200 builds the dialog with 0. Any other code, including other 2xx values,
        // builds it with 1.
        if (baseBean.getCode() == 200) {
            authResultDialogFragment = new AuthResultDialogFragment(0);
        } else {
            authResultDialogFragment = new AuthResultDialogFragment(1);
        }
        authResultDialogFragment.show(getSupportFragmentManager(), "auth_result");
    }

    @Override
    public void getPhotoUrl(String url) {
        // photoType is read when the reply arrives, so the URL goes to whichever side was tapped
        // last. It replaces the local path stored for that side in onActivityResult.
        if (photoType == 0) {
            mIdPositivePhotoUrl = url;
            GlideUtils.getInstance().with(mContext).displayImage(url, mIvIdPositive);
        } else {
            mIdNegativePhotoUrl = url;
            GlideUtils.getInstance().with(mContext).displayImage(url, mIvIdNegative);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_IMAGE_GET is handled here; any other request code gets only the superclass
        // handling.
        switch (requestCode) {
            case IntentUtil.REQUEST_IMAGE_GET:
                // Only the first picked image is used. With no images the method returns and both
                // slots keep their previous values.
                ArrayList<Uri> images = IntentUtil.INSTANCE.parseImages(data, -1);
                if (images.size() <= 0) return;
                String imagePath = FileUtil.getRealPathFromUri(mContext, images.get(0));
                // If the Uri cannot be turned into a file path, a toast is shown, no upload starts
                // and the slot keeps its earlier value.
                if (imagePath == null) {
                    ToastUtils.showLong(getString(R.string.photo_choice_fail));
                    return;
                }
                if (photoType == 0) {
                    mIdPositivePhotoUrl = imagePath;
                } else {
                    mIdNegativePhotoUrl = imagePath;
                }
                uploadImage(new File(imagePath));
                break;
        }
    }

    /**
     * 图片上传到服务器，获得图片在服务器的地址
     */
    private void uploadImage(File imgFile) {
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        // The MIME type comes from the file extension. For example, id.png gives png and then
        // image/png. When the extension is missing or unknown the lookup gives null, and
        // image/jpeg is used instead.
        String fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(imgFile.getPath()));
        if (fileType == null)
            fileType = "image/jpeg";
        RequestBody requestBody = RequestBody.create(MediaType.parse(fileType), imgFile);
        //对文件名utf-8编码
        try {
            // The key puts the encoded file name after a closing quote. For example, a file named
            // my id.jpg gives the key file"; filename="my+id.jpg, because URLEncoder turns the
            // space into a plus. If encoding throws, the map stays empty and uploadImg is still
            // called with it.
            hashMap.put("file\"; filename=\"" + URLEncoder.encode(imgFile.getName(), "utf-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mPresenter.uploadImg(hashMap);
    }
}
