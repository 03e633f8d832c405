/*
 * Supplies grid cell content for nine lazy-grid screens through one Function4 type. The
 * constructor captures a Context and a classId, and invoke casts the grid item scope, the item,
 * the Composer and the boxed changed flags before calling the matching composable. The music
 * dialogs use ids 0 and 1 (albums and music lists), while the theater screens use ids 2 through 7
 * and the default branch, which catches every id above 7 or below 0 and renders the recommendation
 * grid.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.compose.model.MovieList;
import com.bradetro.febboxtv.compose.model.music.MusicAlbum;
import com.bradetro.febboxtv.compose.model.music.MusicList;
import com.bradetro.febboxtv.compose.ui.screens.theater.FestivalMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.GenreMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.HomeMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.MovieListDetailScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.MovieListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterRecommendMediaListScreenKt;
import com.bradetro.febboxtv.model.IMDBInfo;

import kotlin.jvm.functions.Function4;

public final class GridItemRenderer implements Function4 {
    // Selects which grid item composable this instance forwards to.
    public final int classId;
    /**
     * Apart from classId, this is the only captured state. The item comes in with each call, so
     * one instance serves every cell of a grid.
     */
    public final Context context;

    public GridItemRenderer(Context context, int i) {
        this.classId = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object item, Object composer, Object changed) {
        // This cast happens before the switch because every branch needs the same scope type,
        // while the item cast differs from branch to branch.
        LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) scope;
        // The item type each id expects: MusicAlbum for 0, MusicList for 1, MovieList for 2 and 6,
        // and IMDBInfo for 3, 4, 5, 7 and the default. Pairing an id with a grid of another item
        // type throws ClassCastException when the first cell is rendered.
        switch (this.classId) {
            case 0:
                return MusicAlbumsDialogFragment.albumCard(this.context, lazyGridItemScope, (MusicAlbum) item, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return MusicListDialogFragment.buildMusicListItem(this.context, lazyGridItemScope, (MusicList) item, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return FestivalMediaListScreenKt.movieListItem(this.context, lazyGridItemScope, (MovieList) item, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return GenreMediaListScreenKt.genreMediaGridItem(this.context, lazyGridItemScope, (IMDBInfo) item, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return HomeMediaListScreenKt.renderHomeMediaItem(this.context, lazyGridItemScope, (IMDBInfo) item, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return MovieListDetailScreenKt.renderGridItem(this.context, lazyGridItemScope, (IMDBInfo) item, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return MovieListScreenKt.MovieListGridItem(this.context, lazyGridItemScope, (MovieList) item, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return TheaterMediaListScreenKt.TheaterMediaGridItem(this.context, lazyGridItemScope, (IMDBInfo) item, (Composer) composer, ((Integer) changed).intValue());
            default:
                return TheaterRecommendMediaListScreenKt.gridItemContent(this.context, lazyGridItemScope, (IMDBInfo) item, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
