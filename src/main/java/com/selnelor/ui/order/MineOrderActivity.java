/*
 * Hosts five order lists behind a row of tab titles, one list per order state, and swaps the
 * visible one into a single container when a title is tapped. initView builds everything in one
 * pass: the back button, the five titles, the member ids chosen by the launching intent's "type"
 * extra, five fragments in the same order as the titles, then the indicator. It finally selects
 * and shows tab 0. The FragmentContainerHelper keeps the indicator's highlight in step with the
 * manual fragment swaps, so both must be told of every selection.
 */
package com.selnelor.ui.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.utils.utils.SPUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class MineOrderActivity extends BaseMVPActivity {



    @BindView(R.id.fragment_pleased_mall_indicator_layout)
    MagicIndicator mMagicIndicator;
    // 存放Fragment
    private ArrayList<Fragment> mFragments = new ArrayList<>(5);
    // 频道标题
    private ArrayList<String> mChannel = new ArrayList<>(5);
    private Paint mPaint;
    private Paint mPaintContent;
    String mid;
    String authmid;
    /**
     * 与指示器联动，手动切换Fragment
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();


    /**
     * 初始化Fragment，设置监听
     */
    private void initFragments() {
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
            // A missing extra reads as 0. With type 1 the user's id goes into mid and authmid is
            // "0"; any other value puts it into authmid and sets mid to "0".
            int type = getIntent().getIntExtra("type",0);
        mChannel.add("全部订单");
        mChannel.add("待付款");
        mChannel.add("待发货");
        mChannel.add("待收货");
        mChannel.add("已完成");

        if (type==1){
            mid=SPUtils.getUser(MineOrderActivity.this).getMid();
            authmid="0";
        }else{
            authmid=SPUtils.getUser(MineOrderActivity.this).getMid();
            mid="0";
        }




        // Each fragment gets the same two ids and one state string, matching the title at the same
        // index.
        mFragments.add(new AllOrderFragment("all",mid,authmid));
        mFragments.add(new AllOrderFragment("to_pay",mid,authmid));
        mFragments.add(new AllOrderFragment("pay_complete",mid,authmid));
        mFragments.add(new AllOrderFragment("in_progress",mid,authmid));
        mFragments.add(new AllOrderFragment("order_complete",mid,authmid));
        initMagicIndicator();
        // Moves the indicator to tab 0 without animation before the first fragment is shown.
        mFragmentContainerHelper.handlePageSelected(0, false);
        switchPages(0);
    }

    /**
     * 切换Fragment
     *
     * @param index 下标
     */
    private void switchPages(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = null;
        if (null != fragmentManager) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }
        // Picks the fragment at the same index; an index outside 0–4 leaves the transaction empty,
        // but it is still committed.
        switch (index) {
            case 0:
                // replace removes whichever list was shown; when a tab is shown again its view is
                // rebuilt, so that list reloads from page 1.
                fragmentTransaction.replace(R.id.fragment_pleased_mall_indicator_fragment, mFragments.get(0));
                break;
            case 1:
                fragmentTransaction.replace(R.id.fragment_pleased_mall_indicator_fragment, mFragments.get(1));
                break;
            case 2:
                fragmentTransaction.replace(R.id.fragment_pleased_mall_indicator_fragment, mFragments.get(2));
                break;
            case 3:
                fragmentTransaction.replace(R.id.fragment_pleased_mall_indicator_fragment, mFragments.get(3));
                break;
            case 4:
                fragmentTransaction.replace(R.id.fragment_pleased_mall_indicator_fragment, mFragments.get(4));
                break;

        }
        // Commits even after the activity's state has been saved, accepting that this swap may be
        // lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * 初始化指示器
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // 适配器
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            // 获取数量
            @Override
            public int getCount() {
                return mChannel.size();
            }

            // 获取title标题
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mPaintContent = new Paint(Paint.ANTI_ALIAS_FLAG);
                mPaintContent.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(mChannel.get(index));
                titleView.setTextColor(Color.BLACK);
                // The clip color paints the part of the title that the selection covers.
                titleView.setClipColor(Color.parseColor("#720E00"));
                // Each title captures its own index; a tap moves the indicator and swaps the
                // fragment.
                titleView.setOnClickListener(v -> {
                    mFragmentContainerHelper.handlePageSelected(index);
                    switchPages(index);
                });
                return titleView;
            }

            // 指示器样式
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Example: where 10dp converts to 40px, lineHeight is about 13.3, so the line is
                // about 3.3px tall, has a 13.3px corner radius and sits 40px above the bottom.
                float borderWidth = UIUtil.dip2px(context, 10);
                float lineHeight = borderWidth / 3f;
                // 指示线高度
                indicator.setLineHeight(lineHeight - 10);
                indicator.setRoundRadius(lineHeight);
                // 底部偏移量
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#C0c0c0"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Lets mFragmentContainerHelper drive this indicator whenever handlePageSelected is
        // called.
        mFragmentContainerHelper.attachMagicIndicator(mMagicIndicator);
    }

    @Override
    protected int getLayoutId() {

        return   R.layout.item_all_order_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // All setup happens here; initInjector is empty.
        initFragments();
    }
}
