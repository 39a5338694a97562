/*
 * Carries the homepage article list together with a type string as a Parcelable, so the pair can
 * be written to a Parcel and rebuilt from one. An event built from a type starts with an empty,
 * mutable list that callers fill or replace through getDataBeans and setDataBeans.
 */
package com.selnelor.ui.homepage.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import com.selnelor.bean.HomepageItemBean;

import java.util.ArrayList;
import java.util.List;

public class HomepageEvent implements Parcelable {
    //首页文章数据
    private List<HomepageItemBean.DataBean> dataBeans = new ArrayList<>();
    private String type;
    public static final Creator<HomepageEvent> CREATOR = new Creator<HomepageEvent>() {
        @Override
        public HomepageEvent createFromParcel(Parcel in) {
            return new HomepageEvent(in);
        }

        @Override
        public HomepageEvent[] newArray(int size) {
            return new HomepageEvent[size];
        }
    };

    /**
     * Reads type first and the list second, the same order in which writeToParcel writes them.
     * Changing one order without the other misreads the parcel.
     */
    protected HomepageEvent(Parcel in) {
        this.type = in.readString();
        this.dataBeans = in.createTypedArrayList(HomepageItemBean.DataBean.CREATOR);
    }

    public HomepageEvent(String type) {
        this.type = type;
    }

    public List<HomepageItemBean.DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<HomepageItemBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeTypedList(dataBeans);
    }
}
