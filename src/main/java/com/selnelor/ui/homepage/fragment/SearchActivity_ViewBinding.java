/*
 * Binds SearchActivity's five view fields by id under a root view and loads the search_notice
 * string into searchNotice. Every view lookup is required and throws if the view is missing.
 * unbind nulls only the view fields, works once, and throws IllegalStateException on a repeat
 * call.
 */
package com.selnelor.ui.homepage.fragment;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.historyRv = Utils.findRequiredViewAsType(source, R.id.historyRv, "field 'historyRv'", RecyclerView.class);
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommendRv, "field 'recommendRv'", RecyclerView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.deleteIv, "field 'deleteIv'", ImageView.class);
    // The string comes from the resources of the root view's context.
    Context context = source.getContext();
    target.searchNotice = context.getResources().getString(R.string.search_notice);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail the null check. searchNotice is not
    // reset because it holds no view.
    this.target = null;

    target.historyRv = null;
    target.recommendRv = null;
    target.cancelTv = null;
    target.et = null;
    target.deleteIv = null;
  }
}
