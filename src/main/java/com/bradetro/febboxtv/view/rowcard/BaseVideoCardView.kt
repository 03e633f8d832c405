/*
 * Base card view for Leanback rows that inflates the layout a subclass names into itself and lets
 * the subclass bind items of type T.
 */
package com.bradetro.febboxtv.view.rowcard

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.leanback.widget.BaseCardView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.visible

abstract class BaseVideoCardView<T>(context: Context?) :
    BaseCardView(context, null, R.style.Widget_Design_CardView) {
    var title: TextView? = null

    init {
        // This runs inside the base constructor, so a subclass's getLayoutId must not read its own
        // fields, which are not yet initialized.
        LayoutInflater.from(context).inflate(getLayoutId(), this)
        isFocusable = true
    }

    open fun hideTitle() {
        title?.gone()
    }

    open fun showTitle() {
        title?.visible()
    }

    abstract fun getLayoutId(): Int
    abstract fun updateUI(item: T)
}
