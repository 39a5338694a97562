/*
 * Response model that extends BaseBean with a data field whose nested DataBean type declares no
 * fields.
 */
package com.selnelor.ui.mine.fragment.bean;

import com.selnelor.bean.BaseBean;

public class BuyCardBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {


    }
}
