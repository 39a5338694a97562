/*
 * Form data for publishing a shop item: cover image, freight, detail text, name, member and
 * original prices, spec, stock, a list of suggested image paths, mid, and a list of InFo
 * attachments pairing an image with text. The object is built either empty and filled through
 * setters, or all at once through the eleven-argument constructor. The bean and InFo both
 * implement Serializable, so the bean can travel whole, for example in an Intent extra or a
 * Bundle.
 */
package com.selnelor.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PublishShopBean extends BaseBean implements Serializable{

    /**
     * Prices, freight and stock are kept as Strings, so nothing here checks that they are numeric
     * or non-negative; whatever the caller sets is passed on unchanged.
     */
    private String goods_cover_image;//商品封面图
    private String goods_freight;//运费
    private String goods_info;//商品详情
    private String goods_name;//商品名称
    private String goods_price_member;//会员价
    private String goods_price_orig;//商品原价
    private String goods_spec;//商品规格
    private String goods_stock;//库存
    /**
     * Declared as ArrayList rather than List, because ArrayList is itself Serializable and so the
     * field keeps the bean serializable.
     */
    private ArrayList<String> goods_suggest_image;//推荐图像
    private String mid;
    /**
     * Each element must be an InFo; InFo implementing Serializable is what lets this list be
     * serialized with the bean. Without it, writing the bean would throw NotSerializableException.
     */
    private ArrayList<InFo> mall_attach;//商品附表

    /**
     * One attachment row, holding an image reference in img and accompanying text in font. It
     * needs the no-arg constructor for reflective creation and the two-argument one for direct
     * building.
     */
    public static class InFo implements Serializable{
        private String img;
        private String font;

        public InFo(){}

        public InFo(String img, String font) {
            this.img = img;
            this.font = font;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getFont() {
            return font;
        }

        public void setFont(String font) {
            this.font = font;
        }
    }
    public PublishShopBean(){}
    /**
     * Nine of the eleven parameters are Strings in a fixed order, so swapping two of them compiles
     * without error. The two lists are stored by reference, not copied, so the caller's later
     * changes show up in the bean.
     */
    public PublishShopBean(String goods_cover_image, String goods_freight, String goods_info, String goods_name, String goods_price_member, String goods_price_orig, String goods_spec, String goods_stock, ArrayList<String> goods_suggest_image, String mid, ArrayList<InFo> mall_attach) {
        this.goods_cover_image = goods_cover_image;
        this.goods_freight = goods_freight;
        this.goods_info = goods_info;
        this.goods_name = goods_name;
        this.goods_price_member = goods_price_member;
        this.goods_price_orig = goods_price_orig;
        this.goods_spec = goods_spec;
        this.goods_stock = goods_stock;
        this.goods_suggest_image = goods_suggest_image;
        this.mid = mid;
        this.mall_attach = mall_attach;
    }

    public String getGoods_cover_image() {
        return goods_cover_image;
    }

    public void setGoods_cover_image(String goods_cover_image) {
        this.goods_cover_image = goods_cover_image;
    }

    public String getGoods_freight() {
        return goods_freight;
    }

    public void setGoods_freight(String goods_freight) {
        this.goods_freight = goods_freight;
    }

    public String getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price_member() {
        return goods_price_member;
    }

    public void setGoods_price_member(String goods_price_member) {
        this.goods_price_member = goods_price_member;
    }

    public String getGoods_price_orig() {
        return goods_price_orig;
    }

    public void setGoods_price_orig(String goods_price_orig) {
        this.goods_price_orig = goods_price_orig;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getGoods_stock() {
        return goods_stock;
    }

    public void setGoods_stock(String goods_stock) {
        this.goods_stock = goods_stock;
    }

    public ArrayList<String> getGoods_suggest_image() {
        return goods_suggest_image;
    }

    public void setGoods_suggest_image(ArrayList<String> goods_suggest_image) {
        this.goods_suggest_image = goods_suggest_image;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public ArrayList<InFo> getMall_attach() {
        return mall_attach;
    }

    public void setMall_attach(ArrayList<InFo> mall_attach) {
        this.mall_attach = mall_attach;
    }
}
