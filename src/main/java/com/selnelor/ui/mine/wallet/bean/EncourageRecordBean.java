/*
 * The rows sit one level down: data holds an object whose own data field is the list, so callers
 * read getData().getData(). Each row keeps a description, a time, an amount and a remark, all as
 * strings.
 */
package com.selnelor.ui.mine.wallet.bean;

import com.selnelor.bean.BaseBean;

import java.util.List;

/**
 * One page of encouragement records.
 */
public class EncourageRecordBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Only the row list is mapped from this wrapper object.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String detail_desc;
            private String create_time;
            private String amount;
            private String remark;

            public String getDetail_desc() {
                return detail_desc;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAmount() {
                return amount;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
