/*
 * Order management screen: a ViewPager2 of order pages from OrderViewPagerAdapter is linked to a
 * TabLayout by a TabLayoutMediator, which names the tabs for positions 0 to 3. The tab selection
 * callbacks reach into the tab strip to find each tab's label. They bold and enlarge the selected
 * label and return the deselected one to normal size, each with a 200 ms animation.
 */
package com.selnelor.ui.mine.fragment.activity;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.ui.mine.fragment.adapter.OrderViewPagerAdapter;

public class OrderActivity extends BaseMVPActivity implements TabLayout.OnTabSelectedListener {
    private OrderActivity mContext;
    private String title;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mAppCompatImageViewLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.homepageTL)
    TabLayout tabLayout;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_order;
    }

    @Override
    protected void initInjector() {
        mContext = this;
    }

    @Override
    protected void initView() {
        mTvToolbarTitle.setText("订单管理");
        // Back arrow in the shared toolbar; tapping it only finishes the activity.
        mAppCompatImageViewLeft.setBackgroundResource(R.mipmap.ic_back_);
        mAppCompatImageViewLeft.setScaleType(ImageView.ScaleType.FIT_XY);
        mAppCompatImageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager2.setAdapter(new OrderViewPagerAdapter(this));
        // The mediator asks this callback for each page index; an index above 3 gets no text, so
        // titles cover exactly four pages.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            if (position == 0) {
                tab.setText("商品订单");
            } else if (position == 1) {
                tab.setText("线路订单");
            } else if (position == 2) {
                tab.setText("活动订单");
            } else if (position == 3) {
                tab.setText("礼包订单");
            }
        });
        // attach() creates the tabs from the adapter and keeps tabs and pages in step from then
        // on.
        tabLayoutMediator.attach();
        tabLayout.addOnTabSelectedListener(this);

        // Called after the listener is added, so any selection callback this causes reaches this
        // activity.
        tabLayout.getTabAt(0).select();

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Relies on the TabLayout's first child being the tab strip, where each tab is a
        // LinearLayout whose second child is the label TextView; a different structure makes these
        // casts or indices fail.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout layout = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
        TextView title = (TextView) layout.getChildAt(1);
        changeTabSelect(title);
        title.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout layout = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
        TextView title = (TextView) layout.getChildAt(1);
        changeTabNormal(title);
        title.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void changeTabNormal(TextView textView) {
        // The animator drives scaleY from 1.1 down to 1, and the listener copies each value v to
        // scaleX as well. Alpha is computed as 1 - (1 - v) * 5, which gives 1.5 at v = 1.1 and 1
        // at v = 1.
        ObjectAnimator anim = ObjectAnimator.ofFloat(textView, "scaleY", 1.1f, 1f).setDuration(200);
        anim.start();
        anim.addUpdateListener(animation -> {
            float cVal = (float) animation.getAnimatedValue();
            textView.setAlpha(1 - (1 - cVal) * 5);
            textView.setScaleX(cVal);
            textView.setScaleY(cVal);
        });
    }

    private void changeTabSelect(TextView textView) {
        // Mirror of changeTabNormal: v runs from 1 to 1.1 and alpha = 0.5 + (v - 1) * 5, so the
        // label goes from 0.5 at the start to 1 at full size, for example 0.75 at v = 1.05.
        ObjectAnimator anim = ObjectAnimator.ofFloat(textView, "scaleY", 1, 1.1f).setDuration(200);
        anim.start();
        anim.addUpdateListener(animation -> {
            float cVal = (float) animation.getAnimatedValue();
            textView.setAlpha(0.5f + (cVal - 1) * 5);
            textView.setScaleX(cVal);
            textView.setScaleY(cVal);
        });
    }

}
