/*
 * Adapts one owner object plus one captured int into a two-argument function that takes a Compose
 * Composer and an Integer. On invoke it unboxes the Integer, then switches on caseIndex to a
 * static method. That method receives the owner, the captured argument, the composer and the
 * unboxed value, in that order, and its result is returned. The cases cover a few Compose
 * foundation and Coil helpers and many app fragments, dialogs and activities rendering their
 * content.
 */
package app.compose.lambdas;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import coil3.compose.SingletonImageLoadersKt;

import com.bradetro.febboxtv.compose.ui.composables.LoadingDialogContainerKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicAlbumsDetailFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicAlbumsDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicArtistDetailDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicFavoriteActivity;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicListDetailFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicListDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicNewAddHisResActivity;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicPlayDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicRecentDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicStationActivity;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicTagDetailDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicTopTracksActivity;
import com.bradetro.febboxtv.compose.ui.screens.music.NextMusicsDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.SimilarMusicsDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.search.SearchResultScreenKt;
import com.bradetro.febboxtv.compose.vm.SearchResultViewModel;
import com.bradetro.febboxtv.view.activity.ArticleFilesActivity;
import com.bradetro.febboxtv.view.activity.ContinueMediaListActivity;
import com.bradetro.febboxtv.view.activity.FestivalMediaListActivity;
import com.bradetro.febboxtv.view.activity.GenreMediaListActivity;
import com.bradetro.febboxtv.view.activity.HomeMediaListActivity;
import com.bradetro.febboxtv.view.activity.MovieListActivity;
import com.bradetro.febboxtv.view.page.download.DownloadFragment;
import com.bradetro.febboxtv.view.page.music.MusicFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableContentFunction implements Function2 {
    /**
     * A fixed int forwarded unchanged as the second parameter of whichever method the case
     * selects. It is separate from the Integer supplied at each invoke.
     */
    public final int argument;
    /**
     * Values 0 to 28 select their own call. Every other value, negative or above 28, runs the
     * default MovieListActivity case.
     */
    public final int caseIndex;
    /**
     * The receiver for the selected call. It is cast per case, so its required type depends
     * entirely on caseIndex.
     */
    public final Object owner;

    /**
     * Parameter order differs from field order: the second parameter becomes argument and the
     * third becomes caseIndex. For example, new ComposableContentFunction(activity, 5, 12)
     * forwards 5 and picks case 12.
     */
    public ComposableContentFunction(Object obj, int i, int i2) {
        this.caseIndex = i2;
        this.owner = obj;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        // Both casts and the unboxing run before the switch. A non-Composer first argument, or a
        // null or non-Integer second argument, therefore fails for every case, not just some.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Example: with owner a MusicAlbumsDetailFragment, argument 1 and caseIndex 9, invoking
        // with (composer, 7) returns MusicAlbumsDetailFragment.onContentUpdate(fragment, 1,
        // composer, 7).
        switch (i) {
            case 0:
                return DownloadFragment.updateOnContent((DownloadFragment) this.owner, this.argument, composer, intValue);
            case 1:
                return MusicFragment.updateOnContent((MusicFragment) this.owner, this.argument, composer, intValue);
            case 2:
                return InfiniteTransition.a((InfiniteTransition) this.owner, this.argument, composer, intValue);
            case 3:
                // Cases 3, 4, 7 and 8 take an owner that is a Modifier, Function3, Function1 or
                // Function0, not an instance of the class that defines the static method.
                return BoxKt.a((Modifier) this.owner, this.argument, composer, intValue);
            case 4:
                return LazySaveableStateHolderKt.b((Function3) this.owner, this.argument, composer, intValue);
            case 5:
                return CoreTextFieldKt.d((TextFieldSelectionManager) this.owner, this.argument, composer, intValue);
            case 6:
                return TextLinkScope.l((TextLinkScope) this.owner, this.argument, composer, intValue);
            case 7:
                return SingletonImageLoadersKt.a((Function1) this.owner, this.argument, composer, intValue);
            case 8:
                return LoadingDialogContainerKt.invokeLoadingDialog((Function0) this.owner, this.argument, composer, intValue);
            case 9:
                return MusicAlbumsDetailFragment.onContentUpdate((MusicAlbumsDetailFragment) this.owner, this.argument, composer, intValue);
            case 10:
                return MusicAlbumsDialogFragment.renderContent((MusicAlbumsDialogFragment) this.owner, this.argument, composer, intValue);
            case 11:
                return MusicArtistDetailDialogFragment.recomposeOnContent((MusicArtistDetailDialogFragment) this.owner, this.argument, composer, intValue);
            case 12:
                return MusicFavoriteActivity.renderContent((MusicFavoriteActivity) this.owner, this.argument, composer, intValue);
            case 13:
                return MusicListDetailFragment.recomposeOnContent((MusicListDetailFragment) this.owner, this.argument, composer, intValue);
            case 14:
                return MusicListDialogFragment.recomposeContent((MusicListDialogFragment) this.owner, this.argument, composer, intValue);
            case 15:
                return MusicNewAddHisResActivity.updateOnContent((MusicNewAddHisResActivity) this.owner, this.argument, composer, intValue);
            case 16:
                return MusicPlayDialogFragment.renderContent((MusicPlayDialogFragment) this.owner, this.argument, composer, intValue);
            case 17:
                return MusicRecentDialogFragment.renderContent((MusicRecentDialogFragment) this.owner, this.argument, composer, intValue);
            case 18:
                return MusicStationActivity.recomposeContent((MusicStationActivity) this.owner, this.argument, composer, intValue);
            case 19:
                return MusicTagDetailDialogFragment.recomposeContent((MusicTagDetailDialogFragment) this.owner, this.argument, composer, intValue);
            case 20:
                return MusicTopTracksActivity.recomposeContent((MusicTopTracksActivity) this.owner, this.argument, composer, intValue);
            case 21:
                return NextMusicsDialogFragment.recomposeDialogRoot((NextMusicsDialogFragment) this.owner, this.argument, composer, intValue);
            case 22:
                return SimilarMusicsDialogFragment.recomposeDialogRoot((SimilarMusicsDialogFragment) this.owner, this.argument, composer, intValue);
            case 23:
                // The owner here is a SearchResultViewModel rather than a screen object, unlike
                // the surrounding music and activity cases.
                return SearchResultScreenKt.renderSearchResultScreen((SearchResultViewModel) this.owner, this.argument, composer, intValue);
            case 24:
                return ArticleFilesActivity.invokeOnContent((ArticleFilesActivity) this.owner, this.argument, composer, intValue);
            case 25:
                return ContinueMediaListActivity.onContentUpdate((ContinueMediaListActivity) this.owner, this.argument, composer, intValue);
            case 26:
                return FestivalMediaListActivity.invokeOnContent((FestivalMediaListActivity) this.owner, this.argument, composer, intValue);
            case 27:
                return GenreMediaListActivity.invokeOnContent((GenreMediaListActivity) this.owner, this.argument, composer, intValue);
            case 28:
                return HomeMediaListActivity.invokeOnContent((HomeMediaListActivity) this.owner, this.argument, composer, intValue);
            // Out-of-range indices land here too and then require a MovieListActivity owner. Any
            // other owner throws ClassCastException at invoke time.
            default:
                return MovieListActivity.recomposeContent((MovieListActivity) this.owner, this.argument, composer, intValue);
        }
    }
}
