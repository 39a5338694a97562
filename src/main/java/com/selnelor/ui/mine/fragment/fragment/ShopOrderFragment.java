/*
 * Shows a vertical list of orders built from two fixed OrderListBean entries that initView
 * creates. No presenter is set and nothing is fetched. The context saved in initInjector is used
 * when initView builds the layout manager, so initInjector has to run first.
 */
package com.selnelor.ui.mine.fragment.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selnelor.R;
import com.selnelor.base.BaseMVPFragment;
import com.selnelor.ui.mine.fragment.adapter.OrderListAdapter;
import com.selnelor.ui.mine.fragment.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderFragment extends BaseMVPFragment {
    private Context mContext;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_shop_order;
    }

    @Override
    protected void initInjector() {
        mContext = getContext();
    }

    @Override
    protected void initView(View view) {
        // Both entries carry the same text and the same drawable, so the list shows two identical
        // rows.
        List<OrderListBean> array = new ArrayList<>();
        array.add(new OrderListBean("1111", R.drawable.alivc_media_icon_back));
        array.add(new OrderListBean("1111", R.drawable.alivc_media_icon_back));


        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        OrderListAdapter mOrderListAdapter = new OrderListAdapter(array);
        mRecyclerView.setAdapter(mOrderListAdapter);
    }
}
