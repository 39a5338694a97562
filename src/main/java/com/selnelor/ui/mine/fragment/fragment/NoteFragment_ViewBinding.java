/*
 * Binds the six views that NoteFragment marks with @BindView. The constructor finds each one by id
 * in the inflated view and stores it in the fragment's package-private field, and it fails if a
 * view is missing or has the wrong type. unbind clears those fields again once the view is gone.
 */
package com.selnelor.ui.mine.fragment.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class NoteFragment_ViewBinding implements Unbinder {
      private NoteFragment target;
       @UiThread public NoteFragment_ViewBinding(NoteFragment target, View source) {
          this.target = target;
           target.mRLVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRLVideo'", RelativeLayout.class);
            target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'mTvVideo'", TextView.class);
           target.mRLText = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'mRLText'", RelativeLayout.class);
          target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
           target.mSp = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'mSp'", SwipeRefreshLayout.class);
          target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleView'", RecyclerView.class);
          }
  
      @Override public void unbind() {
      NoteFragment target = this.target;
         // A second unbind throws, because the target was already cleared by the first.
         if (target == null) throw new IllegalStateException("Bindings already cleared.");
                  this.target = null;
  
      // Nulling the fields stops the fragment from holding views after its layout is gone.
      target.mRLVideo = null;
          target.mTvVideo = null;
           target.mRLText = null;
           target.mTvText = null;
           target.mSp = null;
          target.mRecycleView = null;
          }
   }
