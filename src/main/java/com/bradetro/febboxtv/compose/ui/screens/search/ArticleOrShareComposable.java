/*
 * Holds every argument of a file-item composable so the item can be re-run later as a two-argument
 * function. invoke receives a Composer and an Integer. It passes them, after the stored flag,
 * texts, action, modifier, changed mask and defaults mask, to the article-files item when variant
 * is 0, or to the share-link item otherwise.
 */
package com.bradetro.febboxtv.compose.ui.screens.search;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArticleOrShareComposable implements Function2 {
    // Selects which screen function is called
    public final int variant;
    public final boolean flag;
    public final String firstText;
    public final String secondText;
    public final Function0 action;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Parameter order differs from field order, with variant as the third argument. The stored
     * changed and defaults masks are forwarded to the item function unchanged.
     */
    public ArticleOrShareComposable(int changed, int defaults, int variant, Modifier modifier, String firstText, String secondText, Function0 action, boolean flag) {
        this.variant = variant;
        this.flag = flag;
        this.firstText = firstText;
        this.secondText = secondText;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return ArticleFilesScreenKt.invokeFileItem(this.flag, this.firstText, this.secondText, this.action, this.modifier, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            default:
                return ShareLinkFilesScreenKt.shareFileItem(this.flag, this.firstText, this.secondText, this.action, this.modifier, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
