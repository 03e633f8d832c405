/*
 * Lets a single Function2 type stand in for the content block of fourteen screens, dialogs and
 * fragments. Each instance is built with the host object, an integer passed through unchanged and
 * a kind. When Compose invokes it with the composer and change flags, the matching static host
 * method renders or recomposes that host's content.
 */
package com.bradetro.febboxtv.view.activity;

import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.view.dialog.ChooseDownloadLanguageDialog;
import com.bradetro.febboxtv.view.dialog.ChooseDownloadLocationDialog;
import com.bradetro.febboxtv.view.dialog.ChooseMovieDownloadFileDialog;
import com.bradetro.febboxtv.view.dialog.ChooseQualityDialog;
import com.bradetro.febboxtv.view.dialog.NoBindFileDialog;
import com.bradetro.febboxtv.view.dialog.NoHighDataDialog;
import com.bradetro.febboxtv.view.fragment.SearchResultFragment2;
import com.bradetro.febboxtv.view.page.theater.TheaterFragment;

import kotlin.jvm.functions.Function2;

/** Composable content of the hosting activity, dialog or fragment; kind selects the host class and param is passed through. */
public final class ComposableLambdaDispatcher implements Function2 {
    /**
     * Values 0 to 12 pick a specific host, and anything else, negative or larger, selects
     * TheaterFragment. A kind that does not match the target's class therefore fails with
     * ClassCastException at the cast.
     */
    public final int kind;
    /**
     * Host whose content is rendered; its runtime class must match the class named in the branch
     * for kind.
     */
    public final Object target;
    /**
     * Forwarded untouched to every host method alongside the composer and change flags.
     */
    public final int param;

    public ComposableLambdaDispatcher(Object target, int param, int kind) {
        this.kind = kind;
        this.target = target;
        this.param = param;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // For example, kind 3 with a SplashActivity target calls
        // SplashActivity.renderContent(target, param, composer, flags). The changed argument is
        // unboxed from Integer, so null there throws NullPointerException.
        switch (kind) {
            case 0: return MovieListDetailActivity.recomposeOnContent((MovieListDetailActivity) target, param, (Composer) composer, ((Integer) changed).intValue());
            case 1: return SearchArticleActivity.recomposeOnContent((SearchArticleActivity) target, param, (Composer) composer, ((Integer) changed).intValue());
            case 2: return ShareLinkFilesActivity.onContentRestart((ShareLinkFilesActivity) target, param, (Composer) composer, ((Integer) changed).intValue());
            case 3: return SplashActivity.renderContent((SplashActivity) target, param, (Composer) composer, ((Integer) changed).intValue());
            case 4: return TheaterMediaListActivity.recomposeContent((TheaterMediaListActivity) target, param, (Composer) composer, ((Integer) changed).intValue());
            case 5: return TvDownloadActivity.invokeOnContent((TvDownloadActivity) target, param, (Composer) composer, ((Integer) changed).intValue());
            case 6: return ChooseDownloadLanguageDialog.invokeOnContent((ChooseDownloadLanguageDialog) target, param, (Composer) composer, ((Integer) changed).intValue());
            case 7: return ChooseDownloadLocationDialog.recomposeOnContent((ChooseDownloadLocationDialog) target, param, (Composer) composer, ((Integer) changed).intValue());
            case 8: return ChooseMovieDownloadFileDialog.recomposeContent((ChooseMovieDownloadFileDialog) target, param, (Composer) composer, ((Integer) changed).intValue());
            case 9: return ChooseQualityDialog.recomposeContent((ChooseQualityDialog) target, param, (Composer) composer, ((Integer) changed).intValue());
            case 10: return NoBindFileDialog.onContentRecompose((NoBindFileDialog) target, param, (Composer) composer, ((Integer) changed).intValue());
            case 11: return NoHighDataDialog.restartOnContent((NoHighDataDialog) target, param, (Composer) composer, ((Integer) changed).intValue());
            case 12: return SearchResultFragment2.recomposeContent((SearchResultFragment2) target, param, (Composer) composer, ((Integer) changed).intValue());
            default: return TheaterFragment.recomposeContent((TheaterFragment) target, param, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
