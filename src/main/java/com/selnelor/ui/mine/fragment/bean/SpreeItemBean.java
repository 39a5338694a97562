/*
 * Holds one on-sale package as read-only getters. Nothing here assigns the fields, so each getter
 * returns its default (0 or null) until the fields are filled by other means.
 */
package com.selnelor.ui.mine.fragment.bean;

import java.util.ArrayList;

/**
 * A membership package (礼包) on sale.
 */
public class SpreeItemBean {
    private int id;
    private String content;
    private String sell_price;
    private String packageTypeword;
    private String image;
    private String rights_image;
    /**
     * Null until filled. The list holds Serializable SkuInfoitemBean goods items, so one can be
     * handed to another screen as an extra, though this class itself is not Serializable.
     */
    private ArrayList<SkuInfoitemBean> skuInfo;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getPackageTypeword() {
        return packageTypeword;
    }

    public String getImage() {
        return image;
    }

    public String getRights_image() {
        return rights_image;
    }

    public ArrayList<SkuInfoitemBean> getSkuInfo() {
        return skuInfo;
    }
}
