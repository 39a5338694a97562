/*
 * Shows the wallet home: a refreshable list of balance rows and a list of store income rows, both
 * fetched through WalletViewModel for the stored user's id. initView creates the LiveData
 * observers and the adapters before loadData sends the two requests. Each observer refills its
 * list in place and notifies its adapter. Taps route by a row's type to other screens, except the
 * gold button, which opens a recharge dialog. That dialog asks for its options on every show and
 * tracks the checked option's id in mRuleId. On pay it requests an order, and the answer closes
 * the dialog and goes to WxUtils.wxpay.
 */
package com.selnelor.ui.mine.wallet.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnelor.App;
import com.selnelor.GoPayBean;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.ui.mine.wallet.adapter.StoreMainAdapter;
import com.selnelor.ui.mine.wallet.adapter.WalletMainAdapter;
import com.selnelor.ui.mine.wallet.adapter.WalletRechargeRuleAdapter;
import com.selnelor.ui.mine.wallet.bean.StoreListBean;
import com.selnelor.ui.mine.wallet.bean.WalletBean;
import com.selnelor.ui.mine.wallet.bean.WalletRechargeRuleBean;
import com.selnelor.ui.mine.wallet.viewmodel.WalletViewModel;
import com.selnelor.utils.EmptyUtil;
import com.selnelor.utils.utils.SPUtils;
import com.selnelor.utils.utils.WxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包: the balances the server lists for the user (one row each, opening that balance's
 * screen by the row's type; the gold row's button recharges gold through WeChat Pay) and, for a
 * store owner, the store income rows (a row opens its income list, its button the store
 * withdrawal). The toolbar's right button opens the withdrawal records. Loaded again after coming
 * back, since a withdrawal or a recharge changes the balances.
 */
