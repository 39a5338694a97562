/*
 * Form data for publishing a video: video id, picture list, title, linked product ids with their
 * type and name, mid, category, view permission and publish area. It is either filled field by
 * field or set at once through the ten-argument constructor. Unlike PublishShopBean, it does not
 * implement Serializable.
 */
package com.selnelor.bean;

import java.util.ArrayList;

public class PublishVideoBean extends BaseBean {

    private String video_id;
    /**
     * Stored and returned by reference, so the getter hands back the same list that was set, not a
     * copy.
     */
    private ArrayList<String> picture;
    private String title;
    /**
     * Kept as String ids, separate from product_name, which is a single String, so one name sits
     * beside a list of ids.
     */
    private ArrayList<String> product_ids;
    private String product_type;
    private String product_name;
    private String mid;
    private String cate_id;
    /**
     * View permission and publish area are free Strings; no allowed values are checked here.
     */
    private String view_permission;
    private String publish_area;

    public PublishVideoBean() {
    }

    /**
     * Parameters follow field order; eight are Strings, so a misordered argument compiles without
     * complaint. Both lists are kept as given, not copied.
     */
    public PublishVideoBean(String video_id, ArrayList<String> picture, String title, ArrayList<String> product_ids, String product_type, String product_name, String mid, String cate_id, String view_permission, String publish_area) {
        this.video_id = video_id;
        this.picture = picture;
        this.title = title;
        this.product_ids = product_ids;
        this.product_type = product_type;
        this.product_name = product_name;
        this.mid = mid;
        this.cate_id = cate_id;
        this.view_permission = view_permission;
        this.publish_area = publish_area;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public ArrayList<String> getPicture() {
        return picture;
    }

    public void setPicture(ArrayList<String> picture) {
        this.picture = picture;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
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
}
