/*
 * Exposes this TextView as a CharSequence observable that emits an initial value first.
 */
package com.bradetro.febboxtv.utils.rxbinding

import android.widget.TextView
import androidx.annotation.CheckResult

@CheckResult
fun TextView.textChanges(): InitialValueObservable<CharSequence> {
    return TextViewTextChangesObservable(this)
}
