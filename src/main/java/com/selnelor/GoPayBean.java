/*
 * Models the answer to a pay call: BaseBean's code and msg plus a DataBean of WeChat pay
 * parameters, which are kept exactly as received, all as strings and including the sign.
 */
package com.selnelor;

import com.google.gson.annotations.SerializedName;
import com.selnelor.bean.BaseBean;

/**
 * A created order's WeChat payment request, as the pay calls answer it.
 */
public class GoPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only getters exist here, so these values are set only by parsing.
     */
    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword and can't name a field, so Gson maps the JSON key "package"
         * onto packageValue.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
