/*
 * Shows one system notice from the intent extra "content" under a fixed title, with a back button
 * that closes the screen.
 */
package com.selnelor.ui.message.fragment.activity;

import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;

/**
 * Shows one system notice: the "content" extra, as HTML when it holds markup.
 */
public class SystemMessageDetailsActivity extends BaseMVPActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.system_message_details_activity;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView() {
        AppCompatImageView back = findViewById(R.id.iv_toolbar_left);
        back.setBackgroundResource(R.mipmap.ic_back_);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.system_message_details_title);
        String content = getIntent().getStringExtra("content");
        TextView contentTv = findViewById(R.id.system_message_details_content);
        // Renders as HTML only when the text holds something shaped like a tag: a '<' followed by
        // a letter or '/', then later a '>'. (?s) lets the match span line breaks. For example
        // "a<br>b" goes through Html.fromHtml, while "1 < 2" stays plain text so its '<' is not
        // swallowed. A null extra skips the match and shows empty text.
        if (content != null && content.matches("(?s).*<[a-zA-Z/][^>]*>.*")) {
            contentTv.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
        } else {
            contentTv.setText(content);
        }
    }
}
