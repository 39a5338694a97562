/*
 * Shows either the privacy policy or the user agreement, both taken from string resources,
 * depending on the "type" extra. The back button finishes the screen.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;

/**
 * Shows the user agreement or the privacy policy: the extra "type" is "agreement" or "policy",
 * as the login, register and bind screens and the settings pass it.
 */
public class AgreementPolicyActivity extends BaseMVPActivity {
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement_policy;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        mIvToolbarLeft.setImageResource(R.mipmap.ic_back_);
        mIvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the exact value "policy" picks the policy. "agreement", any other value or a
        // missing extra all fall through to the agreement, and TextUtils.equals accepts the null
        // of a missing extra without throwing.
        if (TextUtils.equals(getIntent().getStringExtra("type"), "policy")) {
            mTvToolbarTitle.setText(R.string.s2_policy);
            mTvContent.setText(R.string.s2_policy_text);
        } else {
            mTvToolbarTitle.setText(R.string.s2_agreement);
            mTvContent.setText(R.string.s2_agreement_text);
        }
    }
}
