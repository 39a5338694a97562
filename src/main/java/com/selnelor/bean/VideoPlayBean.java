/*
 * Holds a page of short videos. Each row has an id, title, category, video address, covers and
 * pictures, counts, the author and linked goods. Only zan_num and is_zan have setters, so a screen
 * can change a row's like state in place after a like or unlike while every other value stays as
 * read.
 */
package com.selnelor.bean;

import java.util.List;

/**
 * One page of short videos for the video player.
 */
public class VideoPlayBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The row's id as an int; it reads 0 when absent.
         */
        private int updating_id;
        private String title;
        private String cate_name;
        private int location_code;
        private String video_url; // the video file the player plays
        /**
         * cover and picture are both lists of addresses, and either may be null.
         */
        private List<String> cover;
        private List<String> picture;
        /**
         * Has a setter so the count on screen can change without reloading the page, for example
         * from 5 to 6.
         */
        private int zan_num;
        private int is_zan;
        /**
         * The comment and share counts have no setters and stay as read.
         */
        private int comments_num;
        private int share_num;
        /**
         * The nested objects may be null; read their fields only after a check.
         */
        private AuthInfoBean auth_info;
        private ProductInfoBean product_info;

        public int getUpdating_id() {
            return updating_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCate_name() {
            return cate_name;
        }

        public int getLocation_code() {
            return location_code;
        }

        public String getVideo_url() {
            return video_url;
        }

        public List<String> getCover() {
            return cover;
        }

        public List<String> getPicture() {
            return picture;
        }

        public int getZan_num() {
            return zan_num;
        }

        public void setZan_num(int zan_num) {
            this.zan_num = zan_num;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }

        public int getComments_num() {
            return comments_num;
        }

        public int getShare_num() {
            return share_num;
        }

        public AuthInfoBean getAuth_info() {
            return auth_info;
        }

        public ProductInfoBean getProduct_info() {
            return product_info;
        }

        /**
         * The video's author.
         */
        public static class AuthInfoBean {
            private String nickname;
            /**
             * Spelled without an underscore, unlike header_url and head_url in the other types.
             */
            private String headerurl;

            public String getNickname() {
                return nickname;
            }

            public String getHeaderurl() {
                return headerurl;
            }
        }

        /**
         * Goods linked to the video; product_id 0 means none.
         */
        public static class ProductInfoBean {
            /**
             * An int, so a missing value reads as 0, the same as having no linked goods.
             */
            private int product_id;
            private String product_name;
            private String product_cover;
            /**
             * The sell price is text; parse it before any arithmetic.
             */
            private String product_sell_price;

            public int getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getProduct_cover() {
                return product_cover;
            }

            public String getProduct_sell_price() {
                return product_sell_price;
            }
        }
    }
}
