/*
 * A View and its Presenter for the address list. delAddressItem and changeAddress each take a list
 * position, and setDelAddressSuccess and onChangeAddressSuccess each take one too. This lets the
 * screen refer to a single row.
 */
package com.selnelor.contract;

import com.selnelor.AddressListBean;
import com.selnelor.base.BaseContract;

/**
 * Pairs the address list with its presenter, which lists, deletes and sets the default address.
 */
public class AddressMangerContract {
    public interface View extends BaseContract.BaseView {
        void setAddressList(AddressListBean addressListBeans);
        void setDelAddressSuccess(int position);
        void onChangeAddressSuccess(int position);
        void onError(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<AddressMangerContract.View> {
        void getAddressList();
        /**
         * address_id is an int here but a String in changeAddress, so convert it when one row's id
         * goes to both.
         */
        void delAddressItem(int address_id, int position);
        /**
         * Uses the same argument order as AddAndEditAddressContract.changeAddress, with position
         * added at the end.
         */
        void changeAddress(String address_id, String province_name, String province_id,
                String city_name, String city_id, String zone_name, String zone_id, String address,
                String receiver_name, String mobile, String town_name, String town_id,
                int position);
    }
}
