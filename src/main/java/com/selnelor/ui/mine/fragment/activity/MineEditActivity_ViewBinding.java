/*
 * Fills the ten annotated view fields of MineEditActivity from a view tree and nulls them all on
 * unbind, so the activity keeps no view references afterwards. Each lookup throws if its id is
 * missing or the view has another type. The activity's onClick switch relies on the same ids, so a
 * layout change must keep both in step.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

/**
 * Binds the toolbar and the profile fields of MineEditActivity.
 */
public class MineEditActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind.
   */
  private MineEditActivity target;

  @UiThread
  public MineEditActivity_ViewBinding(MineEditActivity target) {
    // The decor view covers the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineEditActivity_ViewBinding(MineEditActivity target, View source) {
    this.target = target;

    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", AppCompatImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mTvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
    target.mRlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'mRlAvatar'", RelativeLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", AppCompatImageView.class);
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
    // rg_sex must be a RadioGroup. The buttons rb_male and rb_female inside it are not bound here;
    // the activity reaches them by their ids.
    target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRgSex'", RadioGroup.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mCbShowService = Utils.findRequiredViewAsType(source, R.id.cb_show_service, "field 'mCbShowService'", CheckBox.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEditActivity target = this.target;
    // Throws on a second unbind, so it must be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.mTvToolbarRight = null;
    target.mRlAvatar = null;
    target.mIvAvatar = null;
    target.mEtNickname = null;
    target.mRgSex = null;
    target.mTvBirthday = null;
    target.mCbShowService = null;
    target.mEtContent = null;
  }
}
