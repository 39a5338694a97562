/*
 * Shows a list of live-room gifts in a four-column grid and reports taps on them. The list is
 * handed in through newInstance before the fragment has views, and initView later binds it to a
 * new LiveGiftAdapter. Tapping a cell posts a LiveGiftEvent carrying that gift on the default
 * EventBus, so the receiving side only needs to subscribe to that event.
 */
package com.selnelor.ui.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnelor.R;
import com.selnelor.base.BaseMVPFragment;
import com.selnelor.bean.LiveGiftBean;
import com.selnelor.event.LiveGiftEvent;
import com.selnelor.ui.live.activity.LiveRoomActivity;
import com.selnelor.ui.live.adapter.LiveGiftAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveGiftFragment extends BaseMVPFragment {
    private LiveRoomActivity mContext;
    private List<LiveGiftBean.DataBean> mList;
    private RecyclerView mRecyclerView;
    private LiveGiftAdapter mLiveGiftAdapter;

    public void setList(List<LiveGiftBean.DataBean> mList) {
        this.mList = mList;
    }

    public static LiveGiftFragment newInstance(List<LiveGiftBean.DataBean> mList) {
        LiveGiftFragment liveGiftFragment = new LiveGiftFragment();
        liveGiftFragment.setList(mList);
        return liveGiftFragment;
    }

    @Override

    protected int getLayoutId() {
        return R.layout.item_recyclerview;
    }


    @Override
    protected void initInjector() {
        // The host must be a LiveRoomActivity, otherwise this cast throws ClassCastException.
        mContext = (LiveRoomActivity) getActivity();

    }

    @Override
    protected void initView(View view) {
        mRecyclerView = view.findViewById(R.id.rv);
        initLiveGiftData();
    }

    private void initLiveGiftData() {
        mLiveGiftAdapter = new LiveGiftAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mLiveGiftAdapter);
        mLiveGiftAdapter.setNewData(mList);
        // The gift is read back from the adapter by position, so the event carries the same object
        // that is displayed in that cell.
        mLiveGiftAdapter.setOnItemClickListener((adapter, view, position) ->
                EventBus.getDefault().post(new LiveGiftEvent(mLiveGiftAdapter.getData().get(position))));

    }

}
