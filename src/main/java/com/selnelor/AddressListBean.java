/*
 * Models the server's address-list answer: code and msg come from BaseBean, and data holds the
 * rows. Each row is a DataBean that also implements Parcelable, so it can travel in an Intent or
 * Bundle. Its Parcel constructor and writeToParcel must handle all thirteen fields in the same
 * order, because a Parcel carries no field names.
 */
package com.selnelor;

import android.os.Parcel;
import android.os.Parcelable;

import com.selnelor.bean.BaseBean;

import java.util.List;

/**
 * The user's shipping addresses; a row is handed back to the order screen as a Parcelable extra.
 */
public class AddressListBean extends BaseBean {
    /**
     * Stays null when the answer has no data key, since nothing gives it a default, so check it
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One shipping address. address_id 0 means none; is_default 1 marks the default address.
     */
    public static class DataBean implements Parcelable {
        /**
         * Each place level is kept twice, as a display name and as an id string (province_name
         * with province_id, and so on); only address_id and is_default are ints.
         */
        private int address_id;
        private String receiver_name;
        private String mobile;
        private String province_name;
        private String province_id;
        private String city_name;
        private String city_id;
        private String zone_name;
        private String zone_id;
        private String town_name;
        private String town_id;
        private String address;
        private int is_default;

        public int getAddress_id() {
            return address_id;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getMobile() {
            return mobile;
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

        public String getAddress() {
            return address;
        }

        public int getIs_default() {
            return is_default;
        }

        /**
         * is_default is the only field with a setter, so it is the one value of a row that can
         * change after parsing.
         */
        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        /**
         * Leaves every field at its default, which is 0 for the two ints and null for the strings.
         */
        public DataBean() {
        }

        /**
         * Reads in write order: one int (address_id), then eleven strings from receiver_name to
         * address, then one int (is_default). Adding, removing or moving a field here without the
         * same change in writeToParcel shifts every later read onto the wrong value.
         */
        protected DataBean(Parcel in) {
            address_id = in.readInt();
            receiver_name = in.readString();
            mobile = in.readString();
            province_name = in.readString();
            province_id = in.readString();
            city_name = in.readString();
            city_id = in.readString();
            zone_name = in.readString();
            zone_id = in.readString();
            town_name = in.readString();
            town_id = in.readString();
            address = in.readString();
            is_default = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(address_id);
            dest.writeString(receiver_name);
            dest.writeString(mobile);
            dest.writeString(province_name);
            dest.writeString(province_id);
            dest.writeString(city_name);
            dest.writeString(city_id);
            dest.writeString(zone_name);
            dest.writeString(zone_id);
            dest.writeString(town_name);
            dest.writeString(town_id);
            dest.writeString(address);
            dest.writeInt(is_default);
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Android finds this static CREATOR by name to rebuild a DataBean from a Parcel; newArray
         * supplies the typed array for Parcelable array extras.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
