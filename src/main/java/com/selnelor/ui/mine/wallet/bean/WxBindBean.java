package com.selnelor.ui.mine.wallet.bean;

import com.selnelor.bean.BaseBean;

/**
 * Answer of binding WeChat to the wallet; only whether data is present is read.
 */
public class WxBindBean extends BaseBean {
    /**
     * Any non-null value counts as bound; its shape is never read.
     */
    private Object data;

    public Object getData() {
        return data;
    }
}
