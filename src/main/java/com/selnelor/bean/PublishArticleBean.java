/*
 * Collects what the user enters for an article: author mid, title, body, picture addresses, linked
 * goods ids, category, visibility and area. Every value goes through a plain getter and setter.
 * The same object serves as a local draft, where picked pictures sit in images. That list is
 * transient, so Java serialization and any serializer that honours the modifier skip it.
 */
package com.selnelor.bean;

import com.selnelor.ui.publisharticle.selectimage.model.Image;

import java.util.ArrayList;

/**
 * An article to publish (sent as the JSON body) and the local draft of one.
 */
public class PublishArticleBean {
    /**
     * mid and cate_id are Strings even where they hold numbers.
     */
    private String mid;
    private String title;
    private String main_text;
    /**
     * Uploaded picture addresses; null until set, unlike images, which starts as an empty list.
     */
    private ArrayList<String> picture;
    /**
     * Goods ids as Strings; null until set.
     */
    private ArrayList<String> product_ids;
    private String product_type;
    private String product_name;
    private String cate_id;
    private String view_permission; // "1" everyone, "2" friends, "3" only me
    private String publish_area;
    // pictures picked for a draft; kept out of the request body
    private transient ArrayList<Image> images = new ArrayList<>();

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMain_text() {
        return main_text;
    }

    public void setMain_text(String main_text) {
        this.main_text = main_text;
    }

    public ArrayList<String> getPicture() {
        return picture;
    }

    public void setPicture(ArrayList<String> picture) {
        this.picture = picture;
    }

    public ArrayList<String> getProduct_ids() {
        return product_ids;
    }

    public void setProduct_ids(ArrayList<String> product_ids) {
        this.product_ids = product_ids;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getView_permission() {
        return view_permission;
    }

    public void setView_permission(String view_permission) {
        this.view_permission = view_permission;
    }

    public String getPublish_area() {
        return publish_area;
    }

    public void setPublish_area(String publish_area) {
        this.publish_area = publish_area;
    }

    /**
     * Returns the list itself, not a copy, so adding to it changes the draft. There is no setter,
     * so the list is never replaced.
     */
    public ArrayList<Image> getImages() {
        return images;
    }
}
