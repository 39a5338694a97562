/*
 * Finds the four filter texts, the refresh layout and the list in the visited profile's shop
 * layout and puts them in the fragment's fields. unbind puts null back into every one. Because
 * each lookup is required, the constructor runs only against an already inflated view, and each
 * binding object can be unbound just once.
 */
package com.selnelor.ui.mine.fragment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

/**
 * Binds the visited profile's shop tab: the four category filters, the refresh layout and the list.
 */
public class MineDaRenFragment_ViewBinding implements Unbinder {
  private MineDaRenFragment target;

  /**
   * A missing id or a wrong view type throws here, naming the field in the message, e.g. "field
   * 'mTvShop'".
   */
  public MineDaRenFragment_ViewBinding(MineDaRenFragment target, View source) {
    this.target = target;

    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    target.mTvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'mTvLine'", TextView.class);
    target.mTvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'mTvActivity'", TextView.class);
    target.mSpRefresh = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'mSpRefresh'", SwipeRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineDaRenFragment target = this.target;
    // Throws on the second unbind, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after they are destroyed.
    target.mTvAll = null;
    target.mTvShop = null;
    target.mTvLine = null;
    target.mTvActivity = null;
    target.mSpRefresh = null;
    target.mRecycleView = null;
  }
}
