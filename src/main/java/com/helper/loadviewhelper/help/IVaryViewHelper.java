/*
 * Contract for swapping what a view shows with an inflated or given layout, restoring the original
 * content and releasing resources.
 */
package com.helper.loadviewhelper.help;

import android.content.Context;
import android.view.View;

public interface IVaryViewHelper {

    View getView();

    Context getContext();

    View getCurrentLayout();

    void restoreView();

    void showLayout(View layout);

    View inflate(int layoutId);

    void showLayout(int layoutId);

    void release();
}
