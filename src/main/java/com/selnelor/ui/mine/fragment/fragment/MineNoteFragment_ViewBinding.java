/*
 * Connects MineNoteFragment's six view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. Each lookup fails if its view is missing or of another
 * type, naming the field in the message.
 */
package com.selnelor.ui.mine.fragment.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class MineNoteFragment_ViewBinding implements Unbinder {
  private MineNoteFragment target;

  /**
   * Every field is looked up under source by id and cast to the class given, so the layout must
   * contain all six ids.
   */
  public MineNoteFragment_ViewBinding(MineNoteFragment target, View source) {
    this.target = target;

    target.mRLVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRLVideo'", RelativeLayout.class);
    target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'mTvVideo'", TextView.class);
    target.mRLText = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'mRLText'", RelativeLayout.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mSp = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'mSp'", SwipeRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineNoteFragment target = this.target;
    // A second unbind throws instead of passing quietly, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.mRLVideo = null;
    target.mTvVideo = null;
    target.mRLText = null;
    target.mTvText = null;
    target.mSp = null;
    target.mRecycleView = null;
  }
}
