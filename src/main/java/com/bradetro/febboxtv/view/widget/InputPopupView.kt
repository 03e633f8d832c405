/*
 * Text-entry dialog. The field is prefilled from content with its extension removed, and the
 * edited text is passed to the listener only when it is not blank.
 */
package com.bradetro.febboxtv.view.widget

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.listener.DialogAction
import com.bradetro.febboxtv.utils.FileUtils
import com.lxj.xpopup.core.BasePopupView

class InputPopupView(
    context: Context,
    val title: String,
    val content: String?,
    val listener: DialogAction.EditActionListener
) :
    BasePopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val input = findViewById<EditText>(R.id.edit)
        // Null content becomes an empty string before the extension is stripped.
        input.setText(FileUtils.getFileNameNoExtension(content.orEmpty()))
        val tvPositive = findViewById<TextView>(R.id.tv_positive)
        val tvNegative = findViewById<TextView>(R.id.tv_negative)
        tvNegative.setOnClickListener { dismiss() }
        tvTitle.text = title
        tvPositive.setOnClickListener {
            val result = input.text.toString()
            // Blank input keeps the dialog open and does not call the listener; otherwise the
            // popup is dismissed before the result is delivered.
            if (result.isNotBlank()) {
                dismiss()
                listener.onClick(result)
            }
        }
    }

    override fun getInnerLayoutId(): Int {
        return R.layout.input_popup_view_layout
    }
}
