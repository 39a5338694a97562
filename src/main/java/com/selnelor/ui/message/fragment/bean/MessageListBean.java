/*
 * Holds a list of message items behind getData, with no setter; null until assigned.
 */
package com.selnelor.ui.message.fragment.bean;

import com.selnelor.bean.BaseBean;

import java.util.ArrayList;

public class MessageListBean extends BaseBean{
    private ArrayList<MessageListItemBean> data;

    public ArrayList<MessageListItemBean> getData() {
        return data;
    }
}
