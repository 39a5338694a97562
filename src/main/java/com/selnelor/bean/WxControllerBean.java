package com.selnelor.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Describe.微信
 */
public class WxControllerBean {
    /**
     * The JSON keys are package-style names containing dots, which cannot be Java field names, so
     * each field is mapped through SerializedName. The getter names do not affect Gson's mapping.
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

    public WxControllerBean() {
    }

    /**
     * Getter and setter names carry the raw key form with a numeric suffix; callers depend on
     * these exact names, so renaming them breaks callers.
     */
    public int get_$ComYuelvdarenWww68() {
        return yuelvdaren;
    }

    public void set_$ComYuelvdarenWww68(int yuelvdaren) {
        this.yuelvdaren = yuelvdaren;
    }

    public int get_$ComSelnelorWww47() {
        return selnelor;
    }

    public void set_$ComSelnelorWww47(int selnelor) {
        this.selnelor = selnelor;
    }

    public int get_$ComDarensellgoodsWww94() {
        return darensellgoods;
    }

    public void set_$ComDarensellgoodsWww94(int darensellgoods) {
        this.darensellgoods = darensellgoods;
    }

    public int get_$ComDarenvideogoodsfastWww111() {
        return darenvideogoodsfast;
    }

    public void set_$ComDarenvideogoodsfastWww111(int darenvideogoodsfast) {
        this.darenvideogoodsfast = darenvideogoodsfast;
    }

    public int get_$ComDarengoodsWww67() {
        return darengoods;
    }

    public void set_$ComDarengoodsWww67(int darengoods) {
        this.darengoods = darengoods;
    }

    public int get_$ComDarengoodsfastWww209() {
        return darengoodsfast;
    }

    public void set_$ComDarengoodsfastWww209(int darengoodsfast) {
        this.darengoodsfast = darengoodsfast;
    }
}
