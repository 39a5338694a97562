/*
 * Bottom popup that pages gifts eight at a time through a ViewPager of GridViews, with one dot per
 * page and a balance line. The constructor copies the gift list, inflates the layout and calls
 * initValues, which builds one GridViewAdapter per page over the shared list and then calls
 * setOvalLayout for the dots. show must be called to display the popup and to set the balance. A
 * gift tap goes to the caller's gift listener and subtracts the gift's price from the local
 * balance, while the buy button goes to the other listener.
 */
package com.selnelor.ui.live.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selnelor.R;
import com.selnelor.bean.LiveGiftBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 礼物弹窗
 */
public class GiftPopuWindow extends PopupWindow {

    private Activity mContext;

    private List<View> mPagerList;

    private ViewPager viewPager;

    private LinearLayout dotLayout;
    private LayoutInflater mInflater;
    private List<LiveGiftBean.DataBean> list;
    private int pageSize = 8;
    private int pageCount;
    private View window;
    /**
     * Index of the dot currently marked as selected, so onPageSelected can unmark it.
     */
    private int curIndex = 0;
    private ArrayList<GridViewAdapter> gridAdapters = new ArrayList<>();
    private OnGiftClickListener onGiftClickListener;
    private OnBuyClickListener onBuyClickListener;
    private TextView tv_balance;
    private TextView tv_buy;
    private long balance;// 当前金额
    private int currPage;// 当前页


    public GiftPopuWindow(Activity context, List<LiveGiftBean.DataBean> list, OnGiftClickListener onGiftClickListener, OnBuyClickListener onBuyClickListener) {
        mContext = context;
        // Works on its own list, so later additions or removals in the caller's list don't shift
        // the pages.
        this.list = new ArrayList<>();
        this.list.addAll(list);
        this.onGiftClickListener = onGiftClickListener;
        this.onBuyClickListener = onBuyClickListener;
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        window = mLayoutInflater.inflate(R.layout.pop_gift_window, null);
        viewPager = window.findViewById(R.id.viewpager);
        dotLayout = window.findViewById(R.id.ll_dot);
        tv_balance = window.findViewById(R.id.tv_balance);
        tv_buy = window.findViewById(R.id.tv_buy);
        tv_buy.setOnClickListener(v -> onBuyClickListener.onClick());

        setContentView(window);
        // 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        window.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Everything above the top of the root panel counts as outside; lifting a finger
                // there closes the popup.
                int height = window.findViewById(R.id.root).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Consumes every touch on the outer view, whether or not it dismissed the popup.
                return true;
            }
        });
        initValues();
    }

    /**
     * 设置窗口显示的view
     */
    public void setWindow(View window) {
        this.window = window;
    }


    /**
     * 显示popupWindow
     */
    public void show(View view, String balance) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // balance must be a whole-number string; Long.parseLong throws NumberFormatException
        // otherwise.
        this.balance = Long.parseLong(balance);
        tv_balance.setText("余额：" + balance);
    }

    private void initValues() {
        mInflater = LayoutInflater.from(mContext);
        // Example: 19 gifts at 8 per page give ceil(2.375) = 3 pages, while an empty list gives 0
        // pages and no grids.
        pageCount = (int) Math.ceil(list.size() * 1.0 / pageSize);
        mPagerList = new ArrayList<>();
        for (int j = 0; j < pageCount; j++) {
            GridView gridview = (GridView) mInflater.inflate(R.layout.bottom_vp_gridview, viewPager, false);
            // Every page adapter gets the full list plus its page index and picks out its own
            // slice.
            GridViewAdapter gridAdapter = new GridViewAdapter(mContext, list, j);
            gridview.setAdapter(gridAdapter);
            gridAdapters.add(gridAdapter);
            gridAdapter.setOnItemClickListener(new GridViewAdapter.OnItemClickListener() {
                @Override
                public void onClick(LiveGiftBean.DataBean model) {
                    onGiftClickListener.onClick(model);
                    // The balance is only adjusted locally by the gift's price; show sets it again
                    // from the caller's value.
                    balance = balance - model.getVirtualprice();
                    tv_balance.setText(String.valueOf(balance));
                    gridAdapter.notifyDataSetChanged();
                }
            });
            mPagerList.add(gridview);
        }
        viewPager.setAdapter(new ViewPagerAdapter(mPagerList, mContext));
        setOvalLayout();
    }


    /**
     * 设置圆点
     */
    public void setOvalLayout() {
        for (int i = 0; i < pageCount; i++) {
            // One dot per page, in page order, so a page position is also that dot's child index.
            dotLayout.addView(mInflater.inflate(R.layout.layout_dot, null));
        }
        // 默认显示第一页
        if (pageCount > 0) {
            dotLayout.getChildAt(0).findViewById(R.id.v_dot)
                    .setBackgroundResource(R.drawable.dot_selected);
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                // Every grid is refreshed when a page is selected, so each is redrawn from the
                // current data.
                for (int i = 0; i < gridAdapters.size(); i++) {
                    gridAdapters.get(i).notifyDataSetChanged();
                }
                // Unmarks the previously selected dot before marking the new one, then records the
                // new index.
                dotLayout.getChildAt(curIndex).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_normal);
                dotLayout.getChildAt(position).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_selected);
                curIndex = position;
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    public interface OnGiftClickListener {
        void onClick(LiveGiftBean.DataBean dataBean);
    }

    public interface OnBuyClickListener {
        void onClick();
    }

}
