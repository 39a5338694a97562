/*
 * Response model that extends BaseBean with a list of SpreeItemBean entries, read through getData;
 * MineMemberPagerAdapter reads the first two entries of such a list.
 */
package com.selnelor.ui.mine.fragment.bean;

import com.selnelor.bean.BaseBean;

import java.util.ArrayList;

public class SpreeBean extends BaseBean {
    private ArrayList<SpreeItemBean> data;

    public ArrayList<SpreeItemBean> getData() {
        return data;
    }
}
