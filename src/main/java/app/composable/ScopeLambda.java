/*
 * Captures three objects and, when invoked with a receiver, a Composer and an int, forwards them
 * to one of sixteen bodies chosen by id. These are language and resolution badges, an image
 * subcomposition slot, music, search, festival and download screens, and a channel call. Each
 * branch casts target, argument and extra to its own types and passes them in the order that body
 * needs, which is not always target first. The receiver p1 also varies: RowScope for badges,
 * BoxScope for most screens, LazyGridItemScope for the search grid and Result.Success for the
 * artist dialog.
 */
package app.composable;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.paging.compose.LazyPagingItems;

import coil3.compose.SubcomposeAsyncImageKt;
import coil3.compose.SubcomposeAsyncImageScope;

import com.bradetro.febboxtv.compose.model.music.MusicArtist;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$MusicFavoriteActivityKt;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$MusicStationActivityKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicArtistDetailDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.NextMusicsScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.search.SearchArticleScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.search.SearchResultScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.FestivalMediaListScreenKt;
import com.bradetro.febboxtv.compose.util.Result;
import com.bradetro.febboxtv.compose.vm.SearchArticleViewModel;
import com.bradetro.febboxtv.compose.vm.SearchResultUiState;
import com.bradetro.febboxtv.compose.vm.SearchResultViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicFavoriteViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicStationViewModel;
import com.bradetro.febboxtv.service.MusicPlayService;
import com.bradetro.febboxtv.view.activity.MovieDetailActivity;
import com.bradetro.febboxtv.view.detail.ImagePreviewActivity;
import com.bradetro.febboxtv.view.dialog.ChooseDownloadLocationDialog;
import com.bradetro.febboxtv.view.fragment.MovieDetailInfoFragment;
import com.player.badges.audio.LanguageBadgeKt;
import com.player.badges.theme.BadgePalette;
import com.player.badges.video.ResolutionBadgeKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

public final class ScopeLambda implements Function3 {

    // Selects which composable body invoke() runs.
    public final int id;
    /**
     * First captured object, often the owning activity, fragment or view model, but a String,
     * Context, State or Function4 in some branches.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Here id is the second parameter, and the other three objects must match the casts of that
     * id's branch or invoke throws ClassCastException.
     */
    public ScopeLambda(Object target, int id, Object argument, Object extra) {
        this.id = id;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Fixes id to 0. The parameters come in the same order the language badge branch passes them
     * on: target, extra, argument.
     */
    public ScopeLambda(String target, BadgePalette extra, String argument) {
        this.id = 0;
        this.target = target;
        this.extra = extra;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (id) {
            case 0:
                // (int)p3 unboxes an Integer, so a null or non-Integer p3 throws before the badge
                // runs.
                return LanguageBadgeKt.languageBadgeContent((String)this.target, (BadgePalette)this.extra, (String)this.argument, (RowScope)p1, (Composer)p2, (int)p3);
            case 1:
                // All three captured objects are cast to Function4 here and passed in target,
                // argument, extra order along with the subcomposition scope.
                return SubcomposeAsyncImageKt.a((Function4)this.target, (Function4)this.argument, (Function4)this.extra, (SubcomposeAsyncImageScope)p1, (Composer)p2, (int)p3);
            case 2:
                return ComposableSingletons$MusicFavoriteActivityKt.renderFavoriteContent((MusicFavoriteViewModel)this.target, (State)this.argument, (Context)this.extra, (BoxScope)p1, (Composer)p2, (int)p3);
            case 3:
                return ComposableSingletons$MusicStationActivityKt.showMusicStationContent((MusicStationViewModel)this.target, (State)this.argument, (Context)this.extra, (BoxScope)p1, (Composer)p2, (int)p3);
            case 4:
                // Only branch whose receiver is a loaded Result.Success instead of a layout scope.
                // The captured context and artist follow the fragment.
                return MusicArtistDetailDialogFragment.composeLoadedContent((MusicArtistDetailDialogFragment)this.target, (Context)this.argument, (MusicArtist)this.extra, (Result.Success)p1, (Composer)p2, (int)p3);
            case 5:
                return NextMusicsScreenKt.invokeNextMusicsSurfaceContent((MusicPlayService)this.target, (Function0)this.argument, (State)this.extra, (BoxScope)p1, (Composer)p2, (int)p3);
            case 6:
                return SearchArticleScreenKt.searchSurfaceContent((SearchArticleViewModel)this.target, (State)this.argument, (Context)this.extra, (BoxScope)p1, (Composer)p2, (int)p3);
            case 7:
                // Context is the target and the view model the argument, the reverse of ids 2, 3
                // and 6. Callers must place them in that order.
                return SearchResultScreenKt.searchResultBoxContent((Context)this.target, (SearchResultViewModel)this.argument, (State)this.extra, (BoxScope)p1, (Composer)p2, (int)p3);
            case 8:
                // Receiver is a grid item scope, and the captured success state comes first, so
                // this body runs once per grid cell it is attached to.
                return SearchResultScreenKt.articleGridItemContent((SearchResultUiState.Success)this.target, (Context)this.argument, (SearchResultViewModel)this.extra, (LazyGridItemScope)p1, (Composer)p2, (int)p3);
            case 9:
                return FestivalMediaListScreenKt.festivalMediaContent((LazyPagingItems)this.target, (State)this.argument, (Context)this.extra, (BoxScope)p1, (Composer)p2, (int)p3);
            case 10:
                return MovieDetailActivity.composeDownloadStatus((MovieDetailActivity)this.target, (State)this.argument, (MutableState)this.extra, (BoxScope)p1, (Composer)p2, (int)p3);
            case 11:
                return ImagePreviewActivity.renderCardContent((ImagePreviewActivity)this.target, (MutableState)this.argument, (MutableState)this.extra, (BoxScope)p1, (Composer)p2, (int)p3);
            case 12:
                // No dialog instance is captured here; a State and two MutableStates are all that
                // reach the path list.
                return ChooseDownloadLocationDialog.renderDownloadPathList((State)this.target, (MutableState)this.argument, (MutableState)this.extra, (BoxScope)p1, (Composer)p2, (int)p3);
            case 13:
                return MovieDetailInfoFragment.renderDownloadStatus((MovieDetailInfoFragment)this.target, (State)this.argument, (MutableState)this.extra, (BoxScope)p1, (Composer)p2, (int)p3);
            case 14:
                // Both argument and extra are Brushes, passed in that order after the label
                // string.
                return ResolutionBadgeKt.ultraHdBadgeContent((String)this.target, (Brush)this.argument, (Brush)this.extra, (RowScope)p1, (Composer)p2, (int)p3);
            default:
                // Any id outside 0 to 14 ends here. This branch reads p1 as a Throwable, passes p2
                // uncast and reads p3 as a CoroutineContext. target goes to the channel call
                // without a cast.
                return BufferedChannel.a(this.target, (BufferedChannel)this.argument, (SelectInstance)this.extra, (Throwable)p1, p2, (CoroutineContext)p3);
        }
    }
}
