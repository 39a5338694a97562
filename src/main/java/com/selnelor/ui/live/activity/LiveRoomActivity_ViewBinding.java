/*
 * Binds the LiveRoomActivity layout to its fields and sends clicks from nine views to the
 * activity's single onclick method. Twelve views are stored in activity fields, including the
 * player surface, two message lists and the SVGA animation view. Three of those twelve (follow,
 * send gift, daren_guli) are also click targets. Six more views (close, shop, chat, report, give,
 * share) are bound for clicks only. unbind clears every field and listener and may run only once;
 * a second call throws.
 */
package com.selnelor.ui.live.activity;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnelor.R;
import com.selnelor.widget.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.xiaozhibo.common.widget.like.TCHeartLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveRoomActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards, which makes a repeated unbind throw.
   */
  private LiveRoomActivity target;

  /**
   * The binding keeps these references only so unbind can remove each listener. Without them, the
   * click-only views could not be reached once the constructor returns.
   */
  private View tvFollowView;

  private View ivSendGiftView;

  private View ivDarenGuliView;

  private View ivCloseView;

  private View ivShopView;

  private View tvChatView;

  private View ivReportView;

  private View ivGiveView;

  private View ivLiveShareView;

  public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
    // The decor view is used as the search root, so this constructor must run after the activity's
    // content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    this.target = target;

    View view;
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.live_player_view, "field 'mPlayerView'", TXCloudVideoView.class);
    target.ivAnchor = Utils.findRequiredViewAsType(source, R.id.iv_anchor, "field 'ivAnchor'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", AppCompatTextView.class);
    target.tvWatchLocation = Utils.findRequiredViewAsType(source, R.id.tv_watch_location, "field 'tvWatchLocation'", AppCompatTextView.class);
    // Finding the view before casting it lets the missing-view error name both tvFollow and
    // onclick.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onclick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", AppCompatTextView.class);
    tvFollowView = view;
    // All nine listeners forward to target.onclick, and the activity branches on the view id.
    // Debouncing stops a fast double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvGiveNum = Utils.findRequiredViewAsType(source, R.id.tv_give_num, "field 'tvGiveNum'", AppCompatTextView.class);
    target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'mHeartLayout'", TCHeartLayout.class);
    target.mListViewMsg = Utils.findRequiredViewAsType(source, R.id.im_msg_list_view, "field 'mListViewMsg'", ListView.class);
    // The join-message list is a second ListView with its own id, separate from mListViewMsg;
    // swapping the two ids would bind each field to the wrong list without any error.
    target.im_msg_join_view = Utils.findRequiredViewAsType(source, R.id.im_msg_join_view, "field 'im_msg_join_view'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_send_gift, "field 'iv_send_gift' and method 'onclick'");
    target.iv_send_gift = Utils.castView(view, R.id.iv_send_gift, "field 'iv_send_gift'", AppCompatImageView.class);
    ivSendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Bound to both a field and a click handler, so the activity can change this view and also
    // react to taps on it.
    view = Utils.findRequiredView(source, R.id.iv_daren_guli, "field 'iv_daren_guli' and method 'onclick'");
    target.iv_daren_guli = Utils.castView(view, R.id.iv_daren_guli, "field 'iv_daren_guli'", AppCompatImageView.class);
    ivDarenGuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // A missing svga_view id throws here, during binding, not when an animation first plays.
    target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'mSVGAImageView'", SVGAImageView.class);
    // From here on, views are bound for clicks only and get no activity field.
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
    // The activity is copied into a local because the field is cleared before the view fields are
    // reset.
    LiveRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the activity no longer holds any view
    // from this layout.
    target.mPlayerView = null;
    target.ivAnchor = null;
    target.tvNickName = null;
    target.tvWatchLocation = null;
    target.tvFollow = null;
    target.tvGiveNum = null;
    target.mHeartLayout = null;
    target.mListViewMsg = null;
    target.im_msg_join_view = null;
    target.iv_send_gift = null;
    target.iv_daren_guli = null;
    target.mSVGAImageView = null;

    // Detaching each listener stops the views from keeping the activity alive through the
    // anonymous listener classes.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    ivSendGiftView.setOnClickListener(null);
    ivSendGiftView = null;
    ivDarenGuliView.setOnClickListener(null);
    ivDarenGuliView = null;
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
