package com.selnelor.bean;

/**
 * The text shown once to explain the anchor encouragement (达人鼓励).
 */
public class FirstEncourage extends BaseBean {
    /**
     * This is one text per answer, not a list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
