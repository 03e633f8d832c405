/*
 * Attached popup that shows the file-sort layout and, on creation, gets a focus border for itself
 * from CommonUtils.
 */
package com.bradetro.febboxtv.view.widget

import android.content.Context
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.utils.CommonUtils
import com.lxj.xpopup.core.AttachPopupView
import com.owen.focus.FocusBorder

class FileSortPopupView(context: Context) : AttachPopupView(context) {
    /**
     * This is null until onCreate runs.
     */
    private var focusBorder: FocusBorder? = null
    override fun onCreate() {
        super.onCreate()
        focusBorder = CommonUtils.getFocusBorder(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.file_sort_popup_view_layout
    }
}
