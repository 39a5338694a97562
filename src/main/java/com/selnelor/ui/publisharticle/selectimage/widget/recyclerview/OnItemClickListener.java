/*
 * Callback that receives the position of the item that was clicked.
 */
package com.selnelor.ui.publisharticle.selectimage.widget.recyclerview;

public interface OnItemClickListener {
    void onItemClick(int position);
}
