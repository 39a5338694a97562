/*
 * Holds one picture's file path and carries it through a Parcel, so lists of pictures can travel
 * in intent extras between screens.
 */
package com.selnelor.ui.publisharticle.selectimage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture on the device, by its file path, as picked in {@link
 * com.selnelor.ui.publisharticle.selectimage.ui.SelectImageActivity} and passed between screens.
 */
public class Image implements Parcelable {

    private String path;

    public Image() {
    }

    /**
     * Reads in the order writeToParcel writes; any new field goes into both at the same position.
     */
    protected Image(Parcel in) {
        path = in.readString();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }
}
