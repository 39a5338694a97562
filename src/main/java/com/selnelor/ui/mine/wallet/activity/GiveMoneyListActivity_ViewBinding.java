/*
 * Binds the views of GiveMoneyListActivity and wires its clicks, in the form ButterKnife uses for
 * a generated binding. The constructor fills the activity's fields by id and routes taps on the
 * back button, the title's right text and the share image to onBindClick, which switches on the
 * view id. unbind nulls those fields and removes the three listeners. A second unbind throws.
 */
package com.selnelor.ui.mine.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnelor.R;

public class GiveMoneyListActivity_ViewBinding implements Unbinder {
  private GiveMoneyListActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View toolbarLeftView;

  private View toolbarRightView;

  private View inviteShareView;

  public GiveMoneyListActivity_ViewBinding(GiveMoneyListActivity target) {
    // Looks views up from the decor view, which is the root of the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public GiveMoneyListActivity_ViewBinding(final GiveMoneyListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException at bind time, naming
    // the field in the message.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mImgBack' and method 'onBindClick'");
    target.mImgBack = Utils.castView(view, R.id.iv_toolbar_left, "field 'mImgBack'", AppCompatImageView.class);
    toolbarLeftView = view;
    // Each listener debounces repeat taps and sends the tapped view to onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvTitleRight' and method 'onBindClick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvTitleRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The list, the empty text and the refresh layout get no listener here; the activity attaches
    // its own refresh and load-more listeners.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.invite_share, "field 'mImviteShare' and method 'onBindClick'");
    target.mImviteShare = Utils.castView(view, R.id.invite_share, "field 'mImviteShare'", ImageView.class);
    inviteShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiveMoneyListActivity target = this.target;
    // Setting target to null first is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBar = null;
    target.mImgBack = null;
    target.mTvTitleRight = null;
    target.mRecyclerView = null;
    target.mTvEmpty = null;
    target.mSwipeRefreshLayout = null;
    target.mImviteShare = null;

    // Removing the listeners releases the anonymous classes that reference the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    inviteShareView.setOnClickListener(null);
    inviteShareView = null;
  }
}