public class WalletActivity extends BaseMVPActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Values of a wallet row's type, one per balance screen.
     */
    public static final String TYPE_GOLD = "gold";
    public static final String TYPE_RED_PACKET = "red_packet";
    public static final String TYPE_ENCOURAGE = "encourage";
    public static final String TYPE_LIVE = "live";
    public static final String TYPE_GIFTS = "gifts";
    public static final String TYPE_SHARE = "share";
    /**
     * A wallet row of type store opens the store withdrawal, the same screen a store row's button
     * opens.
     */
    public static final String TYPE_STORE = "store";

    /**
     * Set by WalletActivity_ViewBinding, which throws with the field's name when an id is missing
     * from the layout or has another view type; its unbind nulls them again.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitleBar;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mImgBack;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvTitleRight;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_wallet)
    RecyclerView mRvWallet;
    @BindView(R.id.tv_store_title)
    TextView mTvStoreTitle;
    @BindView(R.id.rv_store)
    RecyclerView mRvStore;

    /**
     * Obtained through ViewModelProviders for this activity; its four LiveData streams carry the
     * answers to the requests made below.
     */
    private WalletViewModel mViewModel;
    /**
     * The stored user's mid, read once in initView and sent with every request.
     */
    private String mId;
    private WalletMainAdapter mWalletAdapter;
    /**
     * Backs the wallet rows, and the click listeners index it by adapter position, so it is only
     * changed by clearing and refilling it right before notifyDataSetChanged.
     */
    private List<WalletBean.DataBean.ListBean> mWalletList;
    private StoreMainAdapter mStoreAdapter;
    private List<StoreListBean.DataBean> mStoreList;
    /**
     * The last store answer, kept whole because the income list screen is opened with it plus a
     * row's type.
     */
    private StoreListBean mStoreBean;
    /**
     * Built on the first showRecharge and reused after that; the pay button lives in it, so a
     * recharge answer can only come once it exists.
     */
    private Dialog mRechargeDialog;
    private WalletRechargeRuleAdapter mRuleAdapter;
    private List<WalletRechargeRuleBean.DataBean.SelectBean> mRuleList;
    /**
     * The id of the recharge option checked in the dialog (the first one until another is tapped).
     */
    private String mRuleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // Read before the observers and requests are set up, since loadData sends it.
        mId = SPUtils.getUser(App.getInstance()).getMid();
        mTvTitleBar.setText(R.string.s2_title_wallet);
        mTvTitleRight.setText(R.string.s2_title_cash_record);
        mTvStoreTitle.setText(R.string.title_store_main);
        mImgBack.setImageResource(R.mipmap.ic_back_);
        // The observers (which create the LiveData) and the lists must exist before the requests.
        initViewModel();
        initListView();
        loadData();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        // Stops the pull-to-refresh spinner and replaces the balance rows; if EmptyUtil reports
        // the answer's list empty, no rows are left.
        mViewModel.getWalletInfoLiveData().observe(this, new Observer<WalletBean>() {
            @Override
            public void onChanged(WalletBean result) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Clearing first makes a reload replace the rows; without it each refresh or
                // restart would append another copy.
                mWalletList.clear();
                if (!EmptyUtil.isEmpty(result.getData().getList())) {
                    mWalletList.addAll(result.getData().getList());
                }
                mWalletAdapter.notifyDataSetChanged();
            }
        });
        mViewModel.getStoreListLiveData().observe(this, new Observer<StoreListBean>() {
            @Override
            public void onChanged(StoreListBean result) {
                // Stored before the list is refilled, so a row tap passes the same answer its rows
                // came from.
                mStoreBean = result;
                mStoreList.clear();
                if (!EmptyUtil.isEmpty(result.getData())) {
                    mStoreList.addAll(result.getData());
                }
                mStoreAdapter.notifyDataSetChanged();
                // With no income kinds, for example for a user without a store, the heading is
                // hidden together with the empty list.
                mTvStoreTitle.setVisibility(mStoreList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        mViewModel.getWalletRechargeRuleLiveData().observe(this, new Observer<WalletRechargeRuleBean>() {
            @Override
            public void onChanged(WalletRechargeRuleBean result) {
                mRuleList.clear();
                // The old id is dropped with the old options, so pay sends nothing until the
                // adapter's listener reports a check in the new list.
                mRuleId = null;
                if (!EmptyUtil.isEmpty(result.getData().getSelect())) {
                    mRuleList.addAll(result.getData().getSelect());
                }
                mRuleAdapter.notifyDataSetChanged();
            }
        });
        mViewModel.getWalletRechargeLiveData().observe(this, new Observer<GoPayBean>() {
            @Override
            public void onChanged(GoPayBean result) {
                // The dialog is closed before the order is handed on, so the sheet is gone when
                // the user comes back from paying.
                mRechargeDialog.dismiss();
                WxUtils.wxpay(result.getData());
            }
        });
    }

    private void initListView() {
        mWalletList = new ArrayList<>();
        mWalletAdapter = new WalletMainAdapter(mWalletList, this);
        mRvWallet.setLayoutManager(new LinearLayoutManager(this));
        mRvWallet.setNestedScrollingEnabled(false);
        mRvWallet.setAdapter(mWalletAdapter);
        // The row and its button lead to the same screen.
        mWalletAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openWalletItem(mWalletList.get(position));
            }
        });
        mWalletAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The gold row's button recharges; the other buttons lead where their row does.
                if (TYPE_GOLD.equals(mWalletList.get(position).getType())) {
                    showRecharge();
                } else {
                    openWalletItem(mWalletList.get(position));
                }
            }
        });

        mStoreList = new ArrayList<>();
        mStoreAdapter = new StoreMainAdapter(mStoreList, this);
        mRvStore.setLayoutManager(new LinearLayoutManager(this));
        mRvStore.setNestedScrollingEnabled(false);
        mRvStore.setAdapter(mStoreAdapter);
        // A row lists the income of its type (the list shows every type as a tab); its button
        // withdraws the store income.
        mStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the whole store answer and the tapped row's type to the income list
                // screen.
                StoreIncomeListActivity.open(WalletActivity.this, mStoreBean, mStoreList.get(position).getType());
            }
        });
        mStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every store row's button opens the same withdrawal screen, whatever the row's
                // type.
                StoreIncomeWithdrawActivity.open(WalletActivity.this);
            }
        });

        // Created together with the other adapters, so mRuleAdapter is never null when the rule
        // observer notifies it.
        mRuleList = new ArrayList<>();
        mRuleAdapter = new WalletRechargeRuleAdapter(mRuleList, this);
        mRuleAdapter.setOnRuleCheckedListener(new WalletRechargeRuleAdapter.OnRuleCheckedListener() {
            @Override
            public void onRuleCheck(int position, String id) {
                // Only the id is kept, because the order is placed by id and the position is not
                // needed.
                mRuleId = id;
            }
        });

        // A pull reloads both lists through onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * The recharge sheet: the options from the server, one checked, and the pay button, which
     * orders the checked option and hands the order to WeChat Pay.
     */
    private void showRecharge() {
        // Built once; later calls reuse the same dialog and its grid, which already holds
        // mRuleAdapter.
        if (mRechargeDialog == null) {
            mRechargeDialog = new Dialog(this, R.style.AlertDialogStyle);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_wallet_recharge, null);
            RecyclerView rvRule = contentView.findViewById(R.id.rv_rule);
            // Three options per row, so six options fill two rows.
            rvRule.setLayoutManager(new GridLayoutManager(this, 3));
            rvRule.setAdapter(mRuleAdapter);
            contentView.findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no option checked, for example before the rule answer arrives or after
                    // it reset mRuleId, a tap sends nothing.
                    if (!EmptyUtil.isEmpty(mRuleId)) {
                        mViewModel.getWalletReCharge(mId, mRuleId);
                    }
                }
            });
            mRechargeDialog.setContentView(contentView);
            // Full width together with gravity BOTTOM makes the dialog a sheet along the bottom
            // edge of the screen.
            WindowManager.LayoutParams params = mRechargeDialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            mRechargeDialog.getWindow().setAttributes(params);
            mRechargeDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        mRechargeDialog.show();
        // Options are requested on every show; until the answer arrives, the grid shows the
        // previous options, or none on the first show.
        mViewModel.getWalletReChargeRuleList(mId);
    }

    private void openWalletItem(WalletBean.DataBean.ListBean item) {
        // A switch on a null String throws NullPointerException, so a missing type becomes an
        // empty string and falls to default.
        String type = item.getType() == null ? "" : item.getType();
        switch (type) {
            // The gold row itself opens the recharge records; only its button recharges.
            case TYPE_GOLD:
                WalletRechargeRecordActivity.open(this);
                break;
            case TYPE_RED_PACKET:
                RedPacketInfoActivity.open(this);
                break;
            case TYPE_ENCOURAGE:
                MineEncourageInfoActivity.open(this);
                break;
            case TYPE_LIVE:
                GiveMoneyInfoActivity.open(this);
                break;
            case TYPE_GIFTS:
                GiftsSendRecordActivity.open(this);
                break;
            case TYPE_SHARE:
                ShareCashInfoActivity.open(this);
                break;
            case TYPE_STORE:
                StoreIncomeWithdrawActivity.open(this);
                break;
            // Types not listed here, the empty one included, open nothing.
            default:
                break;
        }
    }

    /**
     * Two independent requests; their answers may arrive in either order, and each observer
     * touches only its own list.
     */
    private void loadData() {
        mViewModel.getWalletList(mId);
        mViewModel.getStoreList(mId);
    }

    /**
     * onRestart runs only when the stopped activity comes back, so the first load is the one from
     * initView.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();
    }

    /**
     * Called by the swipe layout; the wallet observer ends the spinner when its answer arrives.
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Both toolbar views reach here through WalletActivity_ViewBinding; back finishes the screen,
     * and any other id is ignored.
     */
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
     * Starts the wallet screen with no extras; everything it shows is loaded for the stored user's
     * id.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }
}
