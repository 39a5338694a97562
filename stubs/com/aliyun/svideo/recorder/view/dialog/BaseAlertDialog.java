// Stand-in for com.aliyun.svideo.recorder.view.dialog.BaseAlertDialog of the Aliyun short-video demo modules (demo source, not published).
package com.aliyun.svideo.recorder.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Alert dialog built on a caller's layout: texts and click handlers are set by view id. Its
 * background view is made 85% of the screen width. A click runs the handler, if any, and then
 * closes the dialog.
 */
public class BaseAlertDialog extends Dialog {

    private BaseAlertDialog(Context context, int layoutRes, int bgViewId, int styleRes) {
        super(context, styleRes);
        setContentView(layoutRes);
        View background = findViewById(bgViewId);
        if (background != null && background.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = background.getLayoutParams();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            background.setLayoutParams(params);
        }
    }

    /** A new dialog showing layoutRes with the given theme. */
    public static BaseAlertDialog getInstance(Context context, int layoutRes, int bgViewId, int styleRes) {
        return new BaseAlertDialog(context, layoutRes, bgViewId, styleRes);
    }

    public BaseAlertDialog setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
        return this;
    }

    public BaseAlertDialog onClick(int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) findViewById(viewId);
    }
}
