/*
 * Builds styled text by tracking where the latest piece begins. append records the builder's
 * length as start, and every setter spans from start to the current end, so styles reach only the
 * last appended piece.
 */
package com.bradetro.febboxtv.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Builds a text of styled pieces: each append starts a piece, the setters style the last one, and
 * create puts the text on the view.
 */
class SpanUtils private constructor(private val textView: TextView?) {
    private val builder = SpannableStringBuilder()
    private var start = 0

    companion object {
        @JvmStatic
        fun with(textView: TextView?): SpanUtils = SpanUtils(textView)
    }

    fun append(text: CharSequence?): SpanUtils {
        start = builder.length
        // A null appends nothing but still moves start, so a following setter styles an empty
        // range.
        builder.append(text ?: "")
        return this
    }

    /** Appends the drawable as one image piece (a space carrying an ImageSpan). */
    fun appendImage(resId: Int): SpanUtils {
        append(" ")
        // Without a view there is no context for the image, so the space stays unstyled.
        return textView?.let { span(ImageSpan(it.context, resId)) } ?: this
    }

    fun setFontSize(size: Int, isSp: Boolean): SpanUtils =
        span(AbsoluteSizeSpan(size, isSp))

    fun setForegroundColor(color: Int): SpanUtils = span(ForegroundColorSpan(color))

    fun setBold(): SpanUtils = span(StyleSpan(Typeface.BOLD))

    fun create(): SpannableStringBuilder {
        textView?.text = builder
        return builder
    }

    private fun span(what: Any): SpanUtils {
        // The span is exclusive on both ends, so text appended later does not extend it; for
        // example, append("ab") followed by append("cd").setBold() bolds only characters 2 to 4.
        builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
