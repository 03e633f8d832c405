/*
 * Kotlin extensions, each paired with a plain function whose JvmName keeps Java callers off two
 * static methods of the same signature in CommonExtKt. The groups do not depend on each other:
 * views and focus borders, units and text styling, context unwrapping, id fallbacks on FileItem,
 * logging, and adapters and bundles. Bundle.put is the one shared step, because FragmentArgument
 * writes every fragment argument through it, keyed by the property's name, and reads the value
 * back with Bundle.get.
 */
@file:JvmName("CommonExtKt")

package com.bradetro.febboxtv.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bradetro.febboxtv.base.BaseAdapter
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.tool.Utils
import com.bradetro.febboxtv.value.FocusBorderLazy
import com.owen.focus.FocusBorder
import java.io.Serializable
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// region visibility

fun View?.gone() {
    // A null receiver does nothing, so callers need no null check.
    this?.visibility = View.GONE
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

/** Shown when [show] is true, otherwise gone. */
fun View?.visibleOrGone(show: Boolean) {
    this?.visibility = if (show) View.VISIBLE else View.GONE
}

@JvmName("goneOf")
fun gone(view: View?) {
    view?.gone()
}

@JvmName("visibleOf")
fun visible(view: View?) {
    view?.visible()
}

@JvmName("invisibleOf")
fun invisible(view: View?) {
    view?.invisible()
}

/** Change animations off, so a refreshed row does not flash. */
fun RecyclerView.disableRefreshAnimation() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

// endregion

// region focus

/** Moves the border onto [v] scaled by [scale] while it has focus; the border hides with the focus. */
@JvmOverloads
fun onFocusBorderChange(focusBorder: FocusBorder, v: View, hasFocus: Boolean, scale: Float = 1.1f) {
    // The border moves only when focus is gained; losing focus just hides it.
    if (hasFocus) {
        focusBorder.onFocus(v, FocusBorder.OptionsFactory.get(scale, scale, 0f))
    }
    focusBorder.setVisible(hasFocus)
}

fun View?.focusScale(focusBorder: FocusBorder) {
    focusScaleValue(focusBorder, 1.1f)
}

fun View?.focusScaleValue(focusBorder: FocusBorder, scale: Float) {
    // Replaces any focus listener the view already had.
    this?.setOnFocusChangeListener { v, hasFocus -> onFocusBorderChange(focusBorder, v, hasFocus, scale) }
}

@JvmName("focusScaleOf")
fun focusScale(view: View, focusBorder: FocusBorder) {
    view.focusScale(focusBorder)
}

/** A border built on first use over the activity's content. */
fun Activity.focusBorder(): Lazy<FocusBorder> =
    FocusBorderLazy(window.decorView.findViewById<ViewGroup>(android.R.id.content) ?: window.decorView as ViewGroup)

// endregion

// region sizes, colours, text

fun Int.dp2Px(): Int = dp2Px(this)

/**
 * Uses the system display metrics, not a context's, and adding 0.5 rounds to the nearest pixel: 3
 * dp at density 1.5 is 4.5, which gives 5 px.
 */
@JvmName("dp2PxOf")
fun dp2Px(dp: Int): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
    ).let { (it + 0.5f).toInt() }

/** The colour of a colour resource id. */
fun Int.colorInt(): Int = ContextCompat.getColor(Utils.getApp(), this)

/**
 * The colour is resolved against the application context, so no activity theme applies.
 */
@JvmName("colorIntOf")
fun colorInt(colorRes: Int): Int = colorRes.colorInt()

/** A colour resource, or a colour state list (selector) resource, as the text colour. */
fun TextView.textColor(context: Context, colorRes: Int) {
    // A selector gives a colour for each state; the plain colour is used when no list comes back.
    val list = ContextCompat.getColorStateList(context, colorRes)
    if (list != null) setTextColor(list) else setTextColor(ContextCompat.getColor(context, colorRes))
}

/** Sets [text] at [sizeSp] with a dark shadow, for text laid over pictures. */
fun TextView.textShadow(text: String, sizeSp: Int) {
    this.text = text
    setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
    // The shadow has a 4 px radius and is shifted 1 px right and 1 px down.
    setShadowLayer(4f, 1f, 1f, Color.BLACK)
}

/** Appends [text] as a new span at [sizeSp] in the colour of [colorRes]. */
fun SpanUtils.addText(text: CharSequence, sizeSp: Int, colorRes: Int): SpanUtils =
    append(text).setFontSize(sizeSp, true).setForegroundColor(colorRes.colorInt())

