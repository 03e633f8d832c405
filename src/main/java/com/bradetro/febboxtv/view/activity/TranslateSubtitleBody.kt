/*
 * Streams the "subtitle_trans_v3" response line by line, parses lines into events for
 * applyStreamEvent, and stops after a Done or Error event. A stream that ends while isTranslating
 * is still set, or any non-cancellation exception, finishes as an error.
 */
package com.bradetro.febboxtv.view.activity

import com.bradetro.febboxtv.http.v2.bridge.HttpV2Bridge
import com.bradetro.febboxtv.model.TranslateSubtitleStreamEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformWhile

internal suspend fun TranslateSubtitleActivity.translateSubtitleBody(params: HashMap<String, Any?>) {
    try {
        // Lines for which the parser returns null are skipped.
        val flow = HttpV2Bridge.requestLines(
            "subtitle_trans_v3",
            params
        )
            .mapNotNull { streamParser.parse(it) }
            // Pass the terminal event through, then stop collecting
            .transformWhile { event ->
                emit(event)
                !(event is TranslateSubtitleStreamEvent.Done || event is TranslateSubtitleStreamEvent.Error)
            }

        flow.collect { event ->
            applyStreamEvent(event)
        }

        val endedWithoutExplicitResult = isTranslating
        if (endedWithoutExplicitResult) {
            finishAsError("")
        }
    } catch (ce: CancellationException) {
        // Rethrown so that coroutine cancellation is not reported as a translation error.
        throw ce
    } catch (e: Exception) {
        finishAsError(e.message ?: "")
    }
}
