/*
 * Captures a single int and forwards it, with the Composer and Integer given to invoke, to one of
 * twenty-two screen or preview composables picked by kind. Every target takes the same three
 * arguments, so the switch only selects which function runs. Kinds 0 and 1 target composables in
 * this package, 2 to 15 target download, search and theater screen files, and 16 onward target the
 * player badge showcase. Kinds 0 to 20 each name one target; every other value falls to the
 * audio-badges preview.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.compose.ui.screens.download.DownloadScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.download.TvDownloadScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.search.ArticleFilesScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.search.SearchArticleScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.search.ShareLinkFilesScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.ContinueMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.FestivalMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.GenreMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.HomeMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.MovieListDetailScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.MovieListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterRecommendMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterScreenKt;
import com.player.badges.preview.PlayerBadgeShowcaseKt;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final int value;

    /**
     * Arguments are value first and kind second, the reverse of the field order: new
     * ScreenContentLambda(1, 15) calls TheaterScreenKt.theaterScreenRecompose(1, composer,
     * changed).
     */
    public ScreenContentLambda(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.value;
        // These casts run before dispatch for every kind, so a non-Composer first argument or a
        // null Integer throws whatever kind was chosen.
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // No branch uses anything but the captured value and the two invoke arguments, so adding a
        // target means only adding a case with a matching three-argument function.
        switch (i) {
            case 0:
                return DefaultContentKt.errorPreviewAdapter(i2, composer, iIntValue);
            case 1:
                return DownloadBtnKt.callDownloadingProgressPreview(i2, composer, iIntValue);
            case 2:
                return DownloadScreenKt.showDownloadScreen(i2, composer, iIntValue);
            case 3:
                return TvDownloadScreenKt.renderTvDownloadScreen(i2, composer, iIntValue);
            case 4:
                return ArticleFilesScreenKt.invokeArticleFilesScreen(i2, composer, iIntValue);
            case 5:
                return SearchArticleScreenKt.searchArticleScreenRestart(i2, composer, iIntValue);
            case 6:
                return ShareLinkFilesScreenKt.renderShareLinkFilesScreen(i2, composer, iIntValue);
            case 7:
                return ContinueMediaListScreenKt.rerenderScreen(i2, composer, iIntValue);
            case 8:
                return FestivalMediaListScreenKt.recomposeScreen(i2, composer, iIntValue);
            case 9:
                return GenreMediaListScreenKt.recomposeGenreMediaListScreen(i2, composer, iIntValue);
            case 10:
                return HomeMediaListScreenKt.recomposeHomeMediaListScreen(i2, composer, iIntValue);
            case 11:
                return MovieListDetailScreenKt.updateMovieListDetailScreen(i2, composer, iIntValue);
            case 12:
                return MovieListScreenKt.recomposeMovieListScreen(i2, composer, iIntValue);
            case 13:
                return TheaterMediaListScreenKt.recomposeTheaterMediaListScreen(i2, composer, iIntValue);
            case 14:
                return TheaterRecommendMediaListScreenKt.renderScreen(i2, composer, iIntValue);
            case 15:
                return TheaterScreenKt.theaterScreenRecompose(i2, composer, iIntValue);
            // Kinds 16 to 20 and the default all call into PlayerBadgeShowcaseKt, each calling a
            // different preview function.
            case 16:
                return PlayerBadgeShowcaseKt.resolutionLightPreviewRecompose(i2, composer, iIntValue);
            case 17:
                return PlayerBadgeShowcaseKt.resolutionBadgesPreviewRecompose(i2, composer, iIntValue);
            case 18:
                return PlayerBadgeShowcaseKt.playerBadgeShowcasePreviewRecompose(i2, composer, iIntValue);
            case 19:
                return PlayerBadgeShowcaseKt.languageBadgesPreviewRecompose(i2, composer, iIntValue);
            case 20:
                return PlayerBadgeShowcaseKt.playerBadgeShowcaseLightPreviewRecompose(i2, composer, iIntValue);
            // Reached by kind 21 and by any value outside 0 to 20, including negatives.
            default:
                return PlayerBadgeShowcaseKt.audioBadgesPreviewRecompose(i2, composer, iIntValue);
        }
    }
}
