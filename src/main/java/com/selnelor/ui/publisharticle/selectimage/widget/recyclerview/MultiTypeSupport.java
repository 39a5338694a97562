/*
 * Maps each item of type T to the layout resource id that displays it.
 */
package com.selnelor.ui.publisharticle.selectimage.widget.recyclerview;

public interface MultiTypeSupport<T> {
    //根据当前的position或者item的类型，返回当前item的layout的id
    int getLayoutId(T item);

}
