/*
 * Wraps a single gift data bean in a mutable holder, which both the constructor and the setter
 * replace.
 */
package com.selnelor.event;

import com.selnelor.bean.LiveGiftBean;

public class LiveGiftEvent {

    private LiveGiftBean.DataBean mBean;
    public LiveGiftEvent(LiveGiftBean.DataBean bean) {
        mBean=bean;
    }

    public LiveGiftBean.DataBean getBean() {
        return mBean;
    }

    public void setBean(LiveGiftBean.DataBean bean) {
        mBean = bean;
    }
}
