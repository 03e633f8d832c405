/*
 * Allows publishing only once translated and the adapter is ready.
 */
package com.bradetro.febboxtv.view.activity

object TranslateSubtitleConfirm {
    fun shouldPublish(haveTranslated: Boolean, adapterReady: Boolean): Boolean =
        haveTranslated && adapterReady
}
