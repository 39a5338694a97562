/*
 * Shows products in a paged list with pull-to-refresh and load-more, lets the user mark one, and
 * returns it to the caller under the "product" extra with RESULT_OK. getData sends a request only
 * when the token read in initInjector is non-empty, so initInjector must have run before getData.
 * The presenter answers through the view callbacks: setFirstData fills the first page, while
 * onLoadMoreSuccess, onLoadMoreEnd and onLoadMoreComplete handle later pages. The page field is
 * shared state: refresh resets it to 1, load-more raises it, and onError lowers it again.
 */
package com.selnelor.ui.publish.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.HomepageItemBean;
import com.selnelor.contract.ChoiceGoodsContract;
import com.selnelor.presenter.ChoiceGoodsPresenter;
import com.selnelor.ui.publish.adapter.ChoiceGoodsAdapter;
import com.selnelor.utils.utils.SPUtils;

import java.util.List;

/**
 * 选择商品页面
 */
public class ChoiceGoodsActivity extends BaseMVPActivity<ChoiceGoodsPresenter>
        implements ChoiceGoodsContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;
    private Context mContext;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout mSpRefresh;
    @BindView(R.id.iv_toolbar_left)
    AppCompatImageView mAppCompatImageViewLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private ChoiceGoodsAdapter adapter;
    private int preIndex;
    /**
     * Stays empty unless a stored token is found, and an empty token makes getData send nothing.
     */
    private String token = "";
    private String id;
    /**
     * Holds the 1-based page number that getData requests next.
     */
    private int page = 1;
    /**
     * Stays null until a row is tapped, so tapping submit before any tap sends a null "product"
     * extra.
     */
    private HomepageItemBean.DataBean selectBean;
    /**
     * Sent unchanged to the presenter as the product type argument of every request.
     */
    private String productType = "1,2,6";
    private String eventType = "DaRenFragment";
    /**
     * The caller gets the chosen product back in its result callback under this requestCode.
     */
    public static void startActivityForResult(Activity activity,int requestCode) {
        Intent intent = new Intent(activity, ChoiceGoodsActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choice_goods;
    }

    @Override
    protected void initInjector() {
        mContext = this;
        mPresenter = new ChoiceGoodsPresenter();
        // Appending "" turns the stored value into a String even if it is not one.
        token = SPUtils.getParam(mContext, "token", "") + "";
    }

    @Override
    protected void initView() {
        getData();
        mTvToolbarTitle.setText("选择商品");
        mAppCompatImageViewLeft.setBackgroundResource(R.mipmap.ic_back_);
        mAppCompatImageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ChoiceGoodsAdapter(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, mRecycleView);
        adapter.setListener(new ChoiceGoodsAdapter.OnSelectClickListener() {
            public void onClick(View view, HomepageItemBean.DataBean dataBean, int position) {
                // Every row is cleared before the tapped one is set, so at most one bean is
                // selected. A full notifyDataSetChanged is used because the previously selected
                // row can be anywhere in the list.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setSelected(false);
                }
                dataBean.setSelected(true);
                adapter.notifyDataSetChanged();
                selectBean = dataBean;
            }
        });
        mSpRefresh.setOnRefreshListener(this);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("product", selectBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void getData() {
        if (!TextUtils.isEmpty(token)) {
            // The same Mid value fills two arguments of getProductList.
            String Mid = SPUtils.getUser(this).getMid();
            mPresenter.getProductList(page, productType, Mid, Mid, 0);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, and onError lowers it again if that request
        // fails.
        page++;
        getData();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
        // The failed request stops its spinner and gives back the page load more advanced.
        mSpRefresh.setRefreshing(false);
        adapter.loadMoreFail();
        // The guard stops a failed first load or refresh from taking page below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onSuccessNoData() {

    }

    @Override
    public void setFirstData(List<HomepageItemBean.DataBean> list) {
        // A non-empty result replaces the list only for page 1. An empty result always replaces
        // it, so a refresh that returns no items leaves the list blank. Both branches stop the
        // refresh spinner.
        if (list.size() > 0) {
            if (page == 1) {
                adapter.setNewData(list);
            }
            if (mSpRefresh.isRefreshing()) {
                mSpRefresh.setRefreshing(false);
            }
        } else {
            adapter.setNewData(list);
            if (mSpRefresh.isRefreshing()) {
                mSpRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onLoadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreSuccess(List<HomepageItemBean.DataBean> dataBeanList) {
        // Appends the new page after the existing rows rather than replacing them.
        adapter.addData(dataBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreComplete() {
        adapter.loadMoreComplete();
    }
}
