package com.selnelor.ui.publisharticle.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;

/**
 * Chooses who may see a publication. In: "num", the current choice. A tap on a choice answers
 * with result code {@link #RESULT_CODE} and "num": "1" public (公开), "2" friends (好友可见),
 * "3" only me (仅自己). Backing out answers nothing.
 */
public class PublishFriendActivity extends BaseMVPActivity {

    /** Result code the publish screens wait for (they also use it as request code). */
    public static final int RESULT_CODE = 12;

    /**
     * Parallel arrays: ROWS[i] and CHECKS[i] belong to the same choice, and index i answers "num"
     * i + 1. Reordering one array means reordering the other.
     */
    private static final int[] ROWS = {R.id.publish_friend_open, R.id.publish_friend_friend, R.id.publish_friend_private};
    private static final int[] CHECKS = {R.id.publish_friend_open_check, R.id.publish_friend_friend_check, R.id.publish_friend_private_check};

    @Override
    protected int getLayoutId() {
        return R.layout.publish_friend_activity;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView() {
        AppCompatImageView back = findViewById(R.id.iv_toolbar_left);
        back.setBackgroundResource(R.mipmap.ic_back_);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.publish_friend_title);
        // A missing or unknown "num" leaves every check hidden. INVISIBLE keeps the row layout
        // unchanged.
        String current = getIntent().getStringExtra("num");
        for (int i = 0; i < ROWS.length; i++) {
            String num = String.valueOf(i + 1);
            findViewById(CHECKS[i]).setVisibility(num.equals(current) ? View.VISIBLE : View.INVISIBLE);
            findViewById(ROWS[i]).setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("num", num);
                // Answers with RESULT_CODE (12), not RESULT_OK, so callers must test for 12.
                setResult(RESULT_CODE, intent);
                finish();
            });
        }
    }
}
