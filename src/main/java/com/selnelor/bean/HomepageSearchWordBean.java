package com.selnelor.bean;

/**
 * The search bar's text for one home tab.
 */
public class HomepageSearchWordBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Field names follow the answer's keys, misspelling included, so keep them as they are.
     */
    public static class DataBean {
        private String default_seach; // word searched when the user types nothing
        private String default_seach_word; // hint shown in the bar

        public String getDefault_seach() {
            return default_seach;
        }

        public String getDefault_seach_word() {
            return default_seach_word;
        }
    }
}
