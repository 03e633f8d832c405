/*
 * Exposes paged content for two dialogs as a Function2 composable lambda that takes a Composer and
 * boxed changed flags. The LazyPagingItems and Context are captured once at construction. classId
 * 0 renders album content from MusicAlbumsDialogFragment, and any other id renders the surface
 * content of MusicListDialogFragment, with the same captured paging items passed to both.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function2;

public final class PagingItemsRenderer implements Function2 {
    // Selects which paging content composable this instance forwards to.
    public final int classId;
    public final Context context;
    public final LazyPagingItems items;

    public PagingItemsRenderer(LazyPagingItems lazyPagingItems, Context context, int i) {
        this.classId = i;
        this.items = lazyPagingItems;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                return MusicAlbumsDialogFragment.albumsContent(this.items, this.context, (Composer) composer, ((Integer) changed).intValue());
            default:
                return MusicListDialogFragment.buildSurfaceContent(this.items, this.context, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
