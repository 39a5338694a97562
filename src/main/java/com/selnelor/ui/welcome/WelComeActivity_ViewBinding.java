/*
 * Butter Knife binder for WelComeActivity: it finds the welcome image view in a given view tree,
 * stores it in the activity's field and clears that field again on unbind.
 */
package com.selnelor.ui.welcome;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class WelComeActivity_ViewBinding implements Unbinder {
  private WelComeActivity target;

  public WelComeActivity_ViewBinding(WelComeActivity target) {
    // With no root view given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WelComeActivity_ViewBinding(WelComeActivity target, View source) {
    this.target = target;

    target.mIvWelCome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'mIvWelCome'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    WelComeActivity target = this.target;
    // A second unbind finds target null and throws, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWelCome = null;
  }
}
