/*
 * Adapts a three-argument Kotlin function call into box content. invoke casts its arguments to a
 * BoxScope, a Composer and an Integer changed mask. It then forwards them, after the stored flag
 * and two strings, to the article-files card builder when variant is 0, or to the share-link card
 * builder for any other value.
 */
package com.bradetro.febboxtv.compose.ui.screens.search;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ArticleOrShareBoxContent implements Function3 {
    // Selects which screen function is called
    public final int variant;
    public final boolean flag;
    public final String firstText;
    public final String secondText;

    public ArticleOrShareBoxContent(String firstText, int variant, String secondText, boolean flag) {
        this.variant = variant;
        this.flag = flag;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int changed;
        int variant = this.variant;
        boolean flag = this.flag;
        String firstText = this.firstText;
        String secondText = this.secondText;
        // Any variant other than 0, negatives included, falls to the share-link builder, so only 0
        // reaches the article card.
        switch (variant) {
            case 0:
                changed = ((Integer) p3).intValue();
                return ArticleFilesScreenKt.buildCardContent(flag, firstText, secondText, (BoxScope) p1, (Composer) p2, changed);
            default:
                changed = ((Integer) p3).intValue();
                return ShareLinkFilesScreenKt.buildShareCardContent(flag, firstText, secondText, (BoxScope) p1, (Composer) p2, changed);
        }
    }
}
