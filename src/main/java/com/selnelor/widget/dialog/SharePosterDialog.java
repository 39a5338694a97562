/*
 * Bottom-anchored dialog that loads a poster image from a URL with Glide and offers three actions:
 * share that same URL through WxUtils to a WeChat chat or to Moments, or cancel. All views are
 * inflated, wired and attached in onCreate, after which the content and window are stretched to
 * full width.
 */
package com.selnelor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnelor.R;
import com.selnelor.utils.utils.WxUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 获取推广海报
 */
public class SharePosterDialog extends Dialog {

    private Context mContext;
    private ImageView mImageView;
    private String mImgUrl;

    public SharePosterDialog(Context context, String imgUrl) {
        super(context, R.style.AlertDialogStyle);
        mContext = context;
        mImgUrl = imgUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_poster, null);
        mImageView = view.findViewById(R.id.iv_share_poster);

        Glide.with(mContext)
                .load(mImgUrl)
                .into(mImageView);
        view.findViewById(R.id.ll_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sharing does not close the dialog; only the cancel action does, through
                // cancel(), which also dismisses.
                WxUtils.shareImageToWx(mImgUrl, SendMessageToWX.Req.WXSceneSession);
            }
        });
        view.findViewById(R.id.ll_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        view.findViewById(R.id.ll_share_friend_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxUtils.shareImageToWx(mImgUrl, SendMessageToWX.Req.WXSceneTimeline);
            }
        });

        setContentView(view);

        // Inflated with a null parent, the view has no layout params until setContentView attaches
        // it, which is why the width is adjusted only afterwards.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams attributes = getWindow().getAttributes();
        // FILL_PARENT equals MATCH_PARENT; the cast holds because a window's attributes are
        // WindowManager.LayoutParams.
        attributes.width = ViewGroup.LayoutParams.FILL_PARENT;
        getWindow().setAttributes((WindowManager.LayoutParams) attributes);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
