/*
 * Assigns SearchResultActivity's view fields by id from a root view and sets them back to null on
 * unbind. Passing only the activity makes its window the root. A view missing from the root, or of
 * the wrong class, makes the lookup throw an IllegalStateException.
 */
package com.selnelor.ui.homepage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selnelor.R;

/**
 * Binds the cancel text, keyword text, user list, tabs and pager of SearchResultActivity.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means there is nothing left to unbind.
   */
  private SearchResultActivity target;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Looks the views up in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // Written straight into the activity's fields, which therefore cannot be private.
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.userRv = Utils.findRequiredViewAsType(source, R.id.userRv, "field 'userRv'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references.
    target.cancelTv = null;
    target.contentTv = null;
    target.userRv = null;
    target.tabLayout = null;
    target.viewPager2 = null;
  }
}
