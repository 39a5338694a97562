/*
 * Carries one picture address with the width and height it is shown at, and can pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * order: string first, then width, then height.
 */
package com.selnelor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of an article with the size it is shown at; built on the device.
 */
public class ImageBean implements Parcelable {
    private String imageUrl;
    private int width;
    private int height;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Used when building on the device; width and height start at 0 until set.
     */
    public ImageBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: URL, width, height. Swapping the two ints
     * would give wrong sizes without any error.
     */
    protected ImageBean(Parcel in) {
        imageUrl = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    /**
     * Android uses this to rebuild instances; newArray returns an array whose slots are all null.
     */
    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
