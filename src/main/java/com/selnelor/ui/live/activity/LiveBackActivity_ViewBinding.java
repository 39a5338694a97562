/*
 * Connects the LiveBackActivity layout to that activity's fields and sends clicks from nine views
 * to its single onclick method. The constructor finds each view by resource id inside the source
 * view and casts it to the field's type. Utils throws if a required id is absent or has the wrong
 * type, so any mismatch between layout and activity shows up when binding. The binding keeps its
 * own reference to every clickable view so that unbind can detach their listeners later. unbind
 * undoes both steps and works only once, because clearing target marks the binding as used.
 */
package com.selnelor.ui.live.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnelor.R;
import com.selnelor.widget.CircleImageView;
import com.tencent.qcloud.xiaozhibo.common.widget.like.TCHeartLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveBackActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is the only signal that
   * rejects a second unbind call.
   */
  private LiveBackActivity target;

  /**
   * These view references exist only so unbind can remove the click listener from each one. Close,
   * shop, chat, report, give and share have no field on the activity, so these are the only
   * handles to them.
   */
  private View ivPlayBthView;

  private View tvFollowView;

  private View tvDoubleSpeedView;

  private View ivCloseView;

  private View ivShopView;

  private View tvChatView;

  private View ivReportView;

  private View ivGiveView;

  private View ivLiveShareView;

  public LiveBackActivity_ViewBinding(LiveBackActivity target) {
    // Binds against the whole window decor view, so the activity's content layout must already be
    // set for every id below to resolve.
    this(target, target.getWindow().getDecorView());
  }

  public LiveBackActivity_ViewBinding(final LiveBackActivity target, View source) {
    this.target = target;

    View view;
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.live_player_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mSbProgress = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSbProgress'", SeekBar.class);
    // A view that is both a field and a click target is first found without a type and then cast.
    // The error text therefore names both the field and the method if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_play_bth, "field 'mIvPlay' and method 'onclick'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play_bth, "field 'mIvPlay'", AppCompatImageView.class);
    ivPlayBthView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled, so a quick double tap does not run onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler, so the activity must tell them apart by the
        // clicked view's id.
        target.onclick(p0);
      }
    });
    target.ivAnchor = Utils.findRequiredViewAsType(source, R.id.iv_anchor, "field 'ivAnchor'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", AppCompatTextView.class);
    target.tvWatchLocation = Utils.findRequiredViewAsType(source, R.id.tv_watch_location, "field 'tvWatchLocation'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onclick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", AppCompatTextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvGiveNum = Utils.findRequiredViewAsType(source, R.id.tv_give_num, "field 'tvGiveNum'", AppCompatTextView.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", TCHeartLayout.class);
    target.tvVideoStartTime = Utils.findRequiredViewAsType(source, R.id.tv_video_start_time, "field 'tvVideoStartTime'", AppCompatTextView.class);
    target.tvVideoEndTime = Utils.findRequiredViewAsType(source, R.id.tv_video_end_time, "field 'tvVideoEndTime'", AppCompatTextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", AppCompatTextView.class);
    // The field name keeps its underscore form, tv_double_speed, so the activity must declare
    // exactly that name.
    view = Utils.findRequiredView(source, R.id.tv_double_speed, "field 'tv_double_speed' and method 'onclick'");
    target.tv_double_speed = Utils.castView(view, R.id.tv_double_speed, "field 'tv_double_speed'", AppCompatTextView.class);
    tvDoubleSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mListViewMsg = Utils.findRequiredViewAsType(source, R.id.im_msg_list_view, "field 'mListViewMsg'", ListView.class);
    // These six views are bound for clicks only; the activity gets no field for any of them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onclick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop, "method 'onclick'");
    ivShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onclick'");
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "method 'onclick'");
    ivReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_give, "method 'onclick'");
    ivGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_share, "method 'onclick'");
    ivLiveShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the activity's fields can
    // still be reset below.
    LiveBackActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its hold on the view tree, so those views can be
    // collected even if the activity outlives its layout.
    target.mTXCloudVideoView = null;
    target.mSbProgress = null;
    target.mIvPlay = null;
    target.ivAnchor = null;
    target.tvNickName = null;
    target.tvWatchLocation = null;
    target.tvFollow = null;
    target.tvGiveNum = null;
    target.heartLayout = null;
    target.tvVideoStartTime = null;
    target.tvVideoEndTime = null;
    target.tvShopNum = null;
    target.tv_double_speed = null;
    target.mListViewMsg = null;

    // Each anonymous listener holds the activity. Removing the listener breaks the
    // view-to-activity link, and the binding's own reference is dropped right after.
    ivPlayBthView.setOnClickListener(null);
    ivPlayBthView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvDoubleSpeedView.setOnClickListener(null);
    tvDoubleSpeedView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivShopView.setOnClickListener(null);
    ivShopView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    ivReportView.setOnClickListener(null);
    ivReportView = null;
    ivGiveView.setOnClickListener(null);
    ivGiveView = null;
    ivLiveShareView.setOnClickListener(null);
    ivLiveShareView = null;
  }
}
