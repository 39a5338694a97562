/*
 * Builds a dialog that sits at the bottom of the screen at full width, from the choice_dialog
 * layout. It has a product entry and a cancel entry, and both dismiss it; the product entry then
 * calls the listener if one is set. builder() must run before show(), because show() uses the
 * dialog that builder() creates. The listener can be set before or after builder(), since the
 * click handler reads the field only at tap time.
 */
package com.selnelor.ui.publish.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.selnelor.R;

/**
 * Bottom chooser of what to link to a publication; its "product" entry runs the listener set
 * with {@link #setProductClickListener}. Build with {@link #builder()}, then {@link #show()}.
 */
public class ChoiceDialog {

    private final Activity mActivity;
    private Dialog mDialog;
    private OnProductClickListener mProductClickListener;

    /** Tap on the "product" entry. */
    public interface OnProductClickListener {
        void onClick();
    }

    public ChoiceDialog(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Inflates without a parent because the dialog supplies one. The transparent window background
     * lets the layout's own background show, and MATCH_PARENT width with WRAP_CONTENT height spans
     * the bottom edge at the content's height.
     */
    public ChoiceDialog builder() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.choice_dialog, null);
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Dismisses before calling the listener, so a listener that opens another screen does so
        // with this dialog already closed; with no listener the tap only dismisses.
        view.findViewById(R.id.choice_dialog_product).setOnClickListener(v -> {
            mDialog.dismiss();
            if (mProductClickListener != null) {
                mProductClickListener.onClick();
            }
        });
        view.findViewById(R.id.choice_dialog_cancel).setOnClickListener(v -> mDialog.dismiss());
        return this;
    }

    public ChoiceDialog setProductClickListener(OnProductClickListener listener) {
        this.mProductClickListener = listener;
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
