/*
 * Gives HotHotelFragment its list and refresh layout by looking up ids in the passed view, and
 * takes them away again in unbind.
 */
package com.selnelor.ui.homepage.fragment.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

/**
 * Binds the feed list and its refresh layout of HotHotelFragment from its root view.
 */
public class HotHotelFragment_ViewBinding implements Unbinder {
  private HotHotelFragment target;

  /**
   * source must be the inflated layout containing rv and srl; if either is absent or of another
   * class, the lookup throws.
   */
  public HotHotelFragment_ViewBinding(HotHotelFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotHotelFragment target = this.target;
    // unbind is one-shot and throws if repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
