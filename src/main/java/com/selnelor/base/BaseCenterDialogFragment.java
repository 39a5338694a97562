/*
 * Base for centred dialogs. onCreateView removes the title bar and centres the window, inflates
 * the subclass layout, binds its views and then calls initView, so initView can use bound fields.
 * onDestroyView releases the bindings.
 */
package com.selnelor.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog shown in the middle of the screen with a bound layout and no presenter.
 */
public abstract class BaseCenterDialogFragment extends DialogFragment {

    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is shown as a plain embedded fragment, and the
        // window setup is then skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // requestFeature must run before the dialog's content is set, which DialogFragment
            // does only after onCreateView returns.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setGravity(Gravity.CENTER);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // mUnbinder is null if onCreateView never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
