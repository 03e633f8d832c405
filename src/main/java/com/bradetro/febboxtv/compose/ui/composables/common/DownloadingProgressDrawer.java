/*
 * Binds a stroke width and two colour values to a Canvas draw block; when invoked with the
 * DrawScope it forwards them, with that scope, to DownloadBtnKt.drawProgressArcs.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

// Canvas draw callback of the downloading progress indicator.
public final class DownloadingProgressDrawer implements Function1 {
    /**
     * Colours are kept as raw long values and passed on unchanged; nothing here reads or converts
     * them.
     */
    public final long activeColor;
    public final float strokeWidth;
    public final long trackColor;

    public DownloadingProgressDrawer(float strokeWidth, long activeColor, long trackColor) {
        this.activeColor = activeColor;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope Canvas = (DrawScope) obj;
        return DownloadBtnKt.drawProgressArcs(this.activeColor, this.strokeWidth, this.trackColor, Canvas);
    }
}
