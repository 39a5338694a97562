/*
 * Runs the invite-code step. The user enters an inviter ID or phone, and `next_step` sends it to
 * `RegisterPresenter.getInvite`. When the presenter reports `onSuccess`, the returned mid is bound
 * to the current user's mid through `getBind`. On `onSuccessNoData` a confirmation dialog appears.
 * Skip, back and that dialog's confirm button all post a `Message` carrying "finish", open
 * MainActivity and close this screen. The activity registers with the default EventBus in
 * `onCreate` and unregisters in `onDestroy`.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.selnelor.MainActivity;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.response.ResponsePermission;
import com.selnelor.contract.RegisterContract;
import com.selnelor.presenter.RegisterPresenter;
import com.selnelor.ui.mine.fragment.bean.SendCodeBean;
import com.selnelor.ui.mine.fragment.bean.WxLoginBean;
import com.selnelor.ui.mine.fragment.fragment.Message;
import com.selnelor.utils.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InviteActivity extends BaseMVPActivity<RegisterPresenter> implements RegisterContract.View, View.OnClickListener {

    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mAppCompatImageViewLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.iv_toolbar_right)
    AppCompatImageView mIvToolBarRight;
    @BindView(R.id.next_step)
    RelativeLayout mNextStep;
    @BindView(R.id.invite_phone)
    EditText mInvitePhone;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView mTvToolbarRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_invite;
    }

    @Override
    protected void initInjector() {
        mPresenter = new RegisterPresenter();
    }

    @Override
    protected void initView() {
        // The toolbar shows a text "skip" button on the right in place of the right-hand icon.
        mTvToolbarTitle.setText("填写邀请码");
        mIvToolBarRight.setVisibility(View.GONE);
        mTvToolbarRight.setVisibility(View.VISIBLE);
        mTvToolbarRight.setText("跳过");
        mAppCompatImageViewLeft.setBackgroundResource(R.mipmap.ic_back_);

        // Back, skip and next all route to `onClick` below.
        mAppCompatImageViewLeft.setOnClickListener(this);
        mTvToolbarRight.setOnClickListener(this);
        mNextStep.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Skip and back fall through to the same branch: open MainActivity, post a `Message`
            // carrying "finish" to EventBus subscribers, and close this screen without binding an
            // inviter.
            case R.id.tv_toolbar_right:
            case R.id.iv_toolbar_left:
                startActivity(new Intent(this, MainActivity.class));
                EventBus.getDefault().post(new Message("finish"));
                finish();
                break;
            case R.id.next_step:
                // An empty entry is rejected with a toast before any request is made.
                if (TextUtils.isEmpty(mInvitePhone.getText().toString())) {
                    ToastUtils.show(this, "请输入邀请人ID/手机号");
                    return;
                }
                mPresenter.getInvite(mInvitePhone.getText().toString());
                break;
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSuccessNoData() {
        showDialog();
    }

    @Override
    public void onSuccess(SendCodeBean.DataBean data) {

        // The logged-in user's mid is stored as a String and parsed here; a non-numeric value
        // makes `parseInt` throw NumberFormatException.
        mPresenter.getBind(Integer.parseInt(SPUtils.getUser(this).getMid()), data.getMid());
    }

    @Override
    public void onWechatLoginSuccess(WxLoginBean bean) {

    }

    @Override
    public void codeError(String error) {

    }

    @Override
    public void onSuccessIsAnchor(ResponsePermission response) {
        SPUtils.putParam(this, "is_anchor", response.getData().getIs_anchor() + "");
    }

    @Override
    public void onSuccessIsAnchor(SendCodeBean response) {
        SPUtils.putParam(this, "is_anchor", response.getData().getIs_anchor() + "");
    }

    @Override
    public void onVerifyCode(String hasMember) {

    }

    @Subscribe
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration happens before `super.onCreate` and is paired with the unregister in
        // `onDestroy`, so the bus does not keep delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Subscribe
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    private void showDialog() {
        // A new dialog is built on each call. The confirm listener captures this local, which is
        // why it can cancel the dialog itself.
        Dialog bottomDialog = new Dialog(this, R.style.AlertDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_invite, null);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming posts the same "finish" message and opens MainActivity, as skip does.
                // It then cancels the dialog before finishing this activity.
                EventBus.getDefault().post(new Message("finish"));
                startActivity(new Intent(InviteActivity.this, MainActivity.class));
                bottomDialog.cancel();
                finish();
            }
        });
        //将布局设置给Dialog
        bottomDialog.setContentView(contentView);
        // As in the purchase dialog, layout params exist only after `setContentView`. The content
        // is stretched to the screen width, and the window is centred horizontally.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        bottomDialog.show();
    }
}
