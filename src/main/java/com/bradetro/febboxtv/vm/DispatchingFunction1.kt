/*
 * Forwards a one-argument call to one of five static targets chosen by index. The two stored
 * receivers go first and the call's argument last, so one function-typed object can stand in for
 * several different callbacks. The index is fixed at construction and never changes.
 */
package com.bradetro.febboxtv.vm

import android.os.Bundle

import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.savedstate.serialization.SavedStateConfiguration

import com.bradetro.febboxtv.model.FileParentResponse

import java.util.concurrent.CompletableFuture

import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.future.FutureKt
import kotlinx.serialization.KSerializer

// Several one-argument lambda bodies merged into one class; index selects which one runs
class DispatchingFunction1(val receiver0: Any?, val receiver1: Any?, val index: Int) : (Any?) -> Any? {

    /**
     * Any index other than 0 to 3, negatives included, falls to the last branch. A cast throws if
     * a receiver or the argument has an unexpected type or is null where a non-null type is
     * required.
     */
    override fun invoke( arg0: Any?): Any? = when (index) {
        0 -> TvShowsDetailViewModel.onParentFilesReceived(receiver0 as TvShowsDetailViewModel, receiver1 as Function1<*, *>,  arg0 as FileParentResponse)
        1 -> SerializableSaverKt.a(receiver0 as KSerializer<*>, receiver1 as SavedStateConfiguration,  arg0 as Bundle)
        // receiver1 and arg0 are passed without casts, so any value, null included, reaches the
        // target.
        2 -> `SequencesKt___SequencesKt$minus$1`.a(receiver0 as Ref.BooleanRef, receiver1,  arg0)
        3 -> HandlerContext.c(receiver0 as HandlerContext, receiver1 as androidx.constraintlayout.motion.widget.a_2,  arg0 as Throwable)
        else -> FutureKt.b(receiver0 as CompletableFuture<*>, receiver1 as Deferred<*>,  arg0 as Throwable)
    }
}
