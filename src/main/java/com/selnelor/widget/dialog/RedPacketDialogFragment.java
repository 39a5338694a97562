/*
 * Dialog fragment that gives BaseMVPDialogFragment its layout resource and leaves injection and
 * view setup empty; its onCreateDialog returns null instead of constructing a Dialog.
 */
package com.selnelor.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.selnelor.R;
import com.selnelor.base.BaseMVPDialogFragment;

public class RedPacketDialogFragment extends BaseMVPDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(View view) {

    }

}
