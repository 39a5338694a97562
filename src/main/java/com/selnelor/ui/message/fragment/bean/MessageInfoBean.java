package com.selnelor.ui.message.fragment.bean;

import com.selnelor.bean.BaseBean;

/**
 * Answer of the message overview call; only its code is read.
 */
public class MessageInfoBean extends BaseBean {
}
