/*
 * Looks up the four views LiveListFragment uses in its inflated root view and stores them in the
 * fragment's fields, then clears those fields on unbind so the fragment no longer holds its views.
 * Each lookup throws if its id is missing from the layout or the view has another type.
 */
package com.selnelor.ui.live.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;
import com.youth.banner.Banner;

/**
 * Binds the refresh layout, banner, toolbar title and live list of LiveListFragment from its root
 * view.
 */
public class LiveListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a second unbind is
   * detected.
   */
  private LiveListFragment target;

  public LiveListFragment_ViewBinding(LiveListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tvToolBarTile = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolBarTile'", AppCompatTextView.class);
    target.rvLiveList = Utils.findRequiredViewAsType(source, R.id.rv_live_list, "field 'rvLiveList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveListFragment target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mBanner = null;
    target.tvToolBarTile = null;
    target.rvLiveList = null;
  }
}
