/*
 * Shows the user's saved addresses in a list and lets them add, edit, delete, mark a default or
 * pick one to hand back. The presenter loads the list into the adapter when the view is set up and
 * again on every resume, so returning from AddAndEditAddressActivity shows fresh data. Row buttons
 * call the presenter with the row position, and its callbacks update that same position in the
 * adapter. Tapping a row body hands the whole record back to the caller and closes.
 */
package com.selnelor.ui.homepage.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnelor.AddressListBean;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.contract.AddressMangerContract;
import com.selnelor.presenter.AddressMangerPresenter;
import com.selnelor.ui.homepage.fragment.adapter.AddressMangerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择收货地址
 */
public class AddressMangerActivity extends BaseMVPActivity<AddressMangerPresenter> implements AddressMangerContract.View,BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.addressRv)
    RecyclerView addressRv;
    @BindView(R.id.addLL)
    LinearLayout addLL;
    @BindView(R.id.backLl)
    LinearLayout backLl;
    private AddressMangerAdapter addressMangerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.address_manger_activity;
    }

    @Override
    protected void initInjector() {
        this.mPresenter = new AddressMangerPresenter();
    }

    @Override
    protected void initView() {
        addressRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the empty view is shown until the first presenter result
        // arrives.
        addressMangerAdapter = new AddressMangerAdapter(new ArrayList<>());
        addressMangerAdapter.setOnItemChildClickListener(this);
        addressMangerAdapter.setOnItemClickListener(this);
        addressRv.setAdapter(addressMangerAdapter);

        // The placeholder layout is reused with its result text replaced; the adapter shows it
        // whenever its data list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.fragment_homepage_empty,null);
        TextView resultTv = emptyView.findViewById(R.id.resultTv);
        resultTv.setText("暂无地址");
        addressMangerAdapter.setEmptyView(emptyView);
        mPresenter.getAddressList();

        // An empty id opens AddAndEditAddressActivity in add mode.
        addLL.setOnClickListener(v-> AddAndEditAddressActivity.startAddAndEditAddressActivity(this,""));
        backLl.setOnClickListener(v-> finish());
    }

    /**
     * Runs on first start as well as after returning from the edit screen, so when the screen
     * first opens the list is requested by both initView and this method.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getAddressList();
    }

    @Override
    public void setAddressList(AddressListBean addressListBeans) {
        addressMangerAdapter.setNewData(addressListBeans.getData());
    }

    /**
     * The position is the one passed to delAddressItem at tap time, so it refers to the row as it
     * was when delete was pressed.
     */
    @Override
    public void setDelAddressSuccess(int position) {
        addressMangerAdapter.remove(position);
    }

    /**
     * Sets the flag again on the row that was already marked locally before the request, then
     * redraws it.
     */
    @Override
    public void onChangeAddressSuccess(int position) {
        addressMangerAdapter.getData().get(position).setIs_default(1);
        addressMangerAdapter.notifyItemChanged(position);
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AddressListBean.DataBean dataBean = addressMangerAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.editLL:
                AddAndEditAddressActivity.startAddAndEditAddressActivity(this,""+dataBean.getAddress_id());
                break;
            case R.id.delLl:
                mPresenter.delAddressItem(dataBean.getAddress_id(),position);
                break;
            // Tapping the checkbox of the current default sends no request and only redraws the
            // row, so its check state returns to the stored value.
            case R.id.cb:
                if(dataBean.getIs_default()==1){
                    addressMangerAdapter.notifyItemChanged(position);
                    return;
                }

                // Clears the flag on every other row first so at most one row shows as default;
                // for example moving the default from row 0 to row 2 redraws rows 0 and 2.
                List<AddressListBean.DataBean> data = addressMangerAdapter.getData();
                for(int i=0;i<data.size();i++){
                    if(data.get(i).getIs_default()==1){
                        data.get(i).setIs_default(0);
                        adapter.notifyItemChanged(i);
                    }
                }
                data.get(position).setIs_default(1);
                adapter.notifyItemChanged(position);
                // Sends the whole record back with the numeric ids turned into strings, plus the
                // row position that onChangeAddressSuccess later uses to mark the row.
                mPresenter.changeAddress(""+dataBean.getAddress_id()
                        ,dataBean.getProvince_name(),""+dataBean.getProvince_id()
                        ,dataBean.getCity_name(),""+dataBean.getCity_id()
                        ,dataBean.getZone_name(),""+dataBean.getZone_id()
                        ,dataBean.getAddress(),dataBean.getReceiver_name()
                        ,dataBean.getMobile(),dataBean.getTown_name()
                        ,dataBean.getTown_id(),position);
                break;
        }
    }

    /**
     * Returns the tapped record as the "address" extra with result code 2 and closes; the record
     * type must be storable in an Intent extra.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AddressListBean.DataBean dataBean = addressMangerAdapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("address",dataBean);
        setResult(2,intent);
        finish();
    }
}
