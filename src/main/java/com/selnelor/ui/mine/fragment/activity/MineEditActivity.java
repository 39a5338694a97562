/*
 * Loads the signed-in user's profile into a form, lets the user change it and saves it through the
 * presenter. initView reads the user's id from the saved session and requests the profile, which
 * arrives in onSuccess and fills the fields. A picked picture comes back through onActivityResult
 * and goes to uploadAvatar; the address the upload returns is kept in mHeaderUrl, which the save
 * request and the stored session both use later. A successful save stores the new name and
 * picture, posts "refresh" and closes the screen.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.contract.MineEditContract;
import com.selnelor.net.RetrofitManager;
import com.selnelor.presenter.MineEditPresenter;
import com.selnelor.rx.RxSchedulers;
import com.selnelor.ui.mine.fragment.bean.MineUserInfoBean;
import com.selnelor.ui.mine.fragment.fragment.Message;
import com.selnelor.utils.ToastUtil;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.Util;
import com.selnelor.utils.utils.view.IntentUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Edit my profile (from the Mine tab's edit button): avatar, nickname, sex, birthday, whether my
 * services show, and the introduction. A picked avatar is uploaded at once and set as the profile
 * picture; the save sends every field, and on success the Mine tab is told to "refresh".
 */
public class MineEditActivity extends BaseMVPActivity<MineEditPresenter> implements MineEditContract.View, View.OnClickListener {
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvToolbarRight;
    @BindView(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @BindView(R.id.iv_avatar)
    AppCompatImageView mIvAvatar;
    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @BindView(R.id.rg_sex)
    RadioGroup mRgSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.cb_show_service)
    CheckBox mCbShowService;
    @BindView(R.id.et_content)
    EditText mEtContent;

    /**
     * Sex as the server keeps it: 0 not given, 1 male, 2 female.
     */
    private static final int SEX_MALE = 1;
    private static final int SEX_FEMALE = 2;

