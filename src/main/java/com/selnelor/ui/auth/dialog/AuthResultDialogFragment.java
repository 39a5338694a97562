/*
 * Shows the outcome of an authentication attempt in a centered dialog. One result code picks the
 * icon, both tip texts and the button label: 0 gives the success set and any other value gives the
 * failure set. initView runs after the views are bound and reloads the code from the arguments, so
 * the arguments win over the field. On the main button, success posts an AuthCloseEvent on the
 * default EventBus before dismissing, while failure and the close icon only dismiss.
 */
package com.selnelor.ui.auth.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnelor.R;
import com.selnelor.base.BaseCenterDialogFragment;
import com.selnelor.event.AuthCloseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 认证结果提示框
 */
public class AuthResultDialogFragment extends BaseCenterDialogFragment {

    @BindView(R.id.iv_auth_result)
    AppCompatImageView mIvAuthResult;
    @BindView(R.id.tv_auth_tips)
    AppCompatTextView  mTvAuthTips;
    @BindView(R.id.tv_to_examine)
    AppCompatTextView  mTvToExamine;
    @BindView(R.id.tv_btn)
    AppCompatTextView  mTvBtn;

    private int mAuthResult;

    /**
     * mAuthResult selects every text and image in this dialog; 0 means success and any other value
     * is treated as failure. It is kept in the arguments too, so a fragment the system recreates
     * through the empty constructor reads it back.
     */
    public AuthResultDialogFragment(int authResult) {
        mAuthResult = authResult;
        Bundle args = new Bundle();
        args.putInt("auth_result", authResult);
        setArguments(args);
    }

    /**
     * Left empty for system recreation; with no arguments the code keeps its default 0 and the
     * dialog shows the success state.
     */
    public AuthResultDialogFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_auth_result;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is missing, which also selects the success
            // state.
            mAuthResult = getArguments().getInt("auth_result");
        }
        mIvAuthResult.setImageResource(mAuthResult == 0 ? R.drawable.ic_correct : R.drawable.ic_error);
        mTvAuthTips.setText(getString(mAuthResult == 0 ? R.string.auth_success_tips : R.string.auth_fail_tips));
        mTvToExamine.setText(getString(mAuthResult == 0 ? R.string.to_examine_success_tips : R.string.to_examine_fail_tips));
        mTvBtn.setText(getString(mAuthResult == 0 ? R.string.i_got_it : R.string.reset_auth));
    }

    @OnClick({R.id.iv_close, R.id.tv_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_btn:
                if (mAuthResult == 0) {
                    // Only the success path tells other subscribers to close; the failure button
                    // just closes this dialog.
                    EventBus.getDefault().post(new AuthCloseEvent());
                }
                dismiss();
                break;


        }
    }

}
