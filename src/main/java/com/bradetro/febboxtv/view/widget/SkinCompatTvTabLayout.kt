package com.bradetro.febboxtv.view.widget

import android.content.Context
import android.util.AttributeSet
import com.owen.tab.TvTabLayout

/**
 * The home screen's tab row: a TvTabLayout under the name the layouts give it.
 */
class SkinCompatTvTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TvTabLayout(context, attrs, defStyleAttr)
