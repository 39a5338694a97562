/*
 * Bottom sheet dialog whose window, under either constructor, is pinned to the bottom edge with no
 * decor padding, full width and content height.
 */
package com.selnelor.widget

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selnelor.R

class BottomMenuDialog : BottomSheetDialog {
    constructor(context: Context) : super(context, R.style.ActionSheetDialogStyle2) {
        setup()
    }

    constructor(context: Context, theme: Int) : super(context, theme) {
        setup()
    }

    private fun setup() {
        window?.setGravity(Gravity.BOTTOM)
        window?.decorView?.setPadding(0, 0, 0, 0)
        // The attributes are changed and then reassigned so the window applies them.
        val wlp = window?.attributes
        wlp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置Window的属性，如宽高和位置
        window?.attributes = wlp
    }
}
