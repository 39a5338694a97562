/*
 * Maps a JSON object whose keys are dotted package-style names to one int per key, so the caller
 * can read a per-application value through plain getters. It has no behaviour beyond that mapping.
 */
package com.selnelor.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Describe.微信
 */
public class WxControllerBean {
    /**
     * Java identifiers cannot contain dots, so SerializedName binds each dotted JSON key to a
     * plain field; renaming a field leaves the mapping intact, but changing the string breaks it.
     */
    @SerializedName("com.yuelvdaren.www")
    private int yuelvdaren;
    @SerializedName("com.selnelor.www")
    private int selnelor;
    @SerializedName("com.darensellgoods.www")
    private int darensellgoods;
    @SerializedName("com.darenvideogoodsfast.www")
    private int darenvideogoodsfast;
    @SerializedName("com.darengoods.www")
    private int darengoods;
    @SerializedName("com.darengoodsfast.www")
    private int darengoodsfast;

    /**
     * Gson can create the object through this constructor; any key missing from the JSON leaves
     * its field at 0.
     */
    public WxControllerBean() {
    }

    /**
     * Getters and setters are named after the fields; Gson reads and writes the fields only.
     */
    public int getYuelvdaren() {
        return yuelvdaren;
    }

    public void setYuelvdaren(int yuelvdaren) {
        this.yuelvdaren = yuelvdaren;
    }

    public int getSelnelor() {
        return selnelor;
    }

    public void setSelnelor(int selnelor) {
        this.selnelor = selnelor;
    }

    public int getDarensellgoods() {
        return darensellgoods;
    }

    public void setDarensellgoods(int darensellgoods) {
        this.darensellgoods = darensellgoods;
    }

    public int getDarenvideogoodsfast() {
        return darenvideogoodsfast;
    }

    public void setDarenvideogoodsfast(int darenvideogoodsfast) {
        this.darenvideogoodsfast = darenvideogoodsfast;
    }

    public int getDarengoods() {
        return darengoods;
    }

    public void setDarengoods(int darengoods) {
        this.darengoods = darengoods;
    }

    public int getDarengoodsfast() {
        return darengoodsfast;
    }

    public void setDarengoodsfast(int darengoodsfast) {
        this.darengoodsfast = darengoodsfast;
    }
}
