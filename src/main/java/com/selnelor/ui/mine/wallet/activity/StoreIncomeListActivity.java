/*
 * Shows a paged list of store income rows filtered by type tabs. The launching intent carries a
 * StoreListBean, whose entries become radio-button tabs, and the starting type; building the tabs
 * triggers the first load. Every load goes through loadData with the shared mType and mPage: the
 * initial tabs, a tab switch, pull-to-refresh and load-more all use it. One LiveData observer
 * merges each response into mListData, which backs the adapter. Any reload first sets mPage to 1,
 * and the observer takes that as the sign to replace rows rather than append them.
 */
package com.selnelor.ui.mine.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnelor.App;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.ui.mine.wallet.adapter.StoreIncomeListAdapter;
import com.selnelor.ui.mine.wallet.bean.StoreIncomeListBean;
import com.selnelor.ui.mine.wallet.bean.StoreListBean;
import com.selnelor.ui.mine.wallet.viewmodel.WalletViewModel;
import com.selnelor.utils.EmptyUtil;
import com.selnelor.utils.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情 - 列表
 */

public class StoreIncomeListActivity extends BaseMVPActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Intent extra keys shared by open, which writes them, and initView, which reads them.
     */
    private static final String EXTRA_LIST_DATA = "extra_list_data";
    private static final String EXTRA_TYPE = "extra_type";


    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitleBar;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mImgBack;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvTitleRight;

    @BindView(R.id.rg_type)
    RadioGroup mTypeGroup;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private WalletViewModel mModel;

    private StoreIncomeListAdapter mAdapter;
    private List<StoreIncomeListBean.DataBean> mListData;
    /**
     * Tab source read from the intent; when it or its data is empty, showTab builds no tabs and
     * nothing loads at start.
     */
    private StoreListBean mListBean;

    /**
     * Page to request next; the observer replaces rows when it is 1 and appends them otherwise.
     */
    private int mPage = 1;

    /**
     * Selected type, first taken from the intent and then from the checked tab's tag; it is sent
     * with every request and compared with each entry's type to pre-check the matching tab.
     */
    private String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_income_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // Both extras must be read before showTab, which uses them to build the tabs and choose
        // the checked one.
        mListBean = (StoreListBean) getIntent().getSerializableExtra(EXTRA_LIST_DATA);
        mType = getIntent().getStringExtra(EXTRA_TYPE);


        mImgBack.setImageResource(R.mipmap.ic_back_);
        mTvTitleBar.setText(R.string.title_store_income_list);

        mTvTitleRight.setText(R.string.redPacket_cash_out);
        mTvTitleRight.setVisibility(View.VISIBLE);

        // The view model and list must exist before showTab, because showTab may call loadData and
        // any response touches the adapter.
        initViewModel();
        initListView();

        showTab();

        // Attached after showTab, so checking the starting button while tabs are built does not
        // reach this listener; after that, each tab change resets to page 1 and reloads.
        mTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton checkedButton = group.findViewById(group.getCheckedRadioButtonId());
                // The tag is the entry's type, set in showTab.
                mType = checkedButton.getTag().toString().trim();
                mPage = 1;
                loadData();
            }
        });
    }

    private void initViewModel() {
        mModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        mModel.getStoreIncomeListLiveData().observe(this, new Observer<StoreIncomeListBean>() {
            @Override
            public void onChanged(StoreIncomeListBean result) {

                // Stops the refresh spinner for every response, whether it came from refresh, a
                // tab switch or load-more.
                mSwipeRefreshLayout.setRefreshing(false);

                // An empty page ends load-more as a short page does; on page one (a refresh or a
                // tab switch) it clears the old rows.
                if (!EmptyUtil.isEmpty(result.getData())) {
                    if (mPage == 1) {
                        mListData.clear();
                    }
                    // Fewer than 10 rows is taken as the last page: with 7 rows load-more ends,
                    // while with exactly 10 it stays enabled and the next scroll to the bottom
                    // requests mPage + 1.
                    if (result.getData().size() < 10) {
                        mAdapter.loadMoreEnd();
                    } else {
                        // Load-more starts disabled in initListView and is switched on only once a
                        // full page has arrived.
                        mAdapter.setEnableLoadMore(true);
                        mAdapter.loadMoreComplete();
                    }
                    mListData.addAll(result.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (mPage == 1) {
                        mListData.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mAdapter.loadMoreEnd();
                }

                isEmptyShow();
            }
        });
    }

    private void initListView() {
        mListData = new ArrayList<>();
        mAdapter = new StoreIncomeListAdapter(mListData, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Stays off until a full page arrives, so an empty or short first result never leads to a
        // page-two request.
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void loadData() {
        // The member id is read from the stored user on each call; type and page come from the
        // shared fields, so callers set those first.
        mModel.getStoreIncomeList(SPUtils.getUser(App.getInstance()).getMid(), mType, mPage);
    }


    private void showTab() {
        if (EmptyUtil.isEmpty(mListBean) || EmptyUtil.isEmpty(mListBean.getData())) {
            return;
        }
        // Clears any existing buttons before rebuilding the tabs from the list.
        mTypeGroup.removeAllViews();
        List<StoreListBean.DataBean> list = mListBean.getData();
        for (int i = 0; i < list.size(); i++) {
            StoreListBean.DataBean dataBean = list.get(i);
            // Strips a fixed suffix from the title; a title that begins with a fixed prefix is
            // shown under a fixed label instead.
            String title = dataBean.getTitle().replace("（元）", "");
            if (title.startsWith("可提")) title = "全部";
            View view = LayoutInflater.from(this).inflate(R.layout.item_list_tab_radio_button, null);
            RadioButton typeButton = view.findViewById(R.id.rb_type);
            // Each id is a base constant plus the index, so every button in the group is distinct;
            // the third entry (i = 2) gets 0x66668.
            typeButton.setId(0x66666 + i);
            typeButton.setText(title);
            typeButton.setTag(dataBean.getType());
            // Pre-checks the tab whose type equals the type passed to open.
            if (mType.equals(dataBean.getType())) {
                typeButton.setChecked(true);
            }
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            mTypeGroup.addView(view, params);
        }
        if (!EmptyUtil.isEmpty(list)) {
            // Loads the first page for the starting type once the tabs exist.
            loadData();
        }
    }


    private void isEmptyShow() {
        if (mListData.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so the observer clears old rows, and settles any pending load-more
        // state before reloading.
        mPage = 1;
        mAdapter.loadMoreComplete();
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before loading; because mPage is then above 1, the observer appends
        // the rows.
        mPage++;
        loadData();
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_toolbar_right:
                CashRecordListActivity.open(this);
                break;
            default:
                break;
        }
    }

    /**
     * Starts this screen with the tab source and the type to show first; the bean travels as the
     * Serializable extra that initView reads back.
     */
    public static void open(Context context, StoreListBean listBean, String type) {
        Intent intent = new Intent(context, StoreIncomeListActivity.class);
        intent.putExtra(EXTRA_LIST_DATA, listBean);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }
}
