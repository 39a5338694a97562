/*
 * Holds what order confirmation needs: the user's default address and the goods with count,
 * freight and totals. The address reuses AddressListBean's row type. Money values and is_buy are
 * Strings, so checks on them must be string comparisons.
 */
package com.selnelor.bean;

import com.selnelor.AddressListBean;

/**
 * What the order confirmation screen shows before paying.
 */
public class OrderConfirmBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        // default address; address_id 0 when the user has none
        private AddressListBean.DataBean userAddressInfo;
        /**
         * Holds the goods and prices; null if absent.
         */
        private MallBlanceInfoBean mallBlanceInfo;

        public AddressListBean.DataBean getUserAddressInfo() {
            return userAddressInfo;
        }

        public MallBlanceInfoBean getMallBlanceInfo() {
            return mallBlanceInfo;
        }

        /**
         * The goods, count and prices of the order.
         */
        public static class MallBlanceInfoBean {
            private String goods_name;
            private String goods_cover_image;
            private String goods_spec;
            /**
             * Prices and freight are text, so turning them into numbers needs a parse that fails
             * on blank or non-numeric values.
             */
            private String goods_price_member;
            private String goods_freight;
            /**
             * The only int in the block; total_price is given separately and is not derived here
             * from buy_num and a price.
             */
            private int buy_num;
            private String total_price;
            private String is_buy; // "1" while the goods can be bought

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_cover_image() {
                return goods_cover_image;
            }

            public String getGoods_spec() {
                return goods_spec;
            }

            public String getGoods_price_member() {
                return goods_price_member;
            }

            public String getGoods_freight() {
                return goods_freight;
            }

            public int getBuy_num() {
                return buy_num;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getIs_buy() {
                return is_buy;
            }
        }
    }
}
