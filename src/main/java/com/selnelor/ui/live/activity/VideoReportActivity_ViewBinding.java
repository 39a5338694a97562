/*
 * Binds the toolbar title and report list of VideoReportActivity and sends clicks on the back icon
 * and the OK button to its onclick method. The constructor throws if any id is missing or has the
 * wrong type. unbind clears both fields and both listeners and rejects a second call.
 */
package com.selnelor.ui.live.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnelor.R;

public class VideoReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a repeated unbind throw.
   */
  private VideoReportActivity target;

  /**
   * Kept only so unbind can remove the listeners; the activity has no field for either button.
   */
  private View ivToolbarLeftView;

  private View tvOkView;

  public VideoReportActivity_ViewBinding(VideoReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoReportActivity_ViewBinding(final VideoReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolBarTitle'", AppCompatTextView.class);
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onclick'");
    ivToolbarLeftView = view;
    // Both listeners call the same onclick, which picks its action by view id. Debouncing ignores
    // a repeat tap while a click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onclick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be reset after the field is cleared.
    VideoReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolBarTitle = null;
    target.rvReport = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
