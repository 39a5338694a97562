/*
 * Puts the refresh layout and the list of the visited profile's liked tab into the fragment's
 * fields, and nulls both on unbind. The layout must have both ids.
 */
package com.selnelor.ui.mine.fragment.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

/**
 * Binds the visited profile's liked tab: the refresh layout and the list.
 */
public class MineZanFragment_ViewBinding implements Unbinder {
  private MineZanFragment target;

  public MineZanFragment_ViewBinding(MineZanFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view has another type.
    target.mSp = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'mSp'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineZanFragment target = this.target;
    // Only the first unbind succeeds; later ones throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSp = null;
    target.mRecyclerView = null;
  }
}
