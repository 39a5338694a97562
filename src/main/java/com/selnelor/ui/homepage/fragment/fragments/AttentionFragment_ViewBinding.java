/*
 * Copies three views found by id into AttentionFragment's fields and later sets them to null.
 * There is no window-based constructor, so the caller must pass the inflated layout.
 */
package com.selnelor.ui.homepage.fragment.fragments;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

/**
 * Binds the feed list, its refresh layout and the login button of AttentionFragment from its root
 * view.
 */
public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  /**
   * Each lookup is required and throws an IllegalStateException if the id is missing from source
   * or the view has another class; the fields must be non-private for this direct assignment.
   */
  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.loginButton = null;
  }
}
