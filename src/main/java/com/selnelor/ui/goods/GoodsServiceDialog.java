/*
 * Shows a bottom-anchored dialog with a phone number and opens the system dialer when the number
 * area is tapped. The constructor stores the activity and its default display; builder creates the
 * Dialog, inflates its layout, wires the close and dial taps, stretches it to full width at the
 * bottom and shows it immediately. setCancelable, show and cancel all act on the dialog field, so
 * they need builder to have run first.
 */
package com.selnelor.ui.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.selnelor.R;

public class GoodsServiceDialog {

    /**
     * Created only in builder; null before that call, and replaced by a new dialog on each builder
     * call.
     */
    private Dialog dialog;
    private Display display;
    private Activity activity;
    private boolean flag = true;
    public GoodsServiceDialog(Activity activity) {
        this.activity = activity;
        display = ((WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay();
    }


    /**
     * Returns this so setCancelable can be chained after the dialog is already visible.
     */
    public GoodsServiceDialog builder(String mobile) {
        // 获取Dialog布局
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_service_mobile, null);
        initView(view,mobile);
        dialog.setContentView(view);
        // The view was inflated with no parent, so it only has layout params once setContentView
        // has attached it; reading them before that line would give null.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Uses the screen width in pixels, e.g. 1080 on a 1080-pixel-wide display.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Window attributes are a WindowManager.LayoutParams, so the cast holds; setting them back
        // is what applies the MATCH_PARENT width.
        dialog.getWindow().setAttributes((WindowManager.LayoutParams) attributes);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        return this;
    }

    private void initView(View view, String mobile) {
        AppCompatImageView iv_close = view.findViewById(R.id.iv_close);
        // Close cancels the dialog rather than dismissing it, so a cancel listener, if one is set,
        // would run.
        iv_close.setOnClickListener(v -> {
            dialog.cancel();
        });
        RelativeLayout root = view.findViewById(R.id.root);
        // A tap anywhere on the root layout dials the same number shown in tv_mobile.
        root.setOnClickListener(v -> {
            callPhone(activity,mobile);
        });
        TextView tv_mobile = view.findViewById(R.id.tv_mobile);
        tv_mobile.setText(mobile);
    }


    /**
     * Throws a NullPointerException if called before builder, because dialog is still null.
     */
    public GoodsServiceDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public GoodsServiceDialog setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Uses dismiss, so unlike the close icon this path does not go through cancel.
     */
    public void cancel() {
        dialog.dismiss();
    }

    /**
     * 调用系统拨号界面
     *
     * @param context  上下文
     * @param phoneNum 电话号码
     */
    public void callPhone(Context context, String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but places no call; for phoneNum
        // "12345" the data is "tel:12345", and a null number becomes "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        context.startActivity(intent);
    }
}
