/*
 * Captures the eight display values of one quality row. When invoked as a BoxScope content lambda,
 * it passes them unchanged to qualityItemContent, followed by the scope, the Composer and the
 * unboxed Integer.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ChooseQualityRowLambda implements Function3 {
    public final boolean checked;
    public final int count;
    public final boolean enabled;
    public final String primaryText;
    public final String secondaryText;
    public final boolean selected;
    public final String subtitle;
    public final String title;

    /**
     * The parameter order differs from the field declaration order. Call sites must follow this
     * constructor order exactly, because neighbouring parameters share types (three Strings, three
     * booleans) and a swap would still compile.
     */
    public ChooseQualityRowLambda(String title, boolean selected, String subtitle, boolean enabled, int count, boolean checked, String primaryText, String secondaryText) {
        this.title = title;
        this.selected = selected;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.count = count;
        this.checked = checked;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // All fields are final, so a changed row needs a new instance rather than an update to
        // this one.
        return ChooseQualityKt.qualityItemContent(title, selected, subtitle, enabled, count, checked, primaryText, secondaryText, (BoxScope) first, (Composer) second, ((Integer) third).intValue());
    }
}
