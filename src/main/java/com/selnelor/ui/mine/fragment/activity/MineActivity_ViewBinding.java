/*
 * Binds the activity's `@BindView` fields in ButterKnife style: the constructor looks up each view
 * by id under a source view and assigns it to the activity's package-visible field, and `unbind`
 * clears the same fields. `Utils.findRequiredViewAsType` fails with an exception if an id is
 * missing or the view has the wrong type; the quoted field name goes into that error message. The
 * fields are assigned directly, so they must stay non-private and in this package.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selnelor.R;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  public MineActivity_ViewBinding(MineActivity target) {
    // The default source is the window's decor view, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MineActivity_ViewBinding(MineActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mAppCompatImageViewLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mAppCompatImageViewLeft'", AppCompatImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.homepageTL, "field 'tabLayout'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.mTvToolbarNo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_no, "field 'mTvToolbarNo'", TextView.class);
    target.mMineHeaderLogin = Utils.findRequiredViewAsType(source, R.id.mine_header_login, "field 'mMineHeaderLogin'", LinearLayout.class);
    target.mMineHeaderUrl = Utils.findRequiredViewAsType(source, R.id.mine_header_url, "field 'mMineHeaderUrl'", AppCompatImageView.class);
    target.mMineAttentionNumber = Utils.findRequiredViewAsType(source, R.id.tv_attention_number, "field 'mMineAttentionNumber'", TextView.class);
    target.mMineFansNumber = Utils.findRequiredViewAsType(source, R.id.tv_fans_number, "field 'mMineFansNumber'", TextView.class);
    target.mMineZanNumber = Utils.findRequiredViewAsType(source, R.id.tv_zan_number, "field 'mMineZanNumber'", TextView.class);
    target.mIvToolBarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'mIvToolBarRight'", AppCompatImageView.class);
    target.mMineAttention = Utils.findRequiredViewAsType(source, R.id.mine_attention, "field 'mMineAttention'", RelativeLayout.class);
    target.mMineAlreadyAttention = Utils.findRequiredViewAsType(source, R.id.mine_already_attention, "field 'mMineAlreadyAttention'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    // A second `unbind` is rejected, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields releases this binder's hold on the activity.
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mAppCompatImageViewLeft = null;
    target.tabLayout = null;
    target.viewPager2 = null;
    target.mTvToolbarNo = null;
    target.mMineHeaderLogin = null;
    target.mMineHeaderUrl = null;
    target.mMineAttentionNumber = null;
    target.mMineFansNumber = null;
    target.mMineZanNumber = null;
    target.mIvToolBarRight = null;
    target.mMineAttention = null;
    target.mMineAlreadyAttention = null;
  }
}
