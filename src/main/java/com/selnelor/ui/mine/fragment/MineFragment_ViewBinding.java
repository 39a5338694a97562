/*
 * Fills MineFragment's view fields from a view tree and clears them again. The constructor looks
 * up each id in `source` with Butter Knife's required lookups, which fail when a view is missing
 * or has the wrong type. It assigns the result straight into the fragment's fields, so those
 * fields cannot be private. `unbind` reverses every assignment and may run only once per binding;
 * a second call throws.
 */
package com.selnelor.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selnelor.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding writes. `unbind` sets it to null, and a later `unbind`
   * uses that null to detect that the bindings were already cleared.
   */
  private MineFragment target;

  /**
   * `source` must be a root that contains every id below. The lookups run one after another, so if
   * one view is missing, the exception stops the constructor and the fields assigned before it
   * stay set.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // The quoted text names the target field, so a failed lookup can say which field had no
    // matching view.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mAppCompatImageViewLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mAppCompatImageViewLeft'", AppCompatImageView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The id and the field name differ here; the layout id `homepageTL` is what is searched, not
    // the field name.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.homepageTL, "field 'tabLayout'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.mine_login_button, "field 'mLogin'", RelativeLayout.class);
    target.mRegitered = Utils.findRequiredViewAsType(source, R.id.mine_registered, "field 'mRegitered'", RelativeLayout.class);
    target.mMineOrder = Utils.findRequiredViewAsType(source, R.id.mine_order, "field 'mMineOrder'", LinearLayout.class);
    target.mMineDaren = Utils.findRequiredViewAsType(source, R.id.mine_daren, "field 'mMineDaren'", LinearLayout.class);
    target.mTvToolbarNo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_no, "field 'mTvToolbarNo'", TextView.class);
    target.mMineHeaderLogin = Utils.findRequiredViewAsType(source, R.id.mine_header_login, "field 'mMineHeaderLogin'", LinearLayout.class);
    target.mMineHeaderUnLogin = Utils.findRequiredViewAsType(source, R.id.mine_header_unlogin, "field 'mMineHeaderUnLogin'", LinearLayout.class);
    target.mMineHeaderUrl = Utils.findRequiredViewAsType(source, R.id.mine_header_url, "field 'mMineHeaderUrl'", AppCompatImageView.class);
    target.mMineAttentionNumber = Utils.findRequiredViewAsType(source, R.id.tv_attention_number, "field 'mMineAttentionNumber'", TextView.class);
    target.mMineFansNumber = Utils.findRequiredViewAsType(source, R.id.tv_fans_number, "field 'mMineFansNumber'", TextView.class);
    target.mMineZanNumber = Utils.findRequiredViewAsType(source, R.id.tv_zan_number, "field 'mMineZanNumber'", TextView.class);
    target.mIvToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'mIvToolBarRight'", AppCompatImageView.class);
    target.mMineFilter = Utils.findRequiredViewAsType(source, R.id.mine_filter, "field 'mMineFilter'", LinearLayout.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", AppCompatImageView.class);
    target.mMineEditData = Utils.findRequiredViewAsType(source, R.id.mine_edit_data, "field 'mMineEditData'", RelativeLayout.class);
    target.mWalletArea = Utils.findRequiredViewAsType(source, R.id.mine_wallet, "field 'mWalletArea'", RelativeLayout.class);
    target.mLlMemeber = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'mLlMemeber'", LinearLayout.class);
    target.mLlSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'mLlSetting'", LinearLayout.class);
    // mGiftPackage is bound as a plain View with no cast, so any view type under this id is
    // accepted.
    target.mGiftPackage = Utils.findRequiredView(source, R.id.mine_order_daren_number, "field 'mGiftPackage'");
  }

  /**
   * Nulls every field the constructor set, so the fragment stops referencing views that belong to
   * a discarded hierarchy.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is released, so a
    // repeated call finds null and throws instead of running twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound, one for one; a field added to the
    // constructor needs a matching line here.
    target.mTvToolbarTitle = null;
    target.mAppCompatImageViewLeft = null;
    target.mDrawerLayout = null;
    target.tabLayout = null;
    target.viewPager2 = null;
    target.mLogin = null;
    target.mRegitered = null;
    target.mMineOrder = null;
    target.mMineDaren = null;
    target.mTvToolbarNo = null;
    target.mMineHeaderLogin = null;
    target.mMineHeaderUnLogin = null;
    target.mMineHeaderUrl = null;
    target.mMineAttentionNumber = null;
    target.mMineFansNumber = null;
    target.mMineZanNumber = null;
    target.mIvToolBarRight = null;
    target.mMineFilter = null;
    target.mIvEmpty = null;
    target.mMineEditData = null;
    target.mWalletArea = null;
    target.mLlMemeber = null;
    target.mLlSetting = null;
    target.mGiftPackage = null;
  }
}
