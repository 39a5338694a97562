/*
 * Binds each saved address to one row of the address list, filling in the receiver, the phone and
 * a joined address line, and ticking a check box for the default address. Taps on the edit, delete
 * and check-box views are registered for every row, so the owning screen's child-click listener
 * receives them.
 */
package com.selnelor.ui.homepage.fragment.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnelor.AddressListBean;
import com.selnelor.R;

import java.util.List;

public class AddressMangerAdapter extends BaseQuickAdapter<AddressListBean.DataBean,BaseViewHolder> {

    public AddressMangerAdapter(@Nullable List<AddressListBean.DataBean> data) {
        super(R.layout.address_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataBean item) {
        helper.addOnClickListener(R.id.editLL);
        helper.addOnClickListener(R.id.delLl);
        helper.addOnClickListener(R.id.cb);
        helper.setText(R.id.nickNameTv,item.getReceiver_name());
        helper.setText(R.id.phoneTv,item.getMobile());
        // The parts are joined with single spaces in the order province, city, zone, town, street.
        // A null part shows up as the text null.
        helper.setText(R.id.addressDetailTv,item.getProvince_name()+" "+item.getCity_name()+" "+item.getZone_name()+" "+item.getTown_name()+" "+item.getAddress());
        //item.getIs_default() ==1 默認地址
        CheckBox checkBox =helper.itemView.findViewById(R.id.cb);
        // Both branches set the box explicitly because rows are recycled; setting only the checked
        // case would leave a reused row ticked.
        if(item.getIs_default()==1){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }

    }
}
