/*
 * Shows a non-cancellable notice dialog with a title, a text body and up to three buttons,
 * configured through a chained Builder that fills a NotifyParams object. build() hands the Builder
 * itself to the dialog, and onCreate reads its params: init finds views and hides the optional
 * cancel and middle buttons, initData fills text and reveals each button whose name is non-empty,
 * and initStyle sizes the window. Every shown button runs its own listener and then dismisses, and
 * each dismiss notifies the optional dismiss listener.
 */
package com.selnelor.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.selnelor.R;

public class DialogNotify extends Dialog {

    private Builder builder;

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_cancle;
    private TextView tv_confirm;
    private TextView tv_middle;

    private View cancelDivider;
    private View middleDivider;

    private Context mContext;

    /**
     * The no-title feature is requested here because Android requires window features before
     * content is set, which happens later in onCreate.
     */
    private DialogNotify(Context context,Builder builder) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.builder = builder;
    }

    /**
     * Collects settings into a NotifyParams; only the title gets a default, other strings and
     * listeners stay null and the content height stays -1 until set.
     */
    public static class Builder {
        private Context context;
        private NotifyParams params;

        public Builder(Context context) {
            this.context = context;
            params = new NotifyParams();
            params.title = "";
        }

        public Builder title(String title) {
            params.title = title;
            return this;
        }

        public Builder content(String content) {
            params.content = content;
            return this;
        }

        public Builder contentHeightDp(int contentHeightDp) {
            params.contentHeightDp = contentHeightDp;
            return this;
        }

        public Builder btnConfirmName(String btnConfirmName) {
            params.btnConfirmName = btnConfirmName;
            return this;
        }

        public Builder btnCancelName(String btnCancelName) {
           params.btnCancelName = btnCancelName;
            return this;
        }

        public Builder btnMiddleName(String btnMiddleName) {
            params.btnMiddleName = btnMiddleName;
            return this;
        }

        public Builder onDismissListener(DismissListener dismissListener) {
            params.dismissListener = dismissListener;
            return this;
        }

        public Builder onConformClickListener(ConfirmClickListener confirmClickListener) {
            params.confirmListener = confirmClickListener;
            return this;
        }

        public Builder onCancelClickListener(CancelClickListener cancelClickListener) {
            params.cancelListener = cancelClickListener;
            return this;
        }

        public Builder onMiddleClickListener(MiddleClickListener middleClickListener) {
            params.middleClickListener = middleClickListener;
            return this;
        }

        public Builder onContentClickListener(ContentClickListener contentClickListener) {
            params.contentClickListener = contentClickListener;
            return this;
        }

        public Builder bigContent(SpannableString bigContent) {
            params.bigContent = bigContent;
            return this;
        }

        /**
         * The dialog keeps this Builder, not a copy of its values, so Builder calls made after
         * build() but before the dialog is first created still take effect.
         */
        public DialogNotify build() {
            return new DialogNotify(context, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_notify);
        // Back presses and outside touches do not close the dialog; only the buttons or a direct
        // dismiss call do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // init must run before initData, which uses the view fields init looks up and reveals the
        // buttons init hid.
        init();
        initData();
        initStyle();
    }

    private void initData() {

        tv_title.setText(builder.params.title);

        // -1 keeps the layout's own height; otherwise dp becomes pixels, e.g. 120 dp on a
        // density-3 screen gives 360 px.
        if(builder.params.contentHeightDp != -1){
            ViewGroup.LayoutParams layoutParams = tv_content.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(builder.params.contentHeightDp);
            tv_content.setLayoutParams(layoutParams);
        }

        // bigContent takes precedence, so when both it and content are set the plain content is
        // ignored.
        if(builder.params.bigContent != null) {
            tv_content.setText(builder.params.bigContent);
        } else {
            tv_content.setText(builder.params.content);
        }

        if (builder.params.contentClickListener != null) {
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.params.contentClickListener.onClick();
                }
            });
        }

        // TextUtils.isEmpty treats null and empty alike, so each optional button without a name
        // stays hidden and its listener is never reachable.
        if (!TextUtils.isEmpty(builder.params.btnCancelName)) {
            tv_cancle.setVisibility(View.VISIBLE);
            cancelDivider.setVisibility(View.VISIBLE);
            tv_cancle.setText(builder.params.btnCancelName);
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (builder.params.cancelListener != null) {
                        builder.params.cancelListener.onClick();
                    }
                    // Dismissing after the listener makes the order click listener first, then
                    // dismiss listener.
                    dismiss();
                }
            });
        }

        if (!TextUtils.isEmpty(builder.params.btnMiddleName)) {
            tv_middle.setVisibility(View.VISIBLE);
            middleDivider.setVisibility(View.VISIBLE);
            tv_middle.setText(builder.params.btnMiddleName);
            tv_middle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (builder.params.middleClickListener != null) {
                        builder.params.middleClickListener.onClick();
                    }
                    dismiss();
                }
            });
        }

        // init leaves the confirm view's visibility alone, so with no confirm name it keeps
        // whatever the layout declares.
        if (!TextUtils.isEmpty(builder.params.btnConfirmName)) {
            tv_confirm.setVisibility(View.VISIBLE);
            tv_confirm.setText(builder.params.btnConfirmName);
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (builder.params.confirmListener != null) {
                        builder.params.confirmListener.onClick();
                    }
                    dismiss();
                }
            });
        }
    }


    protected void initStyle() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Leaves 30 dp free on each side once centered: a 1080 px screen at density 3 gives 1080 -
        // 180 = 900 px.
        params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    private void init() {
        tv_content = findViewById(R.id.tv_content);
        tv_title = findViewById(R.id.tv_title);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_middle = findViewById(R.id.tv_middle);
        // view1 is the divider paired with the cancel button and view2 the one paired with the
        // middle button.
        cancelDivider = findViewById(R.id.view1);
        middleDivider = findViewById(R.id.view2);
        // Optional buttons start hidden so initData only has to reveal those that were configured.
        tv_cancle.setVisibility(View.GONE);
        cancelDivider.setVisibility(View.GONE);
        tv_middle.setVisibility(View.GONE);
        middleDivider.setVisibility(View.GONE);
    }


    @Override
    public void show() {
        // Re-showing an already visible dialog dismisses it first, which also fires the dismiss
        // listener.
        if(this.isShowing()){
            this.dismiss();
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // The listener runs after the window is dismissed, on every dismiss call, including button
        // clicks and the one made by show.
        super.dismiss();
        if(builder.params.dismissListener != null) {
            builder.params.dismissListener.onDismiss();
        }
    }

    private static class NotifyParams{
        private String title;
        private String content;
        private String btnConfirmName;
        private String btnCancelName;
        private String btnMiddleName;
        private SpannableString bigContent;//只在content内容较长时使用

        private ConfirmClickListener confirmListener;
        private CancelClickListener cancelListener;
        private MiddleClickListener middleClickListener;
        private ContentClickListener contentClickListener;
        private DismissListener dismissListener;

        /**
         * -1 is the unset marker checked in initData.
         */
        private int contentHeightDp = -1;
    }


    public interface ConfirmClickListener {
        void onClick();
    }

    public interface CancelClickListener {
        void onClick();
    }

    public interface MiddleClickListener {
        void onClick();
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface ContentClickListener{
        void onClick();
    }
}
