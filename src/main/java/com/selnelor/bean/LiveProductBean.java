/*
 * Response bean for a product list: data holds DataBean entries, each carrying one product's id,
 * pk, name, cover image, whole-number price and coupon flag, with plain getters and setters on
 * both levels. The status fields of the reply come from BaseBean, which is not shown here. The
 * mString field keeps an example reply in the same shape.
 */
package com.selnelor.bean;

import java.util.List;

public class LiveProductBean extends BaseBean {

    private List<DataBean> data;

    public LiveProductBean() {
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One product entry. The field names use the exact snake_case keys of the reply, so a mapper
     * that matches by field name fills them directly. Note that product_cover is present even
     * though the key list above does not name it.
     */
    public static class DataBean {
        /**
         * product_id : 452295
         * product_pk : 452295
         * product_name : 白露珍琥珀核桃仁
         * product_price : 85
         * is_coupon : 0
         */

        private int product_id;
        private int product_pk;
        private String product_name;
        private String product_cover;
        /**
         * Held as an int, so the price is a whole number, as in the sample values 85 and 15.
         */
        private int product_price;
        /**
         * Numeric flag rather than a boolean; both sample entries carry 0.
         */
        private int is_coupon;

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getProduct_pk() {
            return product_pk;
        }

        public void setProduct_pk(int product_pk) {
            this.product_pk = product_pk;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_cover() {
            return product_cover;
        }

        public void setProduct_cover(String product_cover) {
            this.product_cover = product_cover;
        }

        public int getProduct_price() {
            return product_price;
        }

        public void setProduct_price(int product_price) {
            this.product_price = product_price;
        }

        public int getIs_coupon() {
            return is_coupon;
        }

        public void setIs_coupon(int is_coupon) {
            this.is_coupon = is_coupon;
        }
    }

    /**
     * Example reply as a package-private instance field: a code of 200, a msg text, and a data
     * array of two products whose keys match DataBean's fields one for one. The literal is a
     * compile-time constant, so each instance only holds a reference to the same interned string.
     */
    String mString = "{\n" +
            "    \"code\": 200,\n" +
            "    \"msg\": \"请求成功\",\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"product_id\": 452295,\n" +
            "            \"product_pk\": 452295,\n" +
            "            \"product_name\": \"白露珍琥珀核桃仁\",\n" +
            "            \"product_cover\": \"https://image.mall.example/open/2019/10/26/5db3fc117d0a51572076561.png\",\n" +
            "            \"product_price\": 85,\n" +
            "            \"is_coupon\": 0\n" +
            "        },\n" +
            "        {\n" +
            "            \"product_id\": 452212,\n" +
            "            \"product_pk\": 452212,\n" +
            "            \"product_name\": \"玖逗 六件套复古迷你杯\",\n" +
            "            \"product_cover\": \"https://image.mall.example/open/2019/09/24/5d894e52599a41569279570.png\",\n" +
            "            \"product_price\": 15,\n" +
            "            \"is_coupon\": 0\n" +
            "        }\n" +
            "    ]\n" +
            "}";
}
