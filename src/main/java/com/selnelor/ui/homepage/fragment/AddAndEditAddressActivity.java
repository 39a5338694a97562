/*
 * Lets the user create a new delivery address or edit an existing one, depending on whether an
 * address id arrives with the launching intent. A non-empty id asks the presenter for the stored
 * record, which comes back through setAddressDetail and fills both the text inputs and the region
 * fields. The region fields are also written by the bottom-sheet picker through onAddressSelected.
 * The save button reads the inputs, checks them, then calls addAddress or changeAddress on the
 * presenter with every region name and code. Presenter results return through onSuccess, which
 * closes the screen after a delay, or through onError, which shows a toast.
 */
package com.selnelor.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.selnelor.R;
import com.selnelor.base.BaseMVPActivity;
import com.selnelor.bean.AddressBean;
import com.selnelor.contract.AddAndEditAddressContract;
import com.selnelor.presenter.AddAndEditAddressPresenter;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.utils.LogUtil;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;

public class AddAndEditAddressActivity extends BaseMVPActivity<AddAndEditAddressPresenter> implements View.OnClickListener, OnAddressSelectedListener, AddAndEditAddressContract.View{

    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.addressLL)
    LinearLayout addressLL;
    @BindView(R.id.addLL)
    LinearLayout addLL;
    /**
     * Created on the first tap of the region row and reused afterwards, so reopening the picker
     * shows the same dialog instance with its listener already set.
     */
    private BottomDialog addressSelectorDialog;
    @BindView(R.id.backLl)
    LinearLayout backLl;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.addressDetailEt)
    EditText addressDetailEt;

    /**
     * Empty means add mode; a non-empty value is the id of the record being edited and makes the
     * save button call changeAddress.
     */
    private String addressId = "";
    private String province_name = "";
    private String province_id = "";
    private String city_name = "";
    private String city_id = "";
    private String zone_name = "";
    private String zone_id = "";

    private String receiver_name = "";
    private String mobile = "";
    private String addressDetail = "";

    private String town_name = "";
    /**
     * Starts as "0" while the other region fields start empty; a picker selection with no street
     * replaces it with an empty string.
     */
    private String town_id ="0";

    /**
     * Passing an empty string opens the screen in add mode; any other value opens it in edit mode
     * for that id.
     */
    public static void startAddAndEditAddressActivity(Context context, String addressId) {
        Intent intent = new Intent(context, AddAndEditAddressActivity.class);
        intent.putExtra("addressId", addressId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_and_edit_address;
    }

    @Override
    protected void initInjector() {
        mPresenter = new AddAndEditAddressPresenter();
    }

    @Override
    protected void initView() {
        addressId = getIntent().getStringExtra("addressId");
        // Only edit mode changes the title and fetches existing data; add mode keeps whatever
        // title the layout sets and the empty field values.
        if(!TextUtils.isEmpty(addressId)){
            titleTv.setText("编辑收货地址");
            mPresenter.getAddressDetail(addressId);
        }
        addressLL.setOnClickListener(this);
        addLL.setOnClickListener(this);
        backLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addressLL:
                showAddressSelector();
                break;
            case R.id.backLl:
                finish();
                break;
            case R.id.addLL:
                LogUtil.d("数据","addLL++++++++++++");
                // The inputs are read only at save time, so any text typed after setAddressDetail
                // filled them is what gets sent.
                receiver_name = nameEt.getText().toString();
                mobile = phoneEt.getText().toString();
                addressDetail = addressDetailEt.getText().toString();
                if(TextUtils.isEmpty(receiver_name)){
                    onError("收货人不能为空");
                    return;
                }
                if(TextUtils.isEmpty(mobile)){
                    onError("收货人手机号不能为空");
                    return;
                }
                if(TextUtils.isEmpty(addressDetail)){
                    onError("详细地址不能为空");
                    return;
                }
                // The area check fails only when both the province and the city names are empty,
                // so a selection that has a province passes it.
                if(TextUtils.isEmpty(province_name) && TextUtils.isEmpty(city_name)){
                    onError("选择所在区域");
                    return;
                }
                // Region fields not changed in this session keep their initial or loaded values,
                // so saving an edit without reopening the picker resends the stored region.
                if(TextUtils.isEmpty(addressId)){
                    mPresenter.addAddress(province_name,province_id,city_name,city_id,zone_name,zone_id,addressDetail,receiver_name,mobile,town_name,town_id);
                }else{
                    mPresenter.changeAddress(addressId,province_name,province_id,city_name,city_id,zone_name,zone_id,addressDetail,receiver_name,mobile,town_name,town_id);
                }
        }
    }

    private void showAddressSelector() {
        if (addressSelectorDialog != null) {
            addressSelectorDialog.show();
        } else {
            addressSelectorDialog = new BottomDialog(this);
            addressSelectorDialog.setOnAddressSelectedListener(this);
            addressSelectorDialog.show();
        }
    }

    /**
     * Each missing level arrives as null and is stored as an empty string for both name and code,
     * so later string building and the presenter call get no null from this path.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        province_id = province==null?"":province.code;
        city_id = city==null?"":city.code;
        zone_id = county==null?"":county.code;
        town_id = street==null?"":street.code;

        province_name = province==null?"":province.name;
        city_name = city==null?"":city.name;
        zone_name = county==null?"":county.name;
        town_name = street==null?"":street.name;

        LogUtil.d("数据","省份id="+province_id);
        LogUtil.d("数据","城市id="+city_id);
        LogUtil.d("数据","乡镇id="+zone_id);

        // Province and city are separated by spaces but county and street are joined directly; for
        // example province A, city B, county C and street D display as "A B CD".
        String address = ( province==null?"":province.name)
                + " " +  (city==null?"":city.name)
                + " " +  (county==null?"":county.name)+(street==null?"":street.name);
        addressTv.setText(address);
        if (addressSelectorDialog != null) {
            addressSelectorDialog.dismiss();
        }
    }

        /**
         * Shows a short success toast, then finishes the activity 1000 ms later, which returns to
         * the previous screen.
         */
        @Override
    public void onSuccess() {
        ToastUtils.showShort("操作成功");
        new Handler().postDelayed(()->{
            finish();
        },1000);
    }

    /**
     * Overwrites every form and region field with the server record, so a later save without
     * touching the picker keeps the stored codes, town_id included.
     */
    @Override
    public void setAddressDetail(AddressBean addressBean){
        AddressBean.DataBean data = addressBean.getData();
        receiver_name = data.getReceiver_name();
        mobile = data.getMobile();
        addressDetail = data.getAddress();
        province_name = data.getProvince_name();
        province_id = data.getProvince_id();
        city_name = data.getCity_name();
        city_id = data.getCity_id();
        zone_name = data.getZone_name();
        zone_id = data.getZone_id();
        town_name = data.getTown_name();
        town_id = data.getTown_id();
        // Unlike the picker path, all four names are separated by spaces here, so a loaded record
        // shows a space before the town name while a picked one does not.
        String address = province_name + " " + city_name + " " + zone_name + " " + town_name;
        addressTv.setText(address);
        nameEt.setText(receiver_name);
        phoneEt.setText(mobile);
        addressDetailEt.setText(addressDetail);
    }

    /**
     * Used both for presenter failures and for the local validation messages raised in onClick.
     */
    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
    }
}