/** Two digits at least: 3 -> "03", 12 -> "12". */
fun Int.format2(): String = String.format(Locale.US, "%02d", this)

/**
 * Locale.US keeps ASCII digits whatever the device language is, and the sign counts toward the
 * width, so -3 gives "-3".
 */
@JvmName("format2Of")
fun format2(value: Int): String = value.format2()

// endregion

// region context

/** The activity behind a context, unwrapping ContextWrappers; null if there is none. */
fun Context.getActivity(): FragmentActivity? {
    // An Activity that is not a FragmentActivity is unwrapped like any other wrapper, so the loop
    // goes on to the first context that is not a wrapper and returns null.
    var ctx: Context? = this
    while (ctx is ContextWrapper) {
        if (ctx is FragmentActivity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

@JvmName("activityOf")
fun getActivity(context: Context?): FragmentActivity? = context?.getActivity()

/**
 * Java sees this getter as activityProperty, which keeps it apart from the static
 * getActivity(Context) of the extension.
 */
val Context.activity: FragmentActivity?
    @JvmName("activityProperty") get() = getActivity()

// endregion

// region ids

/** A fid or uid of "0", null or blank is no id. */
fun String?.idEmpty(): Boolean = isNullOrBlank() || this == "0"

@JvmName("idEmptyOf")
fun idEmpty(id: String?): Boolean = id.idEmpty()

/** The original fid of a shared file (fid_org), else its own fid; as CommonUtils.getUsefulId. */
fun FileItem.getUsefulFid(): String = if (fid_org.idEmpty()) fid else fid_org

/** The owner's uid of a shared file, else its own uid. */
fun FileItem.getUsefulUid(): String = if (from_uid.idEmpty()) uid else from_uid

@JvmName("usefulFidOf")
fun getUsefulFid(item: FileItem): String = item.getUsefulFid()

@JvmName("usefulUidOf")
fun getUsefulUid(item: FileItem): String = item.getUsefulUid()

val FileItem.usefulFid: String
    @JvmName("usefulFidProperty") get() = getUsefulFid()

val FileItem.usefulUid: String
    @JvmName("usefulUidProperty") get() = getUsefulUid()

/**
 * False for a null list, a negative index, or an index equal to the size.
 */
fun checkIndexLegal(index: Int, list: List<*>?): Boolean = list != null && index in list.indices

// endregion

// region logging

/** Logs under the caller's class name. */
fun Any.logD(msg: String?) {
    // javaClass gives the runtime class, so a subclass logs under its own name, while an anonymous
    // object's simple name is empty.
    LogUtils.logD(javaClass.simpleName, msg)
}

@JvmName("logDOf")
fun logD(caller: Any, msg: String?) {
    caller.logD(msg)
}

// endregion

// region adapters, bundles, arguments

/** Item clicks hand over the item and its position. */
fun <T> BaseAdapter<T>.itemClick(block: (T, Int) -> Unit) {
    // The adapter and view handed to the listener are ignored; block gets the item at the clicked
    // position.
    setOnItemClickListener { _, _, position -> block(getItem(position), position) }
}

/** Puts a value under its own type; null is stored as null. */
fun Bundle.put(key: String, value: Any?) {
    // Order matters: String and the boxed numbers are Serializable, and a class can be both
    // Parcelable and Serializable, so the specific puts must come before putSerializable. A null
    // is stored as a String null, so the key exists and reads back as null.
    when (value) {
        null -> putString(key, null)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalArgumentException("unsupported type for $key: ${value.javaClass}")
    }
}

/** A fragment argument under the property's name; setting it writes the arguments. */
fun <T> arg(): ReadWriteProperty<Fragment, T> = FragmentArgument(null, false)

/** As [arg], with [default] while the argument is absent. */
fun <T> argOrDefault(default: T): ReadWriteProperty<Fragment, T> = FragmentArgument(default, true)

/**
 * hasDefault is kept apart from default so that null can itself be a default.
 */
private class FragmentArgument<T>(private val default: T?, private val hasDefault: Boolean) :
    ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val args = thisRef.arguments
        // Only a missing key falls back to the default; a key stored with null returns null.
        if (args == null || !args.containsKey(property.name)) {
            if (hasDefault) return default as T
            throw IllegalStateException("argument ${property.name} is not set")
        }
        // The cast is unchecked, so a value of the wrong type fails where the caller uses it, not
        // here.
        return args.get(property.name) as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // The first write creates the bundle, and later writes add to that same bundle.
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        // Goes through Bundle.put, so a value of an unsupported type throws.
        args.put(property.name, value)
    }
}

// endregion
