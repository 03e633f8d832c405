/*
 * Emits Unit for each click on this View, replacing its OnClickListener.
 */
package com.bradetro.febboxtv.utils.rxbinding

import android.view.View
import androidx.annotation.CheckResult
import io.reactivex.Observable
import kotlin.Unit

@CheckResult
fun View.clicks(): Observable<Unit> {
    return ViewClickObservable(this)
}
