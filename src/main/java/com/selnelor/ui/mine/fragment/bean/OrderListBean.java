/*
 * Plain row model pairing a title string with an integer icon id, both public and set by the
 * constructor.
 */
package com.selnelor.ui.mine.fragment.bean;

public class OrderListBean {
    public String title;
    public int iconId;

    public OrderListBean(String title, int iconId){
        this.title =title;
        this.iconId =iconId;
    }
}
