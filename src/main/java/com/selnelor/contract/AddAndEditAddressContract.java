/*
 * A View and its Presenter for the address form. The two Presenter calls that write an address
 * take the same name and id pairs for province, city, zone and town. changeAddress only adds
 * address_id in front, so the argument order of the two must stay in step.
 */
package com.selnelor.contract;

import com.selnelor.base.BaseContract;
import com.selnelor.bean.AddressBean;

/**
 * Pairs the add/edit address screen with its presenter, which loads, adds and changes an address.
 */
public class AddAndEditAddressContract {
    public interface View extends BaseContract.BaseView {
        void onSuccess();
        void setAddressDetail(AddressBean addressBean);
        void onError(String msg);
    }

    /**
     * Bound to this View through BasePresenter's type parameter.
     */
    public interface Presenter extends BaseContract.BasePresenter<AddAndEditAddressContract.View> {
        /**
         * Each region is passed as a display name followed by its id. The town pair comes last,
         * after mobile, not next to zone.
         */
        void addAddress(String province_name, String province_id, String city_name, String city_id,
                String zone_name, String zone_id, String address, String receiver_name,
                String mobile, String town_name, String town_id);
        void changeAddress(String address_id, String province_name, String province_id,
                String city_name, String city_id, String zone_name, String zone_id, String address,
                String receiver_name, String mobile, String town_name, String town_id);
        /**
         * setAddressDetail is the View callback that takes an AddressBean.
         */
        void getAddressDetail(String address_id);
    }
}
