/*
 * Runs before MyApplication's own start and puts three things in place first: the keystore, an
 * empty AppCompat activity list, and a Compose UI dispatcher that will run again. Only then is
 * super.onCreate called.
 */
package com.bradetro.febboxtv

import androidkeystore.AndroidKeyStoreStandIn
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The host's part under Robolectric, which uses this class in place of MyApplication: the device's
 * AndroidKeyStore, which the JVM lacks, is stood in for before the app starts. Robolectric empties
 * the main looper between tests, and with it a run Compose's UI dispatcher had posted; that
 * dispatcher posts again only once the run comes, so it is asked to post anew when it waits for one.
 * AppCompat's list of live activities is emptied, as a new process starts with none: those of earlier
 * tests, never destroyed, would be re-created by a theme change, and their windows fail to close.
 */
class TestMyApplication : MyApplication() {
    override fun onCreate() {
        AndroidKeyStoreStandIn.install()
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        // Takes the dispatcher instance behind AndroidUiDispatcher.Main, the one whose private
        // flags are read below.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as CoroutineDispatcher
        val scheduled = listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").map { ui.javaClass.getDeclaredField(it).apply { isAccessible = true } }
        // Acts only when a flag says a run is already scheduled. That is the case where its posted
        // run can have been lost with the emptied looper.
        if (scheduled.any { it.getBoolean(ui) }) {
            scheduled.forEach { it.setBoolean(ui, false) }
            // After the flags are cleared, an empty dispatch makes the dispatcher schedule and
            // post a fresh run.
            ui.dispatch(EmptyCoroutineContext, Runnable {})
        }
        // Called last, so the app starts with the keystore and the dispatcher already prepared.
        super.onCreate()
    }
}
