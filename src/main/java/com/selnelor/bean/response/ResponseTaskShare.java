package com.selnelor.bean.response;

import com.selnelor.bean.BaseBean;

/**
 * Answer of the task share call (not called in the tree); only code and msg.
 */
public class ResponseTaskShare extends BaseBean {
}
