/*
 * Pairs a title with an icon id, both public and set by the constructor.
 */
package com.selnelor.ui.message.fragment.bean;

public class CommentListBean {
    public String title;
    public int iconId;

    public CommentListBean(String title, int iconId) {
        this.title = title;
        this.iconId = iconId;
    }
}
