/*
 * Binds MainActivity's views for ButterKnife. A constructor finds each view under a root view and
 * stores it in the activity's fields, and unbind clears those fields again.
 */
package com.selnelor;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easynavigation.view.EasyNavigationBar;

/**
 * Binds the main screen's bottom navigation bar and the floating red packet icon.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the search starts at the window's decor view, which holds the whole
    // content tree.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the id is not found under source or the view is of another type.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", EasyNavigationBar.class);
    target.redPacketIcon = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'redPacketIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.redPacketIcon = null;
  }
}
