/*
 * Routes the settings rows. Back closes the screen; the agreement and policy rows open one text
 * screen with a "type" extra; the authentication row opens the application screen; log out clears
 * the session and then broadcasts it.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.ui.auth.Activity.ApplyAuthActivity;
import com.selnelor.ui.mine.fragment.fragment.Message;
import com.selnelor.utils.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings, opened from the Mine drawer: the user agreement, the privacy policy, the application
 * for authentication and log out.
 * Log out forgets the saved session and posts "logout", on which the Mine, Message and Attention
 * tabs show their logged-out state.
 */
public class MineSettingctivity extends BaseMVPActivity implements View.OnClickListener {
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.rl_agreement)
    RelativeLayout mRlAgreement;
    @BindView(R.id.rl_policy)
    RelativeLayout mRlPolicy;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        mTvToolbarTitle.setText(R.string.s2_title_setting);
        mIvToolbarLeft.setImageResource(R.mipmap.ic_back_);
        mIvToolbarLeft.setOnClickListener(this);
        mRlAgreement.setOnClickListener(this);
        mRlPolicy.setOnClickListener(this);
        // The authentication row has no bound field and is looked up directly here. Its id must
        // stay in the layout, because findViewById returns null for a missing id and this line
        // then throws.
        findViewById(R.id.rl_auth).setOnClickListener(this);
        mTvLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_agreement:
            case R.id.rl_policy:
                Intent intent = new Intent(this, AgreementPolicyActivity.class);
                // The extra is "agreement" for the agreement row and "policy" otherwise, the
                // values AgreementPolicyActivity compares against.
                intent.putExtra("type", v.getId() == R.id.rl_agreement ? "agreement" : "policy");
                startActivity(intent);
                break;
            case R.id.rl_auth:
                startActivity(new Intent(this, ApplyAuthActivity.class));
                break;
            case R.id.tv_logout:
                // The session is cleared before the event is posted, so any listener that reads
                // the saved user during the post finds it gone.
                SPUtils.clearUser(this);
                EventBus.getDefault().post(new Message("logout"));
                finish();
                break;
        }
    }
}
