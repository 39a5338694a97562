package com.selnelor.ui.mine.wallet.bean;

import com.selnelor.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The store income kinds; passed to the income list screen as a Serializable extra.
 */
public class StoreListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An income kind; type is the filter the income list sends.
     */
    public static class DataBean implements Serializable {
        /**
         * Every field is a String, which keeps the row Serializable; a field of another type must
         * be Serializable too, or passing the row in an extra fails.
         */
        private String type;
        private String title;
        private String price;
        private String btnTitle;
        private String icon;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getBtnTitle() {
            return btnTitle;
        }

        public String getIcon() {
            return icon;
        }
    }
}
