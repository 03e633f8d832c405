/*
 * A Function2 that puts thirty two-argument callbacks behind one class, chosen by index. The cases
 * use three argument shapes. An Integer position plus a list item produces item keys. A Composer
 * plus an Integer renders composable content for music screens, dialogs, the theater fragment and
 * the player badge showcase. A BaseViewHolder plus a model binds list adapter rows. Each branch
 * casts both arguments to its shape and returns the callee's result, so callers must pair index
 * and argument types.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.compose.model.MediaFestival;
import com.bradetro.febboxtv.compose.model.MovieGenre;
import com.bradetro.febboxtv.compose.model.MovieList;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$MusicFavoriteActivityKt;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$MusicPlayDialogFragmentKt;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$MusicRecentDialogFragmentKt;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$MusicStationActivityKt;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$MusicTopTracksActivityKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterScreenKt;
import com.bradetro.febboxtv.model.DownloadUrl;
import com.bradetro.febboxtv.model.EffectItem;
import com.bradetro.febboxtv.model.FileFilter;
import com.bradetro.febboxtv.model.FileItem;
import com.bradetro.febboxtv.model.FileMode;
import com.bradetro.febboxtv.model.HomeTab;
import com.bradetro.febboxtv.model.IMDBInfo;
import com.bradetro.febboxtv.model.ThemeMode;
import com.bradetro.febboxtv.model.VideoLang;
import com.bradetro.febboxtv.view.dialog.ChooseDownloadQualityDialog;
import com.bradetro.febboxtv.view.dialog.ChooseLanguageFragment;
import com.bradetro.febboxtv.view.dialog.ChooseMediaLangDialog;
import com.bradetro.febboxtv.view.dialog.ChooseThemeModeFragment;
import com.bradetro.febboxtv.view.dialog.ComposableSingletons$ChooseDownloadLanguageDialogKt;
import com.bradetro.febboxtv.view.dialog.FileSortDialog;
import com.bradetro.febboxtv.view.dialog.HomeTabSettingDialog;
import com.bradetro.febboxtv.view.dialog.PicSwitchEffectFragment;
import com.bradetro.febboxtv.view.dialog.SubtitleDialogFragment;
import com.bradetro.febboxtv.view.page.theater.ComposableSingletons$TheaterFragmentKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.player.badges.preview.ComposableSingletons$PlayerBadgeShowcaseKt;

import java.io.File;

import kotlin.jvm.functions.Function2;

/**
 * Stateless apart from index, so one instance per index can be kept and reused across calls.
 */
public final class ComposableSingletonLambda implements Function2 {
    /**
     * Explicit cases run from 0 to 28; any other value reaches the default branch.
     */
    public final int index;

