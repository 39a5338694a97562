/*
 * Holds a goods detail response: the fields inherited from BaseBean plus a DataBean under data,
 * whose supplier_info holds a Supplier. Every field is set only through setters and read back
 * unchanged by getters, with no checks or conversion. Prices, stock, freight and the is_ flags are
 * all stored as text, so callers parse or compare them themselves. DataBean and Supplier are inner
 * (non-static) classes, so each instance needs an enclosing GoodsDetailBean, created as outer.new
 * DataBean().
 */
package com.selnelor.ui.goods.bean;

import com.selnelor.bean.BaseBean;

import java.util.ArrayList;

public class GoodsDetailBean extends BaseBean {

    /**
     * Null until setData is called, so getData returns null for a bean whose data was never
     * filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Non-static, so a DataBean keeps a reference to the GoodsDetailBean it was created from.
     */
    public class DataBean {

        private String gid;
        private String goods_name;
        private String rid;
        private String goods_inforid;
        private String goods_content;
        /**
         * Prices are text, not numbers; a caller computing with "19.90" must parse it first and
         * handle a null or non-numeric value.
         */
        private String goods_price_orig;
        private String goods_price_member;
        /**
         * The three lists are held by reference; any may be null if never set.
         */
        private ArrayList<String> goods_spec;
        private ArrayList<String> goods_cover_image;
        private ArrayList<String> goods_suggest_image;
        private String goods_freight;
        private String goods_supplier;
        private String goods_supplier_name;
        /**
         * Stock is text as well, so any comparison such as stock greater than zero needs parsing
         * first.
         */
        private String goods_stock;
        /**
         * The is_ flags are plain strings, and no value meaning is fixed by this class; callers
         * compare them against the strings they expect.
         */
        private String is_buy;
        private String is_to_follow;
        private String coupon_id_str;
        private String is_open_service;
        private String service;
        /**
         * Holds the seller's contact and profile data; null if never set, so callers must check it
         * before reading its fields.
         */
        private Supplier supplier_info;
        private String is_follow;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getGoods_inforid() {
            return goods_inforid;
        }

        public void setGoods_inforid(String goods_inforid) {
            this.goods_inforid = goods_inforid;
        }

        public String getGoods_content() {
            return goods_content;
        }

        public void setGoods_content(String goods_content) {
            this.goods_content = goods_content;
        }

        public String getGoods_price_orig() {
            return goods_price_orig;
        }

        public void setGoods_price_orig(String goods_price_orig) {
            this.goods_price_orig = goods_price_orig;
        }

        public String getGoods_price_member() {
            return goods_price_member;
        }

        public void setGoods_price_member(String goods_price_member) {
            this.goods_price_member = goods_price_member;
        }

        /**
         * Returns the held list itself, not a copy, so a caller that edits it changes this bean's
         * data.
         */
        public ArrayList<String> getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(ArrayList<String> goods_spec) {
            this.goods_spec = goods_spec;
        }

        /**
         * Same live list as stored; adding or removing images here alters what later getters
         * return.
         */
        public ArrayList<String> getGoods_cover_image() {
            return goods_cover_image;
        }

        public void setGoods_cover_image(ArrayList<String> goods_cover_image) {
            this.goods_cover_image = goods_cover_image;
        }

        /**
         * Also returned without copying, like the other two lists.
         */
        public ArrayList<String> getGoods_suggest_image() {
            return goods_suggest_image;
        }

        public void setGoods_suggest_image(ArrayList<String> goods_suggest_image) {
            this.goods_suggest_image = goods_suggest_image;
        }

        public String getGoods_freight() {
            return goods_freight;
        }

        public void setGoods_freight(String goods_freight) {
            this.goods_freight = goods_freight;
        }

        public String getGoods_supplier() {
            return goods_supplier;
        }

        public void setGoods_supplier(String goods_supplier) {
            this.goods_supplier = goods_supplier;
        }

        public String getGoods_supplier_name() {
            return goods_supplier_name;
        }

        public void setGoods_supplier_name(String goods_supplier_name) {
            this.goods_supplier_name = goods_supplier_name;
        }

        public String getGoods_stock() {
            return goods_stock;
        }

        public void setGoods_stock(String goods_stock) {
            this.goods_stock = goods_stock;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getIs_to_follow() {
            return is_to_follow;
        }

        public void setIs_to_follow(String is_to_follow) {
            this.is_to_follow = is_to_follow;
        }

        public String getCoupon_id_str() {
            return coupon_id_str;
        }

        public void setCoupon_id_str(String coupon_id_str) {
            this.coupon_id_str = coupon_id_str;
        }

        public String getIs_open_service() {
            return is_open_service;
        }

        public void setIs_open_service(String is_open_service) {
            this.is_open_service = is_open_service;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        /**
         * Returns the stored Supplier object directly, so changes made through it are visible to
         * every holder of this DataBean.
         */
        public Supplier getSupplier_info() {
            return supplier_info;
        }

        public void setSupplier_info(Supplier supplier_info) {
            this.supplier_info = supplier_info;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }
    }
    /**
     * Declared on GoodsDetailBean rather than inside DataBean, yet reached through
     * DataBean.supplier_info; creating one also needs a GoodsDetailBean instance.
     */
    public class Supplier {
        private String nickname;
        /**
         * Stored as given with no format check, so any text that is set is returned as is.
         */
        private String mobile;
        private String email;
        /**
         * A plain string; nothing here checks that it is a valid address.
         */
        private String headerurl;
        private String level_word;
        private String mid;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getHeaderurl() {
            return headerurl;
        }

        public void setHeaderurl(String headerurl) {
            this.headerurl = headerurl;
        }

        public String getLevel_word() {
            return level_word;
        }

        public void setLevel_word(String level_word) {
            this.level_word = level_word;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }
    }

}
