/*
 * Binds the four views of HomepageFragment from its root view into the fragment's fields and
 * clears them again on unbind. Each lookup throws when its id is missing or the view is of another
 * class, so the root must contain all four views.
 */
package com.selnelor.ui.homepage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selnelor.R;

public class HomepageFragment_ViewBinding implements Unbinder {
  private HomepageFragment target;

  public HomepageFragment_ViewBinding(HomepageFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.homepageTL, "field 'tabLayout'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", TextView.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.searchLl, "field 'searchLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target first makes a second call to unbind throw instead of clearing the fields
    // again.
    HomepageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager2 = null;
    target.searchText = null;
    target.searchLl = null;
  }
}