    public ComposableSingletonLambda(int i) {
        index = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (index) {
            case 0:
                // Key cases unbox the first argument with intValue(), so a null position throws
                // NullPointerException. For example, index 0 called with (3, fileItem) calls
                // fileItemKey(3, fileItem).
                return ChooseMovieDownloadFileScreenKt.fileItemKey(((Integer) first).intValue(), (FileItem) second);
            case 1:
                // Cases 1 to 5 take the Composer first and the Integer second, the reverse of the
                // key cases, where the Integer comes first.
                return ComposableSingletons$MusicFavoriteActivityKt.musicFavoriteScreen((Composer) first, ((Integer) second).intValue());
            case 2:
                return ComposableSingletons$MusicPlayDialogFragmentKt.musicPlayScreenContent((Composer) first, ((Integer) second).intValue());
            case 3:
                return ComposableSingletons$MusicRecentDialogFragmentKt.composeRecentScreen((Composer) first, ((Integer) second).intValue());
            case 4:
                return ComposableSingletons$MusicStationActivityKt.MusicStationScreen((Composer) first, ((Integer) second).intValue());
            case 5:
                return ComposableSingletons$MusicTopTracksActivityKt.MusicTopTracksScreen((Composer) first, ((Integer) second).intValue());
            case 6:
                // Cases 6 and 8 both take an Integer and an IMDBInfo, so only the index decides
                // whether mediaItemKey or continuePlayItemKey builds the key.
                return TheaterScreenKt.mediaItemKey(((Integer) first).intValue(), (IMDBInfo) second);
            case 7:
                return TheaterScreenKt.genreItemKey(((Integer) first).intValue(), (MovieGenre) second);
            case 8:
                return TheaterScreenKt.continuePlayItemKey(((Integer) first).intValue(), (IMDBInfo) second);
            case 9:
                return TheaterScreenKt.festivalItemKey(((Integer) first).intValue(), (MediaFestival) second);
            case 10:
                return TheaterScreenKt.movieListItemKey(((Integer) first).intValue(), (MovieList) second);
            case 11:
                // In the binder cases the holder comes first. The second argument's cast type must
                // match the item type of the adapter that invokes the callback.
                return ChooseDownloadQualityDialog.bindQualityItem((BaseViewHolder) first, (DownloadUrl) second);
            case 12:
                // Cases 12 and 14 both expect ThemeMode, so a ThemeMode passes the cast under
                // either index and only the index decides which binder runs.
                return ChooseLanguageFragment.bindLanguageItem((BaseViewHolder) first, (ThemeMode) second);
            case 13:
                return ChooseMediaLangDialog.bindLangItem((BaseViewHolder) first, (VideoLang) second);
            case 14:
                return ChooseThemeModeFragment.bindThemeModeItem((BaseViewHolder) first, (ThemeMode) second);
            case 15:
                // Case 15 uses the Composer and Integer shape between binder cases, so the shapes
                // are not grouped strictly by index range.
                return ComposableSingletons$ChooseDownloadLanguageDialogKt.languageDialogContent((Composer) first, ((Integer) second).intValue());
            case 16:
                return FileSortDialog.bindSortItem((BaseViewHolder) first, (FileFilter) second);
            case 17:
                // Cases 16 and 17 both route to FileSortDialog: 16 binds sort items typed
                // FileFilter, and 17 binds preview-mode items typed FileMode.
                return FileSortDialog.bindPreviewModeItem((BaseViewHolder) first, (FileMode) second);
            case 18:
                return HomeTabSettingDialog.bindTabItem((BaseViewHolder) first, (HomeTab) second);
            case 19:
                return PicSwitchEffectFragment.bindEffectItem((BaseViewHolder) first, (EffectItem) second);
            case 20:
                // The item here is a java.io.File rather than an app model, unlike the other
                // binder cases.
                return SubtitleDialogFragment.bindSubtitleFile((BaseViewHolder) first, (File) second);
            case 21:
                return ComposableSingletons$TheaterFragmentKt.renderTheaterScreen((Composer) first, ((Integer) second).intValue());
            case 22:
                // Cases 22 to 28 and the default all render parts of the player badge showcase
                // from the same holder class.
                return ComposableSingletons$PlayerBadgeShowcaseKt.playerShowcase((Composer) first, ((Integer) second).intValue());
            case 23:
                return ComposableSingletons$PlayerBadgeShowcaseKt.resolutionRowSample((Composer) first, ((Integer) second).intValue());
            case 24:
                return ComposableSingletons$PlayerBadgeShowcaseKt.resolutionRowPalette((Composer) first, ((Integer) second).intValue());
            case 25:
                return ComposableSingletons$PlayerBadgeShowcaseKt.resolutionBadgeRow((Composer) first, ((Integer) second).intValue());
            case 26:
                return ComposableSingletons$PlayerBadgeShowcaseKt.resolutionPalette((Composer) first, ((Integer) second).intValue());
            case 27:
                return ComposableSingletons$PlayerBadgeShowcaseKt.audioBadgeRow((Composer) first, ((Integer) second).intValue());
            case 28:
                return ComposableSingletons$PlayerBadgeShowcaseKt.audioRowPalette((Composer) first, ((Integer) second).intValue());
            // Index 29 and every out-of-range value, such as -1, land here and render
            // languageBadgeRow.
            default:
                return ComposableSingletons$PlayerBadgeShowcaseKt.languageBadgeRow((Composer) first, ((Integer) second).intValue());
        }
    }
}
