/*
 * Carries a list of ImageBean together with a type string as a Parcelable. Unlike the list in
 * HomepageEvent, data starts as null until setData is called.
 */
package com.selnelor.ui.homepage.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import com.selnelor.bean.ImageBean;

import java.util.ArrayList;

public class ImageHandleEvent implements Parcelable {
    private ArrayList<ImageBean> data;

    public ArrayList<ImageBean> getData() {
        return data;
    }

    public void setData(ArrayList<ImageBean> data) {
        this.data = data;
    }

    private String type;
    public static final Creator<ImageHandleEvent> CREATOR = new Creator<ImageHandleEvent>() {
        @Override
        public ImageHandleEvent createFromParcel(Parcel in) {
            return new ImageHandleEvent(in);
        }

        @Override
        public ImageHandleEvent[] newArray(int size) {
            return new ImageHandleEvent[size];
        }
    };

    /**
     * Reads data before type, matching writeToParcel. Parcel writes a null list as a marker and
     * reads it back as null, so an unset list survives the round trip.
     */
    protected ImageHandleEvent(Parcel in) {
        this.data = in.createTypedArrayList(ImageBean.CREATOR);
        this.type = in.readString();
    }

    public String getType() {
        return type;
    }

    public ImageHandleEvent(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
        dest.writeString(type);
    }
}
