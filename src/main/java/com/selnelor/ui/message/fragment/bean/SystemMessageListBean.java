/*
 * Couples a title string with an icon id, set through the constructor and writable afterwards.
 */
package com.selnelor.ui.message.fragment.bean;

public class SystemMessageListBean {
    public String title;
    public int iconId;

    public SystemMessageListBean(String title, int iconId) {
        this.title = title;
        this.iconId = iconId;
    }
}
