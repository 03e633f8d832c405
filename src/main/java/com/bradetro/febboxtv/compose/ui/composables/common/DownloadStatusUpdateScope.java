/*
 * Holds the arguments of one download status call so Compose can run it again on recomposition;
 * invoke forwards the stored status, downloaded and total amounts, modifier and two flag ints to
 * DownloadBtnKt.callDownloadStatus, followed by the Composer and flags int it receives.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

// Recompose callback of the download status composable.
public final class DownloadStatusUpdateScope implements Function2 {
    public final int changed;
    public final int defaults;
    public final long downloaded;
    public final Modifier modifier;
    public final int status;
    public final long total;

    /**
     * The constructor takes modifier first and status fourth, while invoke passes status first and
     * modifier fourth, so callers must follow this signature rather than the callee's.
     */
    public DownloadStatusUpdateScope(Modifier modifier, long downloaded, long total, int status, int changed, int defaults) {
        this.status = status;
        this.downloaded = downloaded;
        this.total = total;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        return DownloadBtnKt.callDownloadStatus(this.status, this.downloaded, this.total, this.modifier, this.changed, this.defaults, composer, intValue);
    }
}
