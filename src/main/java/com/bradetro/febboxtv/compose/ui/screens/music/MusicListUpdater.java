/*
 * Composable two-argument function that captures every argument of a music list composable,
 * including its two change masks, so the same call can be replayed with a new composer. Invoke
 * forwards the captured label, count, subtitle, items, item content, retry action, more action,
 * modifier and masks, together with the given composer and flags. They go to the paged list
 * builder for variant 0 and to the plain list builder otherwise.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MusicListUpdater implements Function2 {
    // 0: paged music list, otherwise: plain list
    public final int variant;
    public final int $changed;
    public final int $changed1;
    public final int $count;
    public final Function2 $content;
    /**
     * Typed as Object because the variant decides its real type: a LazyPagingItems for variant 0
     * and a List otherwise. A mismatch throws ClassCastException in invoke.
     */
    public final Object $items;
    public final String $label;
    public final Function0 $onMore;
    public final Function0 $onRetry;
    public final Modifier $return_modifier;
    public final String $subtitle;

    /**
     * Argument order differs from field order. The first Function0 is the retry action and the
     * second is the more action, and the last int is the variant.
     */
    public MusicListUpdater(String str, int i, String str2, Object obj, Function2 function2, Function0 function0, Function0 function02, Modifier modifier, int i2, int i3, int i4) {
        this.variant = i4;
        this.$label = str;
        this.$count = i;
        this.$subtitle = str2;
        this.$items = obj;
        this.$content = function2;
        this.$onRetry = function0;
        this.$onMore = function02;
        this.$return_modifier = modifier;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Only 0 selects the paged builder; every other value selects the plain one.
        switch (this.variant) {
            case 0:
                return CommonMusicListKt.updatePagedMusicList(this.$label, this.$count, this.$subtitle, (LazyPagingItems) this.$items, this.$content, this.$onRetry, this.$onMore, this.$return_modifier, this.$changed, this.$changed1, composer, intValue);
            default:
                return CommonMusicListKt.updateMusicList(this.$label, this.$count, this.$subtitle, (List) this.$items, this.$content, this.$onRetry, this.$onMore, this.$return_modifier, this.$changed, this.$changed1, composer, intValue);
        }
    }
}
