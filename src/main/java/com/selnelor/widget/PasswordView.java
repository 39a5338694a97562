/*
 * Password field with an eye icon that toggles between masked and plain text. The constructors
 * chain to the three-argument one, which inflates the layout into this LinearLayout and binds the
 * eye's click to flip mIsOpen and apply it through setPasswordIsOpen.
 */
package com.selnelor.widget;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selnelor.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 是否显示密码
 */

public class PasswordView extends LinearLayout {

    private Context mContext;
    private EditText mEditPassword;
    private ImageView mImageEye;
    /**
     * Starts false but is not applied in the constructor, so the first display follows the layout
     * until the eye is tapped, which then shows plain text.
     */
    private boolean mIsOpen;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        View view = View.inflate(context, R.layout.weight_password_view, this);

        mEditPassword = view.findViewById(R.id.edit_password);
        mImageEye = view.findViewById(R.id.img_eye);

        mImageEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsOpen = !mIsOpen;
                setPasswordIsOpen(mIsOpen);
            }
        });
    }

    /**
     * 设置密码是否显示
     * @param isOpen
     */
    public void setPasswordIsOpen(boolean isOpen) {
        if (isOpen) {
            mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mImageEye.setImageResource(R.mipmap.ic_eye_open);
        } else {
            mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mImageEye.setImageResource(R.mipmap.ic_eye_close);
        }
        // Moves the caret to the end after switching transformation, so typing continues after the
        // existing characters.
        mEditPassword.setSelection(mEditPassword.getText().toString().length());
    }

    public String getText() {
        // Leading and trailing spaces are dropped, so "  ab " returns "ab".
        return mEditPassword.getText().toString().trim();
    }

    public void setHint(int res) {
        setHint(mContext.getString(res));
    }

    public void setHint(String hint) {
        mEditPassword.setHint(hint);
    }

    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

}
