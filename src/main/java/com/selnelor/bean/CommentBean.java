/*
 * Models a page of short-video comments: BaseBean's code and msg plus a list of DataBean rows
 * holding the avatar, nickname, time text and content.
 */
package com.selnelor.bean;

import java.util.List;

/**
 * One page of comments under a short video.
 */
public class CommentBean extends BaseBean {
    /**
     * Null when the answer has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A comment; the comment dialog also builds one locally for a comment just sent.
     */
    public static class DataBean {
        /**
         * Every field has a setter, so a row can be filled in by hand as well as by parsing; all
         * four fields stay null until set.
         */
        private String thumb_img;
        private String nick_name;
        private String create_time_word;
        private String content;

        public String getThumb_img() {
            return thumb_img;
        }

        public void setThumb_img(String thumb_img) {
            this.thumb_img = thumb_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getCreate_time_word() {
            return create_time_word;
        }

        public void setCreate_time_word(String create_time_word) {
            this.create_time_word = create_time_word;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
