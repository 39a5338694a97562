/*
 * Models the answer that loads one saved address: BaseBean's code and msg plus a DataBean with the
 * receiver, phone, street text and four place levels. Unlike the row in AddressListBean, it has no
 * address_id or is_default, is not Parcelable and has only getters, so its values come only from
 * parsing.
 */
package com.selnelor.bean;

/**
 * One shipping address as the edit screen loads it.
 */
public class AddressBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each level from province down to town has a display name and an id, both strings.
         */
        private String receiver_name;
        private String mobile;
        private String address;
        private String province_name;
        private String province_id;
        private String city_name;
        private String city_id;
        private String zone_name;
        private String zone_id;
        private String town_name;
        private String town_id;

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getZone_name() {
            return zone_name;
        }

        public String getZone_id() {
            return zone_id;
        }

        public String getTown_name() {
            return town_name;
        }

        public String getTown_id() {
            return town_id;
        }
    }
}
