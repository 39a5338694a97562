/*
 * Binds the own profile's liked list and refresh layout into the fragment, then nulls them on
 * unbind. Both ids must exist in the inflated layout.
 */
package com.selnelor.ui.mine.fragment.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

/**
 * Binds the own profile's liked tab: the list and its refresh layout.
 */
public class ZanFragment_ViewBinding implements Unbinder {
  private ZanFragment target;

  public ZanFragment_ViewBinding(ZanFragment target, View source) {
    this.target = target;

    // Throws at once when an id is missing or its view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSp = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'mSp'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZanFragment target = this.target;
    // unbind works only once; the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSp = null;
  }
}