    /**
     * The signed-in user's id from the saved session. The profile request gets it twice, and every
     * save and picture update names it.
     */
    private String mId;
    /**
     * Address of the current profile picture. It starts empty, so a save sent before the profile
     * loads carries "" rather than null. The loaded address or a fresh upload replaces it.
     */
    private String mHeaderUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_edit;
    }

    @Override
    protected void initInjector() {
        mPresenter = new MineEditPresenter();
    }

    @Override
    protected void initView() {
        mId = SPUtils.getUser(this).getMid();
        mTvToolbarTitle.setText(R.string.s2_title_mine_edit);
        mTvToolbarRight.setText(R.string.s2_save);
        mIvToolbarLeft.setImageResource(R.mipmap.ic_back_);
        mIvToolbarLeft.setOnClickListener(this);
        mTvToolbarRight.setOnClickListener(this);
        mRlAvatar.setOnClickListener(this);
        mTvBirthday.setOnClickListener(this);
        // The answer arrives in onSuccess, which fills the form.
        mPresenter.getUserInfo(mId, mId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_avatar:
                // The chosen picture comes back in onActivityResult under
                // IntentUtil.REQUEST_IMAGE_GET.
                IntentUtil.INSTANCE.selectImage(this, false);
                break;
            case R.id.tv_birthday:
                pickBirthday();
                break;
            case R.id.tv_toolbar_right:
                String nickname = mEtNickname.getText().toString().trim();
                // The nickname is the only required field; an empty or all-blank one stops the
                // save with a hint toast.
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtil.showShort(R.string.s2_nickname_hint);
                    return;
                }
                // 0 is sent when neither button is checked, which stays the case unless the loaded
                // profile or the user checks one.
                int sex = 0;
                if (mRgSex.getCheckedRadioButtonId() == R.id.rb_male) {
                    sex = SEX_MALE;
                } else if (mRgSex.getCheckedRadioButtonId() == R.id.rb_female) {
                    sex = SEX_FEMALE;
                }
                // The birthday is sent as it is shown: yyyy-MM-dd after a pick, or whatever text
                // the profile returned. Show-service is sent as 1 or 0 from the checkbox.
                mPresenter.getSave(mId, mHeaderUrl, nickname, sex, mTvBirthday.getText().toString(),
                        mCbShowService.isChecked() ? 1 : 0, mEtContent.getText().toString().trim());
                break;
        }
    }

    /**
     * Picks the birthday, starting from the one shown (yyyy-MM-dd) or from today.
     */
    private void pickBirthday() {
        Calendar calendar = Calendar.getInstance();
        // A shown "1990-05-17" splits into three parts and sets 17 May 1990. Empty text or any
        // other shape leaves the calendar at today.
        String[] shown = mTvBirthday.getText().toString().split("-");
        if (shown.length == 3) {
            try {
                // All three parts are parsed before set runs, so a non-numeric part throws first
                // and leaves today in place. Calendar months count from 0, so "05" becomes 4.
                calendar.set(Integer.parseInt(shown[0]), Integer.parseInt(shown[1]) - 1, Integer.parseInt(shown[2]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The dialog's month is 0-based and is shifted up by one for display: a pick of (1990, 4,
        // 17) shows as 1990-05-17. Locale.US keeps the digits ASCII so the split above can parse
        // them back.
        new DatePickerDialog(this, (view, year, month, dayOfMonth) ->
                mTvBirthday.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick, is ignored.
        if (requestCode == IntentUtil.REQUEST_IMAGE_GET && resultCode == RESULT_OK) {
            ArrayList<Uri> images = IntentUtil.INSTANCE.parseImages(data, 1);
            // An empty result uploads nothing.
            if (images.size() > 0) {
                uploadAvatar(images.get(0));
            }
        }
    }

    /**
     * Posts the picked picture to the upload URL, shows the address it comes back under and makes
     * it the profile picture on the server.
     */
    private void uploadAvatar(final Uri uri) {
        // fromCallable waits until subscription to read the file, and subscribeOn puts that read
        // on the io scheduler instead of the main thread. bindToLife ties the request to the
        // activity's life.
        Observable.fromCallable(() -> readImage(uri))
                .subscribeOn(Schedulers.io())
                .flatMap(body -> {
                    Map<String, RequestBody> parts = new HashMap<>();
                    // The map key becomes the part's name in the multipart header. The quote and
                    // semicolon inside the key end that name and append a filename, so the part is
                    // described as name "file" with filename "avatar.jpg".
                    parts.put("file\"; filename=\"avatar.jpg", body);
                    return RetrofitManager.createApi2().uploadImg(parts);
                })
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLife())
                .subscribe(bean -> {
                    // On success the new address is shown at once and then set as the profile
                    // picture on the server. It is also kept for the later save.
                    if (Util.getInstance().isRequestSuccess(bean, bean.getCode())) {
                        mHeaderUrl = bean.getData().getImg_url();
                        showAvatar();
                        mPresenter.getUpLoad(mId, mHeaderUrl);
                    } else {
                        // A refusal from the server shows its message. A thrown error, such as an
                        // unreadable file or a failed request, shows a generic failure text
                        // instead.
                        onError(bean.getMsg());
                    }
                }, throwable -> onError(getString(R.string.base_error_do_something_fail)));
    }

    /**
     * Reads the whole picture into memory and wraps it as a request body. The body is typed with
     * the content resolver's MIME type, or with image/jpeg when the resolver reports none.
     */
    private RequestBody readImage(Uri uri) throws IOException {
        String type = getContentResolver().getType(uri);
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // openInputStream can return null; turning that into an IOException sends the upload
            // to its error handler.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return RequestBody.create(MediaType.parse(type != null ? type : "image/jpeg"), out.toByteArray());
        }
    }

    private void showAvatar() {
        // Draws the picture at mHeaderUrl cropped to a circle.
        Glide.with(this).load(mHeaderUrl)
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .into(mIvAvatar);
    }

    @Override
    public void onSuccess(MineUserInfoBean.DataBean data) {
        // A missing address becomes "", so a later save sends "" rather than null.
        mHeaderUrl = data.getHeader_url() == null ? "" : data.getHeader_url();
        showAvatar();
        mEtNickname.setText(data.getNickname());
        // With sex 0 neither button is checked here, so the save sends 0 again unless the user
        // picks one.
        if (data.getSex() == SEX_MALE) {
            mRgSex.check(R.id.rb_male);
        } else if (data.getSex() == SEX_FEMALE) {
            mRgSex.check(R.id.rb_female);
        }
        mTvBirthday.setText(data.getBirthday());
        // Only the value 1 ticks the box; any other value leaves it clear.
        mCbShowService.setChecked(data.getShow_service() == 1);
        mEtContent.setText(data.getContent());
    }

    @Override
    public void onError(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void onSuccessData(String msg) {
        // The saved name and picture are what the rest of the app shows for this user.
        SPUtils.putParam(this, "nickname", mEtNickname.getText().toString().trim());
        // The name is read from the field again, so it is the text there when the answer arrives.
        SPUtils.putParam(this, "headerurl", mHeaderUrl);
        ToastUtil.showShort(msg);
        EventBus.getDefault().post(new Message("refresh"));
        finish();
    }
}
