/*
 * Connects MessageFragment's view fields to the views in its inflated layout and disconnects them
 * again. The constructor looks up each view by id under the source root and assigns it to the
 * matching field. unbind clears those fields and can run only once per binding.
 */
package com.selnelor.ui.message.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    /**
     * Each lookup throws if the id is missing from source or the view has a different type, so the
     * layout must contain all seven views.
     */
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mRcyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_news_list, "field 'mRcyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_message_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mSystemMessage = Utils.findRequiredViewAsType(source, R.id.system_massage, "field 'mSystemMessage'", LinearLayout.class);
        target.message_praised = Utils.findRequiredViewAsType(source, R.id.message_praised, "field 'message_praised'", LinearLayout.class);
        target.message_attention = Utils.findRequiredViewAsType(source, R.id.message_attention, "field 'message_attention'", LinearLayout.class);
        target.message_comment = Utils.findRequiredViewAsType(source, R.id.message_comment, "field 'message_comment'", LinearLayout.class);
    }

    /**
     * Nulls the view fields so the fragment no longer holds the views once they are released.
     */
    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToolbarTitle = null;
        target.mRcyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mSystemMessage = null;
        target.message_praised = null;
        target.message_attention = null;
        target.message_comment = null;
    }
}
