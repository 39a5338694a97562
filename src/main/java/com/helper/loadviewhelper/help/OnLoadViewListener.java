/*
 * Single-method callback for a retry click on a load-state view.
 */
package com.helper.loadviewhelper.help;

public interface OnLoadViewListener {
    void onRetryClick();
}
