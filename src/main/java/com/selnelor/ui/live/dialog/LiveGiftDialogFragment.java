/*
 * Shows the gift dialog. During view setup it asks LiveGiftPresenter for the gift list of the
 * stored user, and the presenter answers through refreshLiveGift with the gifts and the balance.
 * The gifts are cut into pages of at most eight, and each page becomes a LiveGiftFragment in
 * mFragments, which a ViewPager displays.
 */
package com.selnelor.ui.live.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selnelor.R;
import com.selnelor.adapter.MyFragmentStatePagerAdapter;
import com.selnelor.base.BaseMVPDialogFragment;
import com.selnelor.bean.LiveGiftBean;
import com.selnelor.contract.LiveGiftContract;
import com.selnelor.presenter.LiveGiftPresenter;
import com.selnelor.ui.live.fragment.LiveGiftFragment;
import com.selnelor.utils.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveGiftDialogFragment extends BaseMVPDialogFragment<LiveGiftPresenter> implements LiveGiftContract.View {

    private ViewPager mViewPager;
    private AppCompatTextView mTvBalance;
    private List<Fragment> mFragments;

    public LiveGiftDialogFragment() {
        mFragments = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_live_gift;
    }

    @Override
    protected void initInjector() {
        mPresenter = new LiveGiftPresenter();
    }

    @Override
    protected void initView(View rootView) {
        mViewPager = rootView.findViewById(R.id.vp_live_gift);
        mTvBalance = rootView.findViewById(R.id.tv_balance);
        mPresenter.getGiftList(SPUtils.getUser(mContext).getMid());
    }

    @Override
    public void refreshLiveGift(List<LiveGiftBean.DataBean> beans, String balance) {
        mTvBalance.setText(getString(R.string.balance).concat(balance));
        // The balance text is set even when the list is empty. With no gifts, no page and no pager
        // adapter is created.
        if (beans.size() > 0) {
            int count = beans.size();
            if (count < 8) {
                mFragments.add(LiveGiftFragment.newInstance(beans));
            } else {
                // The page count is count / 8 rounded up. With 19 gifts there are 2 full pages and
                // a remainder of 3, which gives 3 pages; exactly 8 gifts give one page.
                int remainder = count % 8;
                int page = count / 8;
                if (remainder > 0) {
                    page++;
                }
                for (int i = 0; i < page; i++) {
                    List<LiveGiftBean.DataBean> list;
                    // Each page except a short last one takes eight items, so 19 gifts are split
                    // as [0,8), [8,16) and [16,19). subList returns views backed by beans, not
                    // copies.
                    if ((count - i * 8) >= 8) {
                        list = beans.subList(i * 8, (i + 1) * 8);
                    } else {
                        list = beans.subList(i * 8, count);
                    }
                    mFragments.add(LiveGiftFragment.newInstance(list));
                }
            }
            mViewPager.setAdapter(new MyFragmentStatePagerAdapter(getChildFragmentManager(), 0, mFragments));
        }
    }
}
