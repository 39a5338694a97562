/*
 * Adds no members, so an instance carries only what BaseBean defines.
 */
package com.selnelor.ui.mine.wallet.bean;

import com.selnelor.bean.BaseBean;

public class SimpleResultBean extends BaseBean {
}
