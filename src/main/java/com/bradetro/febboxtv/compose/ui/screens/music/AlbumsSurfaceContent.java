/*
 * Packs a paging item list and a context into a Kotlin three-argument function whose integer
 * variant picks one of eight composable surface builders spread across the music and theater
 * screens. When Compose invokes it with a box scope, a composer and a change-flags integer, it
 * casts those arguments and forwards them, with the captured items and context, to the builder the
 * variant selects. It then returns that builder's result.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import com.bradetro.febboxtv.compose.ui.screens.theater.GenreMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.HomeMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.MovieListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterRecommendMediaListScreenKt;

import kotlin.jvm.functions.Function3;

public final class AlbumsSurfaceContent implements Function3 {
    // selects which screen's surface content is composed
    public final int variant;
    public final LazyPagingItems $pagingItems;
    public final Context $context;

    /**
     * The variant is the last argument but is stored first. Like every field here it is final, so
     * one instance always composes the same screen.
     */
    public AlbumsSurfaceContent(LazyPagingItems lazyPagingItems, Context context, int i) {
        this.variant = i;
        this.$pagingItems = lazyPagingItems;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        BoxScope scope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        // A null third argument makes this unboxing throw NullPointerException, and a wrong type
        // in the first two arguments makes the casts above throw ClassCastException.
        int intValue = (Integer) obj3;
        // Variants 0 to 6 map to one builder each. Any other value, negatives included, falls to
        // the theater recommendation builder, so variant 7 and variant 42 compose the same
        // content.
        switch (variant) {
            case 0:
                return ComposableSingletons$MusicRecentDialogFragmentKt.composeRecentContent(this.$pagingItems, this.$context, scope, composer, intValue);
            case 1:
                return MusicAlbumsDialogFragment.albumsHeaderAndGrid(this.$pagingItems, this.$context, scope, composer, intValue);
            case 2:
                return MusicListDialogFragment.buildListContent(this.$pagingItems, this.$context, scope, composer, intValue);
            case 3:
                return GenreMediaListScreenKt.buildGenreMediaGrid(this.$pagingItems, this.$context, scope, composer, intValue);
            case 4:
                return HomeMediaListScreenKt.buildHomeMediaGrid(this.$pagingItems, this.$context, scope, composer, intValue);
            case 5:
                return MovieListScreenKt.MovieListGrid(this.$pagingItems, this.$context, scope, composer, intValue);
            case 6:
                return TheaterMediaListScreenKt.TheaterMediaGrid(this.$pagingItems, this.$context, scope, composer, intValue);
            default:
                return TheaterRecommendMediaListScreenKt.surfaceContent(this.$pagingItems, this.$context, scope, composer, intValue);
        }
    }
}
