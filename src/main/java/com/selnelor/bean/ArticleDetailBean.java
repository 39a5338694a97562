/*
 * Models the answer for one article page: BaseBean's code and msg plus a DataBean holding the
 * article, its author (AuthInfoBean), a linked product (ProductInfoBean) and a list of comments
 * (CommentInfoBean). Each comment has its own list of replies (ReplyBean). Counts and flags come
 * as strings, not numbers, so they must be parsed before any arithmetic. Only comments_num and a
 * comment's zan_num and is_zan have setters, so those are the only values that can change after
 * parsing.
 */
package com.selnelor.bean;

import java.util.List;

/**
 * An article (图文) with its author, linked product and first comments.
 */
public class ArticleDetailBean extends BaseBean {
    /**
     * Null when the answer has no data key; no default is set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String updating_id;
        private String title;
        private String main_text; // HTML body
        private String create_time;
        private String view_permission; // "1" everyone, "2" friends, "3" only me
        /**
         * cover and picture are separate lists of image strings, and either is null when its key
         * is absent.
         */
        private List<String> cover;
        private List<String> picture;
        private String share_num;
        private String comments_num;
        private String zan_num;
        private String is_zan; // "1" when the user likes it
        private AuthInfoBean auth_info;
        private ProductInfoBean product_info;
        /**
         * Each entry nests its own reply list, so comments go two levels deep and no further.
         */
        private List<CommentInfoBean> comment_info;

        public String getUpdating_id() {
            return updating_id;
        }

        public String getTitle() {
            return title;
        }

        public String getMain_text() {
            return main_text;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getView_permission() {
            return view_permission;
        }

        public List<String> getCover() {
            return cover;
        }

        public List<String> getPicture() {
            return picture;
        }

        public String getShare_num() {
            return share_num;
        }

        public String getComments_num() {
            return comments_num;
        }

        /**
         * For example, a count can be raised with String.valueOf(Integer.parseInt("12") + 1),
         * which gives "13"; parseInt throws on null or non-numeric text.
         */
        public void setComments_num(String comments_num) {
            this.comments_num = comments_num;
        }

        public String getZan_num() {
            return zan_num;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public AuthInfoBean getAuth_info() {
            return auth_info;
        }

        public ProductInfoBean getProduct_info() {
            return product_info;
        }

        public List<CommentInfoBean> getComment_info() {
            return comment_info;
        }

        /**
         * The article's author.
         */
        public static class AuthInfoBean {
            private String mid;
            private String nickname;
            private String headerurl;
            private String is_follow; // "1" when the user follows the author

            public String getMid() {
                return mid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeaderurl() {
                return headerurl;
            }

            public String getIs_follow() {
                return is_follow;
            }
        }

        /**
         * The goods linked to the article; product_id "0" means none.
         */
        public static class ProductInfoBean {
            /**
             * Every product field, prices included, is a string, so comparing or adding prices
             * needs parsing first.
             */
            private String product_id;
            private String product_name;
            private String product_cover;
            private String product_sell_price;
            private String product_original_price;

            public String getProduct_id() {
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

            public String getProduct_original_price() {
                return product_original_price;
            }
        }

        /**
         * A comment with its replies.
         */
        public static class CommentInfoBean {
            /**
             * comment_id is the only id in a comment and replies carry none, so a single reply
             * cannot be addressed through this model.
             */
            private String comment_id;
            private String thumb_img;
            private String nick_name;
            private String create_time_word;
            private String content;
            private String is_auth; // "1" when the commenter is verified
            private String zan_num;
            private String is_zan;
            /**
             * Null when the key is absent; the model has no separate reply count.
             */
            private List<ReplyBean> reply;

            public String getComment_id() {
                return comment_id;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getCreate_time_word() {
                return create_time_word;
            }

            public String getContent() {
                return content;
            }

            public String getIs_auth() {
                return is_auth;
            }

            public String getZan_num() {
                return zan_num;
            }

            /**
             * Set this together with is_zan when a like changes locally, for example zan_num from
             * "4" to "5" while is_zan becomes "1"; changing only one leaves the count and the flag
             * out of step.
             */
            public void setZan_num(String zan_num) {
                this.zan_num = zan_num;
            }

            public String getIs_zan() {
                return is_zan;
            }

            public void setIs_zan(String is_zan) {
                this.is_zan = is_zan;
            }

            public List<ReplyBean> getReply() {
                return reply;
            }

            /**
             * A reply to a comment.
             */
            public static class ReplyBean {
                private String header_url;
                private String nickname;
                private String create_time_word;
                private String comment_user; // nickname of the user replied to
                private String content;
                private String is_auth;

                public String getHeader_url() {
                    return header_url;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getCreate_time_word() {
                    return create_time_word;
                }

                public String getComment_user() {
                    return comment_user;
                }

                public String getContent() {
                    return content;
                }

                public String getIs_auth() {
                    return is_auth;
                }
            }
        }
    }
}
