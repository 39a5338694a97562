/*
 * Holds a title and an icon id, both public fields filled by the constructor.
 */
package com.selnelor.ui.message.fragment.bean;

public class PiaisedListBean {
    public String title;
    public int iconId;

    public PiaisedListBean(String title, int iconId) {
        this.title = title;
        this.iconId = iconId;
    }
}
