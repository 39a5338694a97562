package com.selnelor.bean;

import java.util.List;

/**
 * The reasons a user can pick when reporting.
 */
public class ReportBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Plain strings, one per reason; null when the answer has no list.
         */
        private List<String> content;

        public List<String> getContent() {
            return content;
        }
    }
}
